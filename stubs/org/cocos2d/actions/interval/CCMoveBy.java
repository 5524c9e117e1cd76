/* Stand-in for the cocos2d engine for Android, which no registry serves; it draws nothing. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

/** Moves the node by an offset over the duration. */
public class CCMoveBy extends CCFiniteTimeAction {
    protected CGPoint delta;
    private CGPoint startPosition;

    protected CCMoveBy(float duration, CGPoint delta) {
        super(duration);
        this.delta = delta;
    }

    public static CCMoveBy action(float duration, CGPoint delta) {
        return new CCMoveBy(duration, delta);
    }

    @Override
    public void start(CCNode node) {
        super.start(node);
        startPosition = node.getPosition();
    }

    @Override
    protected void update(float t) {
        target.setPosition(startPosition.x + delta.x * t, startPosition.y + delta.y * t);
    }

    @Override
    public CCFiniteTimeAction reverse() {
        return new CCMoveBy(duration, CGPoint.make(-delta.x, -delta.y));
    }
}
