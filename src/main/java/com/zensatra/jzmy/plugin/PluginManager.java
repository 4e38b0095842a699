/*
 * Entry point from the activity. init sets up PluginWrapper and builds the user and payment
 * plugins, and each lifecycle hook either forwards to PluginWrapper or does nothing. The getters
 * return null until init has run.
 */
package com.zensatra.jzmy.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.game.framework.IAPOnlineHuawei;
import com.game.framework.PluginWrapper;
import com.game.framework.UserHuawei;

public class PluginManager
{
	private static UserHuawei      userPlugin;
	private static IAPOnlineHuawei iapPlugin;

	public static void init(Activity activity, Bundle state)
	{
		// Must come before the plugin constructors. UserHuawei reads its parameters through
		// PluginWrapper's context, which would otherwise still be null and give an empty table.
		PluginWrapper.init(activity);
		userPlugin = new UserHuawei(activity);
		iapPlugin = new IAPOnlineHuawei(activity);
	}

	public static UserHuawei getUserPlugin()
	{
		return userPlugin;
	}

	public static IAPOnlineHuawei getIAPPlugin()
	{
		return iapPlugin;
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		PluginWrapper.onActivityResult(requestCode, resultCode, data);
	}

	public static void onBackPressed()
	{
	}

	public static void onConfigurationChanged(Configuration newConfig)
	{
	}

	public static void onDestroy()
	{
		PluginWrapper.onDestroy();
	}

	public static void onNewIntent(Intent intent)
	{
		PluginWrapper.onNewIntent(intent);
	}

	public static void onPause()
	{
		PluginWrapper.onPause();
	}

	public static void onRestart()
	{
		PluginWrapper.onRestart();
	}

	public static void onRestoreInstanceState(Bundle state)
	{
	}

	public static void onResume()
	{
		PluginWrapper.onResume();
	}

	public static void onSaveInstanceState(Bundle state)
	{
	}

	/**
	 * onStart is not passed on, and neither are the back-press, configuration and saved-state
	 * hooks.
	 */
	public static void onStart()
	{
	}

	public static void onStop()
	{
		PluginWrapper.onStop();
	}
}
