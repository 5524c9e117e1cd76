/* Stand-in for the cocos2d engine for Android, which no registry serves; it draws nothing. */
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

/** A tappable item: activating it calls the target's public {@code selector(Object sender)}. */
public class CCMenuItem extends CCNode {
    private final Object target;
    private final String selector;

    protected CCMenuItem(Object target, String selector) {
        this.target = target;
        this.selector = selector;
        setAnchorPoint(0.5f, 0.5f);
    }

    public void activate() {
        call(target, selector, new Class<?>[] {Object.class}, this);
    }
}
