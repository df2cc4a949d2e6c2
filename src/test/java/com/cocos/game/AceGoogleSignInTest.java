/*
 * Drives Google sign-in through the activity: a sign-in starts the screen with RC_SIGN_IN, and
 * receiveResult hands the screen's result to onActivityResult under that request code. A
 * remembered, unexpired account answers without the screen until sign-out; a cancelled screen
 * answers with an empty token.
 */
package com.cocos.game;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AceGoogleSignInTest {
    private ShadowActivity app;

    @Before
    public void signedOut() {
        app = shadowOf(Scripts.launch());
        // The remembered account is kept statically across tests, so each test signs out first;
        // index 0 later shows that sign-out sends no script.
        AceGoogleSignIn.aceGoogleSignInSignOut();
    }

    @Test
    public void screenSignsInThenAccountIsRememberedUntilSignOut() {
        // Long.MAX_VALUE never expires, so the account stays valid for the whole test.
        signInThroughScreen(Long.MAX_VALUE);
        assertTrue(Scripts.received().contains("AceGoogleSignIn.onSignIn('token-1');"));

        AceGoogleSignIn.aceGoogleSignInSignIn();
        // Null means no screen was started: the remembered account answered directly.
        assertNull(app.getNextStartedActivityForResult());
        assertEquals("AceGoogleSignIn.onSignIn('token-1');", Scripts.received().get(1));

        AceGoogleSignIn.aceGoogleSignInSignOut();
        AceGoogleSignIn.aceGoogleSignInSignIn();
        assertSignInScreenStarted();
    }

    @Test
    public void cancelledScreenAnswersEmpty() {
        AceGoogleSignIn.aceGoogleSignInSignIn();
        assertSignInScreenStarted();
        app.receiveResult(new Intent(GoogleSignInClient.ACTION_SIGN_IN), Activity.RESULT_CANCELED, null);
        assertEquals("AceGoogleSignIn.onSignIn('');", Scripts.received().get(0));
    }

    @Test
    public void expiredAccountIsSignedOutAndScreenShownAgain() {
        // An expiry of 1 ms after the epoch is long past, so the next sign-in finds the account
        // expired.
        signInThroughScreen(1);
        AceGoogleSignIn.aceGoogleSignInSignIn();
        // Idles the main looper so the work after the expired account finishes before the screen
        // is checked.
        Scripts.received();
        assertSignInScreenStarted();
        // Only the first token was sent; the expired account produced no answer.
        assertEquals(1, Scripts.received().size());
    }

    private void signInThroughScreen(long expirationTimeMillis) {
        AceGoogleSignIn.aceGoogleSignInSignIn();
        assertSignInScreenStarted();
        Intent result = new Intent()
                .putExtra(GoogleSignInAccount.EXTRA_ID_TOKEN, "token-1")
                .putExtra(GoogleSignInAccount.EXTRA_EXPIRATION_TIME_MILLIS, expirationTimeMillis);
        app.receiveResult(new Intent(GoogleSignInClient.ACTION_SIGN_IN), Activity.RESULT_OK, result);
    }

    private void assertSignInScreenStarted() {
        ShadowActivity.IntentForResult started = app.getNextStartedActivityForResult();
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, started.intent.getAction());
        assertEquals((int) AceGoogleSignIn.RC_SIGN_IN, started.requestCode);
    }
}
