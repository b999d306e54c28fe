package com.bratato.slotmachine.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Static wrapper over one libGDX Preferences file. Every setter flushes at once so each value is
 * written to storage right away.
 */
public class PreferenceBean
{
	/**
	 * Created on first use of the class, so Gdx.app must already be set up by then.
	 */
	static Preferences level = Gdx.app.getPreferences("inoxslotmachine");

	public static void setIntegerPreference(String key, int current_level)
	{
		level.putInteger(key, current_level);
		level.flush();
	}

	/**
	 * The second argument is returned when the key is absent.
	 */
	public static int getIntegerPreferences(String key, int correspond)
	{
		int levels = level.getInteger(key, correspond);
		level.flush();
		return levels;
	}

	public static float getFloatPreferences(String key, float correspond)
	{
		float levels = level.getFloat(key, correspond);
		level.flush();
		return levels;
	}

	public static void setFloatPreferences(String key, float sound_status)
	{
		level.putFloat(key, sound_status);
		level.flush();
	}



	public static boolean getBooleanPreferences(String key, boolean bool)
	{
		boolean sound = level.getBoolean(key, bool);
		level.flush();
		return sound;
	}

	public static void setBooleanPreferences(String key, boolean sound_status)
	{
		level.putBoolean(key, sound_status);
		level.flush();
	}

	public static void setLongPreferences(String key, long sound_status)
	{
		level.putLong(key, sound_status);
		level.flush();
	}

	public static long getLongPreferences(String key, long correspond)
	{
		long levels = level.getLong(key, correspond);
		level.flush();
		return levels;
	}
}
