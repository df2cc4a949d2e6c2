/*
 * Passes an ad impression's parameters unchanged to Firebase Analytics as its ad-impression event,
 * using the activity that the constructor kept in a static field.
 */
package com.cocos.game;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AceFirebase {
    private static final String TAG = "AceFirebase";
    private static AppActivity app;

    public AceFirebase(AppActivity app) {
        this.app = app;
    }

    public static void logAdRevenue(Bundle params) {
        FirebaseAnalytics.getInstance(app).logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, params);
    }
}
