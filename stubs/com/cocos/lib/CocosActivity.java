package com.cocos.lib;

import android.app.Activity;

// Stand-in for the Cocos engine's activity (the engine is not served): a plain Activity.
public class CocosActivity extends Activity {
}
