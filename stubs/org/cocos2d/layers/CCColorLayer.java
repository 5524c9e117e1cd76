/* Stand-in for the cocos2d engine for Android, which no registry serves; it draws nothing. */
package org.cocos2d.layers;

import org.cocos2d.types.ccColor4B;

/** A layer filled with one colour; its scale stretches the fill only, not what it holds. */
public class CCColorLayer extends CCLayer {
    private final ccColor4B color;

    private CCColorLayer(ccColor4B color) {
        this.color = color;
    }

    public static CCColorLayer node(ccColor4B color) {
        return new CCColorLayer(color);
    }

    @Override
    protected boolean scalesChildren() {
        return false;
    }
}
