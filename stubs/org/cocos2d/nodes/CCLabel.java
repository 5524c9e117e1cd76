/* Stand-in for the cocos2d engine for Android, which no registry serves; it draws nothing. */
package org.cocos2d.nodes;

import android.graphics.Typeface;
import org.cocos2d.types.ccColor3B;

/** A line of text in a font from the app's assets; it keeps its text and colour. */
public class CCLabel extends CCNode {
    private final Typeface typeface;
    private final float fontSize;
    private String string;
    private ccColor3B color = ccColor3B.ccc3(255, 255, 255);

    private CCLabel(String string, Typeface typeface, float fontSize) {
        this.string = string;
        this.typeface = typeface;
        this.fontSize = fontSize;
        setAnchorPoint(0.5f, 0.5f);
    }

    /** Loads {@code assets/<fontName>.ttf}; throws when it is missing. */
    public static CCLabel makeLabel(String string, String fontName, float fontSize) {
        Typeface typeface = Typeface.createFromAsset(
                CCDirector.sharedDirector().getActivity().getAssets(), fontName + ".ttf");
        return new CCLabel(string, typeface, fontSize);
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public void setColor(ccColor3B color) {
        this.color = color;
    }
}
