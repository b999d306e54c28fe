package com.bratato.slotmachine.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class PreferenceBean
{
	/**
	 * Initialised on first use of the class, so Gdx.app must already exist by then.
	 */
	static Preferences preferences = Gdx.app.getPreferences("inoxslotmachine");

	/**
	 * Wraps one named libGDX Preferences store in static getters and setters. Each setter flushes
	 * right away, so every write is persisted at once. Each getter returns the given default when
	 * the key is absent, and also flushes.
	 */
	public static void setIntegerPreference(String key, int value)
	{
		preferences.putInteger(key, value);
		preferences.flush();
	}

	public static int getIntegerPreferences(String key, int defaultValue)
	{
		int value = preferences.getInteger(key, defaultValue);
		preferences.flush();
		return value;
	}

	public static float getFloatPreferences(String key, float defaultValue)
	{
		float value = preferences.getFloat(key, defaultValue);
		preferences.flush();
		return value;
	}

	public static void setFloatPreferences(String key, float value)
	{
		preferences.putFloat(key, value);
		preferences.flush();
	}



	public static boolean getBooleanPreferences(String key, boolean defaultValue)
	{
		boolean value = preferences.getBoolean(key, defaultValue);
		preferences.flush();
		return value;
	}

	public static void setBooleanPreferences(String key, boolean value)
	{
		preferences.putBoolean(key, value);
		preferences.flush();
	}

	public static void setLongPreferences(String key, long value)
	{
		preferences.putLong(key, value);
		preferences.flush();
	}

	public static long getLongPreferences(String key, long defaultValue)
	{
		long value = preferences.getLong(key, defaultValue);
		preferences.flush();
		return value;
	}
}
