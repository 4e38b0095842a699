/*
 * Reads the payment plugin's parameters from the manifest meta-data, checks whether a network is
 * reachable and wraps Android logging. getParamsInfo reads through PluginWrapper's stored context,
 * so PluginWrapper.init must have run first.
 */
package com.game.framework;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.Hashtable;

public class PluginHelper {

	/** The plugin parameters from the manifest meta-data. */
	public static Hashtable<String, String> getParamsInfo() {
		// Keys that the meta-data does not hold are absent from the table, not mapped to null.
		return Wrapper.metaData(PluginWrapper.getContext(), "HuaWeiAppId", "HuaWeiPayId", "HuaWeiCpName",
				"HuaWeiRsaPrivate", "HuaWeiRsaPublic", "HuaWeiRSAGamePrivate", "HuaWeiRSAGamePublic");
	}

	public static boolean networkReachable(Context ctx) {
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// With no active network, for example in airplane mode, the manager gives null and so
		// false.
		return info != null && info.isConnected();
	}

	public static boolean getDebugModeStatus() {
		return false;
	}

	public static void LogD(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void LogE(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void LogE(String tag, String msg, Exception e) {
		Log.e(tag, msg, e);
	}
}
