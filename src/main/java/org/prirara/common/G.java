/*
 * Holds process-wide game state in static fields, from the Box2D world and screen scale to
 * collision and per-level flags. initScreenParam must run before PTM_RATIO, RADIAN or szScale are
 * used, since they start at 0. loadHistory and saveHistory move g_fLevels to and from the
 * play_score preferences.
 */
package org.prirara.common;

import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import com.badlogic.gdx.physics.box2d.World;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class G
{
	// physics world
	public static World world = null;
	
	// constant values
	public final static float GAME_PLAY_INTERVAL = 1/50f;
	public final static float TRANSITION_TIME = 1.0f;
	
	// screen size
	public static CGSize szScreen = CGSize.zero();
	public static CGSize szLogical = CGSize.make(320, 480);
	public static CGPoint CENTER_SCREEN = CGPoint.make(szLogical.width/2, szLogical.height/2);	
	public static CGSize  szScale = CGSize.make(0, 0);
	
	// Math
	public static float PI = 3.141592f;
	public static float PTM_RATIO = 0;
	public static float RADIAN = 0;
	
	// Body Param
	public static float BODY_DENSITY = 1.0f;
	public static float BODY_FRICTION = 0.5f;
	public static float BODY_RESTITUTION = 0.5f;
	
	// volume
	public static float BG_VOL = 50.0f;
	public static float EFF_VOL = 50.0f;
	
	// game mode
	public static int g_nGameState = 0;
	
	// remove ads
	public static boolean g_fRemoveAds = false;
	
	
	// level
	public static boolean[] g_fLevels = null;
	
	// collision
	public static boolean  g_fBottomContact = false;
	public static boolean  g_fMonsterContact = false;
	public static boolean  g_fThrowSuccess = false;
	public static boolean  g_fOtherBottomContact = false;
	
	
	// History
	public static int g_nBestScore = 0;
	
    /**
     * Expects world to be non-null and sets it to null afterward, so a second call without a new
     * world throws.
     */
    public static void deleteWorld()
    {
    	world.clearForces();
    	world.dispose();
    	world = null;
    }
    
	static {
		// Runs when G first loads, so the array has Def.MAX_LEVEL entries, all false until
		// loadHistory.
		g_fLevels = new boolean[Def.MAX_LEVEL];
	}
	
	/**
	 * Writes each level's flag under its index, so loadHistory can read it back.
	 */
	public static void saveHistory()
	{
		SharedPreferences pref = CCDirector.sharedDirector().getActivity().getSharedPreferences("play_score", 0);
		SharedPreferences.Editor editor = pref.edit();
		for (int nCount = 0; nCount < g_fLevels.length; nCount++)
		{
			// Keys are the indices as strings, 0 to 11 for twelve levels.
			editor.putBoolean(Integer.toString(nCount), g_fLevels[nCount]);
		}
		
		editor.commit();
	}
	
	public static void loadHistory()
	{
		SharedPreferences pref = CCDirector.sharedDirector().getActivity().getSharedPreferences("play_score", 0);
		for (int nCount = 0; nCount < g_fLevels.length; nCount++)
		{
			g_fLevels[nCount] = pref.getBoolean(Integer.toString(nCount), false);
		}
	}
	
	public static void initScreenParam(DisplayMetrics displayMetrics)
	{
		// screen
		G.szScreen.width = displayMetrics.widthPixels;
		G.szScreen.height = displayMetrics.heightPixels;
		
		// For a 480 by 800 screen the scale is 1.5 by about 1.667 against the 320 by 480 logical
		// size.
		G.szScale.width = G.szScreen.width / G.szLogical.width;
		G.szScale.height = G.szScreen.height / G.szLogical.height;
		
		// Math
		PTM_RATIO = szScreen.width / 10.0f;
		RADIAN = 180 / PI;
	}
}
