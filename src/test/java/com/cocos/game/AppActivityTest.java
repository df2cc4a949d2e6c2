/*
 * Launching runs onCreate, which builds every helper, so the vibrate call can reach the system
 * vibrator, whose shadow records the 500 ms asked for.
 */
package com.cocos.game;

import android.content.Context;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void startJoinsTheHelpersAndVibrates() {
        AppActivity app = Scripts.launch();
        AceVibrate.aceVibrateVibrate();
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(500, shadowOf(vibrator).getMilliseconds());
    }
}
