/*
 * Reads channel settings from the manifest meta-data and posts form data to game servers.
 * getChannelInfo and metaData need PluginWrapper's context. pluginHttp does the network work on a
 * new thread and then calls the listener back once on the main thread.
 */
package com.game.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.game.Util.SdkHttpListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Map;

public class Wrapper {
	private static final String LOG_TAG = "Wrapper";

	/** The channel information from the manifest meta-data. */
	public static Hashtable<String, String> getChannelInfo() {
		return metaData(PluginWrapper.getContext(), "order_url", "login_url", "uApiKey", "uApiSecret",
				"privateKey", "domainNameOfEE");
	}

	// Those of the keys that the manifest meta-data holds.
	static Hashtable<String, String> metaData(Context ctx, String... keys) {
		Hashtable<String, String> ret = new Hashtable<String, String>();
		// A null context, a missing package or a null meta-data bundle throws inside the try. The
		// error is logged, and the table holds only what was read before the failure, often
		// nothing.
		try {
			Bundle b = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			for (String k : keys) {
				Object v = b.get(k);
				// The check is needed because Hashtable rejects null values. toString turns
				// non-string meta-data, such as an integer, into its text.
				if (v != null) ret.put(k, v.toString());
			}
		} catch (Exception e) {
			PluginHelper.LogE(LOG_TAG, "meta-data error", e);
		}
		return ret;
	}

	/** POSTs params but server_url, form-encoded, to server_url; answers on the main thread. */
	public static void pluginHttp(Context ctx, final Hashtable<String, String> params, final SdkHttpListener listener) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				String body = null;
				try {
					StringBuilder sb = new StringBuilder();
					for (Map.Entry<String, String> e : params.entrySet()) {
						// server_url only picks the target and is not sent as a field.
						if ("server_url".equals(e.getKey())) continue;
						if (sb.length() > 0) sb.append('&');
						// Example: {a=1, b=x y} gives a=1&b=x+y. The pairs follow Hashtable
						// iteration order, so b=x+y&a=1 is equally possible.
						sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
								.append(URLEncoder.encode(e.getValue(), "UTF-8"));
					}
					// A missing server_url makes the URL constructor throw, which ends in onError.
					HttpURLConnection conn = (HttpURLConnection) new URL(params.get("server_url")).openConnection();
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					OutputStream os = conn.getOutputStream();
					os.write(sb.toString().getBytes("UTF-8"));
					os.close();
					// Only status 200 reads a body. Any other status leaves body null, and the
					// listener gets onError.
					if (conn.getResponseCode() == 200) {
						InputStream in = conn.getInputStream();
						ByteArrayOutputStream out = new ByteArrayOutputStream();
						byte[] buf = new byte[4096];
						for (int n; (n = in.read(buf)) > 0;) out.write(buf, 0, n);
						in.close();
						// A 200 reply with an empty body yields "", which goes to onResponse, not
						// onError.
						body = out.toString("UTF-8");
					}
					conn.disconnect();
				} catch (Exception e) {
					PluginHelper.LogE(LOG_TAG, "pluginHttp error", e);
				}
				final String r = body;
				PluginWrapper.runOnMainThread(new Runnable() {

					@Override
					public void run() {
						if (r == null) {
							listener.onError();
						} else {
							listener.onResponse(r);
						}
					}
				});
			}
		}).start();
	}
}
