/*
 * Sends the player check to the channel's login_url through Wrapper.pluginHttp, and hands user
 * results to GameAndroid, which updates the page.
 */
package com.game.framework;

import android.content.Context;

import com.game.Util.SdkHttpListener;
import com.zensatra.jzmy.plugin.GameAndroid;

import java.util.Hashtable;

public class UserWrapper {

	/** Checks the player with the game server at the channel's login_url. */
	public static void getAccessToken(Context ctx, Hashtable<String, String> info, SdkHttpListener listener) {
		// Works on a copy, so adding server_url leaves the caller's table as it was.
		Hashtable<String, String> params = new Hashtable<String, String>(info);
		params.put("server_url", Wrapper.getChannelInfo().get("login_url"));
		Wrapper.pluginHttp(ctx, params, listener);
	}

	public static void onActionResult(InterfaceUser adapter, int code, String msg) {
		GameAndroid.onUserResult(code, msg);
	}
}
