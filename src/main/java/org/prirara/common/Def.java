/*
 * Shared game constants and global switches used across screens, physics bodies and scene nodes.
 */
package org.prirara.common;

import org.cocos2d.types.ccColor3B;

public class Def
{

	
    // new folder
    public static final String NEW = "New/";
    
	/**
	 * Sizes G.g_fLevels when G first loads; since it is not final, changing it later leaves that
	 * array's length unchanged.
	 */
	public static int MAX_LEVEL = 12;

	public enum ScreenType
	{
		ST_LOGO, ST_TITLE,ST_LEVEL, ST_GAME, ST_OPTION,ST_OVER,ST_WIN
	};

	public enum BODY_KIND
	{
		BODY_PLAYER, BODY_TARGET, BODY_WALL, BODY_OBJECT, BODY_STROKE
	};


	// node tags
	public enum TagAct
	{
		/**
		 * Three tags share the value 1, so getValue cannot tell them apart.
		 */
		kTagTileMap(1), kTagSpriteSheet(1), kTagAnimation1(1), 
		kTagGameMenu(2), kTagRecycle(3),

		kTagSprPlayer(100), kTagSprCircle(101), kTagSprBox(102),kTagSprTarget(103), kTagSprStroke(104);

		private int value;

		private TagAct(int value)
		{
			this.value = value;
		}

		public int getValue()
		{
			return value;
		}
		

		public void setValue(int value)
		{
			this.value = value;
		}


	};
	
	// prefixes an image name with the new folder
    public static String G_N(String imageName) {
    	return NEW + imageName;
    }
    
    public static int[] alignLevel = {4, 4, 4,1,1};

	public static boolean m_bSoundMute = false;
	
	public static ccColor3B   labelColor = ccColor3B.ccc3(79, 79, 79);	
}
