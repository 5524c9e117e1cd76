/* Stand-in for the cocos2d engine for Android, which no registry serves; it draws nothing. */
package org.cocos2d.layers;

import org.cocos2d.nodes.CCNode;

/** The root of what the director runs. */
public class CCScene extends CCNode {
    public static CCScene node() {
        return new CCScene();
    }
}
