/* Stand-in for the cocos2d engine for Android, which no registry serves; it draws nothing. */
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

/** An action that lasts a set time; update gets the share of it that has passed, 0 to 1. */
public abstract class CCFiniteTimeAction extends CCAction {
    protected final float duration;
    protected float elapsed;

    protected CCFiniteTimeAction(float duration) {
        this.duration = duration;
    }

    public float getDuration() {
        return duration;
    }

    @Override
    public void start(CCNode node) {
        super.start(node);
        elapsed = 0;
    }

    @Override
    public void step(float dt) {
        elapsed += dt;
        update(duration <= 0 ? 1 : Math.min(1, elapsed / duration));
    }

    @Override
    public boolean isDone() {
        return elapsed >= duration;
    }

    /** The time stepped past the end, for the action that follows. */
    public float overflow() {
        return elapsed - duration;
    }

    protected abstract void update(float t);

    public CCFiniteTimeAction reverse() {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " has no reverse");
    }
}
