/* Stand-in for the cocos2d engine for Android, which no registry serves; it draws nothing. */
package org.cocos2d.transitions;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

/** A scene of one colour that, after its duration, has the director run the scene it leads to. */
public class CCFadeTransition extends CCScene {
    private final CCScene inScene;

    private CCFadeTransition(float duration, CCScene scene, ccColor3B color) {
        inScene = scene;
        addChild(CCColorLayer.node(ccColor4B.ccc4(color.r, color.g, color.b, 255)));
        runAction(CCSequence.actions(CCDelayTime.action(duration), CCCallFunc.action(this, "finish")));
    }

    public static CCFadeTransition transition(float duration, CCScene scene, ccColor3B color) {
        return new CCFadeTransition(duration, scene, color);
    }

    public void finish() {
        CCDirector.sharedDirector().replaceScene(inScene);
    }
}
