/*
 * Vibrates the device once for 500 milliseconds, using the stored activity to reach the system
 * vibrator service.
 */
package com.cocos.game;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class AceVibrate {
    private static final String TAG = "AceVibrate";
    private static AppActivity app;

    public AceVibrate(AppActivity app) {
        this.app = app;
    }

    @SuppressLint("MissingPermission")
    public static void aceVibrateVibrate() {
        Vibrator vb = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // From API 26, a one-shot effect at the default amplitude is used; older versions take the
        // plain duration in milliseconds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vb.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vb.vibrate(500);
        }
    }
}
