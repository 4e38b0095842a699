/*
 * Bridge for the page: login and pay go to the plugins held by PluginManager, so
 * PluginManager.init must have run first.
 */
package com.zensatra.jzmy.scriptinterface;

import android.webkit.JavascriptInterface;

import com.zensatra.jzmy.MainActivity;
import com.zensatra.jzmy.kit.LogKit;
import com.zensatra.jzmy.plugin.PluginManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Hashtable;
import java.util.Iterator;

public class PluginScriptInterface
{
	private MainActivity activity;

	public PluginScriptInterface(MainActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Methods marked for JavaScript run on the WebView's bridge thread, not on the main thread.
	 */
	@JavascriptInterface
	public void login()
	{
		PluginManager.getUserPlugin().login();
	}

	@JavascriptInterface
	public void pay(String productJson)
	{
		Hashtable<String, String> info = new Hashtable<>();
		try
		{
			JSONObject json = new JSONObject(productJson);
			for (Iterator<String> it = json.keys(); it.hasNext();)
			{
				String key = it.next();
				// optString turns numbers into text, so "Product_Price":6 becomes "6".
				info.put(key, json.optString(key));
			}
		} catch (JSONException e)
		{
			LogKit.debug("pay: " + e);
			// Bad JSON is only logged. No payment starts, and the page gets no result.
			return;
		}
		PluginManager.getIAPPlugin().payForProduct(info);
	}
}
