package org.prirara.common;

import android.util.DisplayMetrics;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * Screen figures, scaling from the 320x480 logical layout to the screen, scene changes and the
 * saved best score.
 */
public class Macros
{
	// The same objects as G's screen figures, which G.initScreenParam fills.
	public static final CGSize m_szWindow = G.szScreen;
	public static final CGSize m_szLogical = G.szLogical;
	public static final CGSize m_szScale = G.szScale;
	public static float m_szScale_X = 1;
	public static float m_szScale_Y = 1;

	// best score
	public static int maxScore = 0;

	public static void initScreenParam(DisplayMetrics displayMetrics)
	{
		G.initScreenParam(displayMetrics);
		m_szScale_X = m_szScale.width;
		m_szScale_Y = m_szScale.height;
	}

	// Logical art stretched to the screen on each axis.
	public static void CORRECT_SCALE(CCNode node)
	{
		CORRECT_SCALE(node, 1);
	}

	public static void CORRECT_SCALE(CCNode node, float factor)
	{
		node.setScaleX(m_szScale_X * factor);
		node.setScaleY(m_szScale_Y * factor);
	}

	// Logical art scaled evenly, by the smaller axis, so that it keeps its shape.
	public static void CORRECT_SCALECUSTOM(CCNode node)
	{
		CORRECT_SCALECUSTOM(node, 1);
	}

	public static void CORRECT_SCALECUSTOM(CCNode node, float factor)
	{
		node.setScale(Math.min(m_szScale_X, m_szScale_Y) * factor);
	}

	// Places a node at a logical point.
	public static void POSITION_NODE(CCNode node, float x, float y)
	{
		node.setPosition(x * m_szScale_X, y * m_szScale_Y);
	}

	public static void POSITION_NODE_MENU(CCNode menu, float x, float y)
	{
		POSITION_NODE(menu, x, y);
	}

	// Scales a node, places it at a logical point and adds it to the parent.
	public static void LOCATE_NODE(CCNode parent, CCNode node, float x, float y)
	{
		CORRECT_SCALE(node);
		POSITION_NODE(node, x, y);
		parent.addChild(node);
	}

	// A point on the screen in logical units.
	public static CGPoint REAL_TO_LOGICAL(CGPoint point)
	{
		return CGPoint.make(point.x / m_szScale_X, point.y / m_szScale_Y);
	}

	public static void REPLACE_LAYER(CCLayer oldLayer, CCLayer newLayer)
	{
		CCDirector.sharedDirector().replaceScene(sceneOf(newLayer));
	}

	public static void REPLACE_LAYER_WITH_FADE(CCLayer oldLayer, CCLayer newLayer, float duration, ccColor3B color)
	{
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(duration, sceneOf(newLayer), color));
	}

	private static CCScene sceneOf(CCLayer layer)
	{
		CCScene scene = CCScene.node();
		scene.addChild(layer);
		return scene;
	}

	public static void saveGameInfo()
	{
		GameSetting.setIntValue("MAX_SCORE", maxScore);
	}

	public static void loadGameInfo()
	{
		maxScore = GameSetting.getIntValue("MAX_SCORE", 0);
	}
}
