/*
 * Reads and writes int and float settings in the private preferences file "game_setting", opened
 * on each call through the director's activity, so the director must already be attached to an
 * activity.
 */
package org.prirara.common;

import android.content.SharedPreferences;

import org.cocos2d.nodes.CCDirector;

/**
 * The app's saved settings, kept in the director's activity's SharedPreferences.
 */
public class GameSetting
{
	private static SharedPreferences preferences()
	{
		return CCDirector.sharedDirector().getActivity().getSharedPreferences("game_setting", 0);
	}

	public static int getIntValue(String key, int defaultValue)
	{
		return preferences().getInt(key, defaultValue);
	}

	public static float getFloatValue(String key, float defaultValue)
	{
		return preferences().getFloat(key, defaultValue);
	}

	public static void setIntValue(String key, int value)
	{
		// commit writes before returning.
		preferences().edit().putInt(key, value).commit();
	}
}
