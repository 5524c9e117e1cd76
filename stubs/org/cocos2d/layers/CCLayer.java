/* Stand-in for the cocos2d engine for Android, which no registry serves; it draws nothing. */
package org.cocos2d.layers;

import android.view.MotionEvent;
import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.nodes.CCNode;

/** A node that can take touches: while it runs with touches enabled, it is a touch delegate. */
public class CCLayer extends CCNode {
    private boolean touchEnabled;

    public void setIsTouchEnabled(boolean enabled) {
        if (touchEnabled == enabled) {
            return;
        }
        touchEnabled = enabled;
        if (isRunning() && enabled) {
            registerWithTouchDispatcher();
        } else if (isRunning()) {
            CCTouchDispatcher.sharedDispatcher().removeDelegate(this);
        }
    }

    /** By default a standard delegate, which gets every touch that no targeted one swallows. */
    protected void registerWithTouchDispatcher() {
        CCTouchDispatcher.sharedDispatcher().addStandardDelegate(this, 0);
    }

    @Override
    public void onEnter() {
        if (touchEnabled) {
            registerWithTouchDispatcher();
        }
        super.onEnter();
    }

    @Override
    public void onExit() {
        CCTouchDispatcher.sharedDispatcher().removeDelegate(this);
        super.onExit();
    }

    /** For a targeted delegate, true claims the touch: its moves and its end come here. */
    public boolean ccTouchesBegan(MotionEvent event) {
        return false;
    }

    public boolean ccTouchesMoved(MotionEvent event) {
        return false;
    }

    public boolean ccTouchesEnded(MotionEvent event) {
        return false;
    }
}
