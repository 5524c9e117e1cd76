/* Stand-in for the cocos2d engine for Android, which no registry serves; it draws nothing. */
package org.cocos2d.actions.instant;

import org.cocos2d.nodes.CCNode;

/** Calls the public method {@code selector(Object sender)} of an object once, with the node that runs it. */
public class CCCallFuncN extends CCCallFunc {
    private CCCallFuncN(Object receiver, String selector) {
        super(receiver, selector);
    }

    public static CCCallFuncN action(Object target, String selector) {
        return new CCCallFuncN(target, selector);
    }

    @Override
    protected void update(float t) {
        CCNode.call(receiver, selector, new Class<?>[] {Object.class}, target);
    }
}
