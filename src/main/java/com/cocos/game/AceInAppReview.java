/*
 * Opens the app's store listing so the player can review it, then reports
 * AceInAppReview.onReview('1') to the script side. The market: URI is tried first; if no activity
 * can handle it, the web listing opens instead, and '1' is reported on both paths.
 */
package com.cocos.game;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

public class AceInAppReview {
    private static String TAG = "AceInAppReview";

    private static AppActivity app;

    public AceInAppReview(AppActivity app) {
        this.app = app;
    }

    public static void aceInAppReviewReview() {
        Log.d(TAG, "aceInAppReviewReview: ");
        Uri uri = Uri.parse("market://details?id=io.acegalaxy.poker999");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // These flags start the listing in its own task and keep it out of the activity history.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try {
            app.startActivity(goToMarket);

            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString("AceInAppReview.onReview('1');");
                }
            });
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "aceInAppReviewReview: ", e);
            app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=io.acegalaxy.poker999")));

            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString("AceInAppReview.onReview('1');");
                }
            });
        }
    }
}
