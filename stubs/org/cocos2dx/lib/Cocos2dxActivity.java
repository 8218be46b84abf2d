// Stand-in for the Cocos2d-x engine's activity (org.cocos2dx.lib), which no registry here serves.
// There is no engine, GL surface or GL thread here: work for the GL thread runs on the UI thread.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
