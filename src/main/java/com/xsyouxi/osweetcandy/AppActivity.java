/*
 * Starts the engine activity, then hands it to the bridge helpers and ad wrappers in a fixed
 * order, storing the application context before the ad wrappers start. Pause and resume go to
 * Upltv after the engine's own handling.
 */
package com.xsyouxi.osweetcandy;

import android.os.Bundle;

import bridge.Util;
import bridge.admob.AdMob;
import bridge.upltv.Upltv;
import bridge.upltv.UpltvBanner;

import com.beldedor.playablead.business.AppContext;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.init(this);
        AppContext.setContext(getApplicationContext());
        AdMob.init(this);
        Upltv.init(this);
        UpltvBanner.init(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Upltv.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Upltv.onResume();
    }
}
