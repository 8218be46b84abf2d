package bridge;

import android.graphics.Point;
import android.provider.Settings;
import android.view.Display;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class Util {

    private static Cocos2dxActivity mContext;

    public static void init(Cocos2dxActivity activity) {
        mContext = activity;
    }

    /**
     * The screen's real size in pixels, system bars included.
     */
    public static int getResolutionWidth() {
        return getRealSize().x;
    }
    public static int getResolutionHeight() {
        return getRealSize().y;
    }

    /**
     * Width of the display area that the game's surface fills, in pixels.
     */
    public static int getSurfaceWidth() {
        Point size = new Point();
        getDisplay().getSize(size);
        return size.x;
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Emits the event by name to the game's scripts, on the engine's GL thread.
     */
    public static void jsDispatch(final String event) {
        mContext.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.game.emit(\"" + event + "\");");
            }
        });
    }

    private static Display getDisplay() {
        return mContext.getWindowManager().getDefaultDisplay();
    }

    private static Point getRealSize() {
        Point size = new Point();
        getDisplay().getRealSize(size);
        return size;
    }
}
