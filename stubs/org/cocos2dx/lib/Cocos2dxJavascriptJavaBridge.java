// Stand-in for the Cocos2d-x engine's script bridge (org.cocos2dx.lib), which no registry here
// serves. There is no script engine here: the script it is given is logged, not run.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    private static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
