/*
 * Shows a full-screen background image, waits 0.1 s, then fades through black into a new MenuLayer
 * over 1 s.
 */
package org.bratato;

import android.util.Log;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor3B;
import org.prirara.common.Def;
import org.prirara.common.Macros;

public class Splash extends CCLayer {
	public Splash() {
		CCSprite logo;

		// Tall screens use the plain image stretched from a 720x1280 size; for example, 1280/720
		// is about 1.78, which passes the 1.7 test. Other screens use the hd image with the global
		// scale factors.
		if(Macros.m_szWindow.height / Macros.m_szWindow.width >= 1.7){
			logo = CCSprite.sprite(Def.G_N("bgSwipe.png"));
			logo.setScaleX(Macros.m_szWindow.width/720);
			logo.setScaleY(Macros.m_szWindow.height/1280);
		}else{
			logo = CCSprite.sprite(Def.G_N("bgSwipe-hd.png"));
			logo.setScaleX(Macros.m_szScale_X);
			logo.setScaleY(Macros.m_szScale_Y);
		}

		logo.setPosition(Macros.m_szWindow.width/2, Macros.m_szWindow.height/2);
		this.addChild(logo);

		CCDelayTime delay	= CCDelayTime.action(0.1f);
		// callEnd is looked up by its name, so renaming it breaks the move to the menu.
		CCCallFunc callF = CCCallFunc.action(this,"callEnd");
		CCSequence future	= CCSequence.actions(delay,callF);
		this.runAction(future);
		

	}

	public void callEnd() {
		Log.d("tester", "tester");
		Macros.REPLACE_LAYER_WITH_FADE(this, new MenuLayer(), 1.0f, ccColor3B.ccBLACK);
	}
}
