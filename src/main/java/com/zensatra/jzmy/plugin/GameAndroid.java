/*
 * Passes user and payment results to the page's Main.instance handlers. A user result of 0 also
 * sets IS_INIT_GAME and restarts the game.
 */
package com.zensatra.jzmy.plugin;

import com.zensatra.jzmy.MainActivity;

import org.json.JSONObject;

public class GameAndroid
{
	public static boolean IS_INIT_GAME = false;

	public static void onUserResult(int code, String msg)
	{
		callPage("onUserResult", code, msg);
		if (code == 0)
		{
			IS_INIT_GAME = true;
			MainActivity.getActivity().restartGame();
		}
	}

	public static void onPayResult(int code, String msg)
	{
		callPage("onPayResult", code, msg);
	}

	private static void callPage(String fn, int code, String msg)
	{
		// JSONObject.quote escapes msg into a string literal, so onPayResult(0, "pay success")
		// runs Main.instance.onPayResult(0, "pay success").
		MainActivity.getActivity().getWebView().loadUrl("javascript:Main.instance." + fn + "(" + code + ", " + JSONObject.quote(msg) + ")");
	}
}
