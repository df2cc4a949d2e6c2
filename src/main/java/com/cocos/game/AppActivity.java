/*
 * Runs the game's activity. After the engine's own onCreate, it hands this activity to the
 * constructor of each Ace helper. It passes any activity result that carries the Google sign-in
 * request code to the sign-in helper.
 */
package com.cocos.game;

import android.content.Intent;
import android.os.Bundle;

import com.cocos.lib.CocosActivity;

public class AppActivity extends CocosActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AceGooglePlayBilling(this);
        new AceGoogleSignIn(this);
        new AceInAppReview(this);
        new AceInAppUpdate(this);
        new AceIronSource(this);
        new AceVibrate(this);
        new AceAppsFlyer(this);
        new AceFirebase(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AceGoogleSignIn.RC_SIGN_IN) {
            AceGoogleSignIn.handleSignInResult(data);
        }
    }
}
