/* Stand-in for the cocos2d engine for Android, which no registry serves; it draws nothing. */
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

/** Runs an action again each time it ends, until the node's actions are stopped. */
public class CCRepeatForever extends CCAction {
    private final CCFiniteTimeAction inner;

    private CCRepeatForever(CCFiniteTimeAction inner) {
        this.inner = inner;
    }

    public static CCRepeatForever action(CCFiniteTimeAction action) {
        return new CCRepeatForever(action);
    }

    @Override
    public void start(CCNode node) {
        super.start(node);
        inner.start(node);
    }

    @Override
    public void step(float dt) {
        inner.step(dt);
        if (inner.isDone()) {
            float overflow = inner.overflow();
            inner.start(target);
            inner.step(overflow);
        }
    }

    @Override
    public boolean isDone() {
        return false;
    }
}
