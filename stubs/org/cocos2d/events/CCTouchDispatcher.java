/* Stand-in for the cocos2d engine for Android, which no registry serves; it draws nothing. */
package org.cocos2d.events;

import android.view.MotionEvent;
import java.util.ArrayList;
import java.util.List;
import org.cocos2d.layers.CCLayer;

/**
 * Hands the view's touches to the delegates. Targeted delegates come first, by priority (lowest
 * first): one that claims a touch at its start gets its moves and its end, and a swallowing one
 * keeps it from every delegate after it. Standard delegates then get every touch not swallowed.
 */
public class CCTouchDispatcher {
    private static final CCTouchDispatcher SHARED = new CCTouchDispatcher();

    private static final class Handler {
        final CCLayer delegate;
        final int priority;
        final boolean swallows;
        final boolean targeted;

        Handler(CCLayer delegate, int priority, boolean swallows, boolean targeted) {
            this.delegate = delegate;
            this.priority = priority;
            this.swallows = swallows;
            this.targeted = targeted;
        }

        boolean comesBefore(Handler other) {
            return targeted != other.targeted ? targeted : priority <= other.priority;
        }
    }

    private final List<Handler> handlers = new ArrayList<>();
    private final List<Handler> claimed = new ArrayList<>();

    public static CCTouchDispatcher sharedDispatcher() {
        return SHARED;
    }

    public void addTargetedDelegate(CCLayer delegate, int priority, boolean swallowsTouches) {
        add(new Handler(delegate, priority, swallowsTouches, true));
    }

    public void addStandardDelegate(CCLayer delegate, int priority) {
        add(new Handler(delegate, priority, false, false));
    }

    private void add(Handler handler) {
        removeDelegate(handler.delegate);
        int i = 0;
        while (i < handlers.size() && handlers.get(i).comesBefore(handler)) {
            i++;
        }
        handlers.add(i, handler);
    }

    public void removeDelegate(CCLayer delegate) {
        handlers.removeIf(handler -> handler.delegate == delegate);
    }

    /** Delivers one event of the view's single touch; always takes it. */
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            claimed.clear();
        }
        for (Handler handler : new ArrayList<>(handlers)) {
            if (!handlers.contains(handler)) {
                continue;
            }
            if (action == MotionEvent.ACTION_DOWN) {
                if (handler.delegate.ccTouchesBegan(event) && handler.targeted) {
                    claimed.add(handler);
                    if (handler.swallows) {
                        break;
                    }
                }
            } else if (!handler.targeted || claimed.contains(handler)) {
                if (action == MotionEvent.ACTION_MOVE) {
                    handler.delegate.ccTouchesMoved(event);
                } else {
                    handler.delegate.ccTouchesEnded(event);
                }
                if (handler.swallows) {
                    break;
                }
            }
        }
        return true;
    }
}
