/* Stand-in for the cocos2d engine for Android, which no registry serves; it draws nothing. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/** Scales the node to a scale over the duration. */
public class CCScaleTo extends CCFiniteTimeAction {
    private final float endScale;
    private float startScaleX;
    private float startScaleY;

    private CCScaleTo(float duration, float scale) {
        super(duration);
        endScale = scale;
    }

    public static CCScaleTo action(float duration, float scale) {
        return new CCScaleTo(duration, scale);
    }

    @Override
    public void start(CCNode node) {
        super.start(node);
        startScaleX = node.getScaleX();
        startScaleY = node.getScaleY();
    }

    @Override
    protected void update(float t) {
        target.setScaleX(startScaleX + (endScale - startScaleX) * t);
        target.setScaleY(startScaleY + (endScale - startScaleY) * t);
    }
}
