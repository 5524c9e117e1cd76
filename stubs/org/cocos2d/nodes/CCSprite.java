/* Stand-in for the cocos2d engine for Android, which no registry serves; it draws nothing. */
package org.cocos2d.nodes;

import android.graphics.BitmapFactory;
import java.io.IOException;
import java.io.InputStream;
import org.cocos2d.types.CGSize;

/** An image from the app's assets, centred on its position; its content size is the image's. */
public class CCSprite extends CCNode {
    public CCSprite() {
        setAnchorPoint(0.5f, 0.5f);
    }

    /** Throws when the image is not in the assets. */
    public CCSprite(String path) {
        this();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(path)) {
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (IOException e) {
            throw new IllegalArgumentException("no image " + path, e);
        }
        setContentSize(CGSize.make(bounds.outWidth, bounds.outHeight));
    }

    public static CCSprite sprite(String path) {
        return new CCSprite(path);
    }
}
