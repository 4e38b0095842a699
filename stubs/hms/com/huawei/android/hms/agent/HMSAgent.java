// Stand-in for HMS's agent: sign-in from system properties, billing unpaid unless a test sets the answer.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.game.a.k;
import com.huawei.hms.support.api.pay.PayResultInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HexFormat;

public final class HMSAgent {
	private static final String TAG = "HMSAgent";
	private static Activity activity;

	private static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	public static void connect(Activity a, ConnectHandler h) {
		activity = a;
		post(() -> h.onConnect(0));
	}

	public static void checkUpdate(Activity a) {
		Log.d(TAG, "checkUpdate: no update");
	}

	public static void destroy() {
		activity = null;
	}

	public static class Game {
		public static void login(LoginHandler h, int forceLogin) {
			String id = System.getProperty("hms.playerId", "");
			GameUserData d = null;
			if (!id.isEmpty()) {
				String ts = String.valueOf(System.currentTimeMillis());
				d = new GameUserData(id, System.getProperty("hms.displayName", ""),
						Integer.getInteger("hms.playerLevel", 1), 1, ts, sha256(id + ts));
			}
			GameUserData data = d;
			post(() -> h.onResult(data == null ? 7 : 0, data));
		}

		public static void showFloatWindow(Activity a) {
			k.a().b(a, "", "", a.getPackageName());
		}

		public static void hideFloatWindow(Activity a) {
			k.a().a(a);
		}

		private static String sha256(String s) {
			try {
				return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public static class Pay {
		// Set only by test code (same package); unpaid by default.
		static int retCode = 30000;
		static PayResultInfo result = null;

		public static void pay(PayReq req, PayHandler h) {
			Log.d(TAG, "pay " + req);
			int c = retCode;
			PayResultInfo r = result;
			post(() -> h.onResult(c, r));
		}
	}
}
