package com.cocos.lib;

import android.util.Log;

// Stand-in for the Cocos engine's Java-to-script bridge: there is no JS VM here,
// so each script that the game would run is written to the log under this tag.
public class CocosJavascriptJavaBridge {
    public static final String TAG = "CocosJavascriptJavaBridge";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
