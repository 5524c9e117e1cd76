/* Stand-in for the cocos2d engine for Android, which no registry serves; it draws nothing. */
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGPoint;

/**
 * Runs one scene at a time. A frame loop on the main looper ticks the running scene's timers and
 * actions with the time that passed; scene changes take effect at the start of the next frame.
 */
public class CCDirector {
    private static final long FRAME_MILLIS = 16;
    private static final CCDirector SHARED = new CCDirector();

    private Activity activity;
    private Handler handler;
    private final Runnable frame = this::mainLoop;
    private long lastFrame;
    private final List<CCScene> scenes = new ArrayList<>();
    private CCScene runningScene;
    private CCScene nextScene;
    private boolean paused;

    public static CCDirector sharedDirector() {
        return SHARED;
    }

    /** Takes the view's activity and starts the frame loop; what ran before is ended. */
    public void attachInView(View view) {
        end();
        activity = (Activity) view.getContext();
        paused = false;
        handler = new Handler(Looper.getMainLooper());
        lastFrame = SystemClock.uptimeMillis();
        handler.postDelayed(frame, FRAME_MILLIS);
    }

    public Activity getActivity() {
        return activity;
    }

    public CCScene getRunningScene() {
        return runningScene;
    }

    public boolean getIsPaused() {
        return paused;
    }

    public void runWithScene(CCScene scene) {
        pushScene(scene);
    }

    public void pushScene(CCScene scene) {
        scenes.add(scene);
        nextScene = scene;
    }

    public void replaceScene(CCScene scene) {
        if (scenes.isEmpty()) {
            scenes.add(scene);
        } else {
            scenes.set(scenes.size() - 1, scene);
        }
        nextScene = scene;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void end() {
        if (runningScene != null) {
            runningScene.onExit();
        }
        runningScene = null;
        nextScene = null;
        scenes.clear();
        if (handler != null) {
            handler.removeCallbacks(frame);
        }
    }

    /** From the view's coordinates (origin top left) to the engine's (origin bottom left). */
    public CGPoint convertToGL(CGPoint p) {
        return CGPoint.make(p.x, activity.getResources().getDisplayMetrics().heightPixels - p.y);
    }

    public CGPoint convertToUI(CGPoint p) {
        return convertToGL(p);
    }

    private void mainLoop() {
        long now = SystemClock.uptimeMillis();
        float dt = (now - lastFrame) / 1000f;
        lastFrame = now;
        if (nextScene != null) {
            if (runningScene != null) {
                runningScene.onExit();
            }
            runningScene = nextScene;
            nextScene = null;
            runningScene.onEnter();
        }
        if (!paused && runningScene != null) {
            ((CCNode) runningScene).update(dt);
        }
        handler.postDelayed(frame, FRAME_MILLIS);
    }
}
