/* Stand-in for the cocos2d engine for Android, which no registry serves; it draws nothing. */
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

/** Moves the node to a point over the duration. */
public class CCMoveTo extends CCMoveBy {
    private final CGPoint end;

    private CCMoveTo(float duration, CGPoint end) {
        super(duration, CGPoint.zero());
        this.end = end;
    }

    public static CCMoveTo action(float duration, CGPoint end) {
        return new CCMoveTo(duration, end);
    }

    @Override
    public void start(CCNode node) {
        super.start(node);
        delta = CGPoint.make(end.x - node.getPosition().x, end.y - node.getPosition().y);
    }
}
