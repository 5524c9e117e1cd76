/* Stand-in for the cocos2d engine for Android, which no registry serves; it draws nothing. */
package org.cocos2d.nodes;

/** A label drawn from a character atlas; the game only declares a field of this type. */
public class CCLabelAtlas extends CCNode {
}
