/* Stand-in for the cocos2d engine for Android, which no registry serves; it draws nothing. */
package org.cocos2d.menus;

import android.view.MotionEvent;
import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

/**
 * Holds menu items around its position. A tap that starts and ends on the same visible item
 * activates it; the menu swallows the touches it claims.
 */
public class CCMenu extends CCLayer {
    private static final int TOUCH_PRIORITY = -128;

    private CCMenuItem selectedItem;

    public static CCMenu menu(CCMenuItem... items) {
        CCMenu menu = new CCMenu();
        for (CCMenuItem item : items) {
            menu.addChild(item);
        }
        menu.setIsTouchEnabled(true);
        return menu;
    }

    @Override
    protected void registerWithTouchDispatcher() {
        CCTouchDispatcher.sharedDispatcher().addTargetedDelegate(this, TOUCH_PRIORITY, true);
    }

    @Override
    public boolean ccTouchesBegan(MotionEvent event) {
        selectedItem = itemForTouch(event);
        return selectedItem != null;
    }

    @Override
    public boolean ccTouchesEnded(MotionEvent event) {
        CCMenuItem item = selectedItem;
        selectedItem = null;
        if (item != null && item == itemForTouch(event)) {
            item.activate();
        }
        return true;
    }

    private CCMenuItem itemForTouch(MotionEvent event) {
        CGPoint p = convertToNodeSpace(CCDirector.sharedDirector().convertToGL(
                CGPoint.make(event.getX(), event.getY())));
        for (CCNode child : getChildren()) {
            if (child.getVisible() && CGRect.containsPoint(child.getBoundingBox(), p)) {
                return (CCMenuItem) child;
            }
        }
        return null;
    }

    /** Stacks the items from the top down, centred on the menu's position. */
    public void alignItemsVertically(float padding) {
        float height = -padding;
        for (CCNode child : getChildren()) {
            height += child.getContentSize().height * child.getScaleY() + padding;
        }
        float y = height / 2;
        for (CCNode child : getChildren()) {
            float childHeight = child.getContentSize().height * child.getScaleY();
            child.setPosition(0, y - childHeight / 2);
            y -= childHeight + padding;
        }
    }

    /** Lines the items up from left to right, centred on the menu's position. */
    public void alignItemsHorizontally(float padding) {
        float width = -padding;
        for (CCNode child : getChildren()) {
            width += child.getContentSize().width * child.getScaleX() + padding;
        }
        float x = -width / 2;
        for (CCNode child : getChildren()) {
            float childWidth = child.getContentSize().width * child.getScaleX();
            child.setPosition(x + childWidth / 2, 0);
            x += childWidth + padding;
        }
    }
}
