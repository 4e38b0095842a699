package com.game.framework;

import android.content.Context;

import com.game.Util.SdkHttpListener;
import com.zensatra.jzmy.plugin.GameAndroid;

import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IAPWrapper {

	/** The order information with uid, or null when a product field or the uid is missing. */
	public static Hashtable<String, String> getOrderInfo(Hashtable<String, String> info, String uid) {
		String[] needed = { info.get("Product_Id"), info.get("Product_Name"), info.get("Product_Price"),
				info.get("Product_Count"), uid };
		for (String s : needed) {
			if (s == null || s.isEmpty()) return null;
		}
		Hashtable<String, String> ret = new Hashtable<String, String>(info);
		ret.put("uid", uid);
		return ret;
	}

	/** Asks the game server at the channel's order_url for an order. */
	public static void getPayOrderId(Context ctx, Hashtable<String, String> orderInfo, SdkHttpListener listener) {
		Hashtable<String, String> params = new Hashtable<String, String>(orderInfo);
		params.put("server_url", Wrapper.getChannelInfo().get("order_url"));
		Wrapper.pluginHttp(ctx, params, listener);
	}

	// Puts notifyUrl's path on order_url's scheme and host; unchanged when that cannot be done.
	public static String replaceNotifyURL(Class<?> adapterClass, String notifyUrl) {
		String orderUrl = Wrapper.getChannelInfo().get("order_url");
		if (orderUrl == null || orderUrl.isEmpty()) return notifyUrl;
		Pattern p = Pattern.compile("([a-zA-Z]+://)([^/]+)([^#]*)");
		Matcher m = p.matcher(orderUrl);
		if (!m.find()) return notifyUrl;
		String base = m.group(1) + m.group(2);
		m = p.matcher(notifyUrl);
		return m.find() ? base + m.group(3) : notifyUrl;
	}

	public static void onPayResult(InterfaceIAP adapter, int code, String msg) {
		GameAndroid.onPayResult(code, msg);
	}
}
