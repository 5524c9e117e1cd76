/* Stand-in for the cocos2d engine for Android, which no registry serves; it draws nothing. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/** Runs its actions one after another; time left over by one goes to the next. */
public class CCSequence extends CCFiniteTimeAction {
    private final CCFiniteTimeAction[] actions;
    private int current;

    private CCSequence(CCFiniteTimeAction[] actions) {
        super(totalDuration(actions));
        this.actions = actions;
    }

    private static float totalDuration(CCFiniteTimeAction[] actions) {
        float total = 0;
        for (CCFiniteTimeAction action : actions) {
            total += action.getDuration();
        }
        return total;
    }

    public static CCSequence actions(CCFiniteTimeAction... actions) {
        return new CCSequence(actions);
    }

    @Override
    public void start(CCNode node) {
        super.start(node);
        current = 0;
        actions[0].start(node);
    }

    @Override
    public void step(float dt) {
        elapsed += dt;
        float left = dt;
        while (current < actions.length) {
            CCFiniteTimeAction action = actions[current];
            action.step(left);
            if (!action.isDone()) {
                return;
            }
            left = action.overflow();
            if (++current < actions.length) {
                actions[current].start(target);
            }
        }
    }

    @Override
    public boolean isDone() {
        return current >= actions.length;
    }

    /**
     * Empty in this stub, which advances its actions in step and hands leftover time to the next
     * one; in cocos2d, update itself drives the sequence's actions.
     */
    @Override
    protected void update(float t) {
    }
}
