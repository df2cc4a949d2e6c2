/*
 * launch takes the activity through create, start and resume, so onCreate has built every helper.
 * received idles the main looper so posted callbacks run, then returns the bridge's logged scripts
 * in order; Robolectric clears the log between tests.
 */
package com.cocos.game;

import android.os.Looper;

import com.cocos.lib.CocosJavascriptJavaBridge;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

// The start as Android makes it, and the scripts that the game received since.
class Scripts {
    static AppActivity launch() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    static List<String> received() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> scripts = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(CocosJavascriptJavaBridge.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }
}
