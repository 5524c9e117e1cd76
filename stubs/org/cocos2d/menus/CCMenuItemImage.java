/* Stand-in for the cocos2d engine for Android, which no registry serves; it draws nothing. */
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;

/** A menu item shown by an image; its size is the normal image's. Missing images throw. */
public class CCMenuItemImage extends CCMenuItem {
    private CCMenuItemImage(String normal, String selected, Object target, String selector) {
        super(target, selector);
        CCSprite.sprite(selected);
        setContentSize(CCSprite.sprite(normal).getContentSize());
    }

    public static CCMenuItemImage item(String normal, String selected, Object target,
            String selector) {
        return new CCMenuItemImage(normal, selected, target, selector);
    }
}
