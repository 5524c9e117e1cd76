/* Stand-in for the cocos2d engine for Android, which no registry serves; it draws nothing. */
package org.cocos2d.actions.instant;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/** Calls the public no-argument method {@code selector} of an object, once. */
public class CCCallFunc extends CCFiniteTimeAction {
    protected final Object receiver;
    protected final String selector;

    protected CCCallFunc(Object receiver, String selector) {
        super(0);
        this.receiver = receiver;
        this.selector = selector;
    }

    public static CCCallFunc action(Object target, String selector) {
        return new CCCallFunc(target, selector);
    }

    @Override
    protected void update(float t) {
        CCNode.call(receiver, selector, new Class<?>[0]);
    }
}
