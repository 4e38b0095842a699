/*
 * Sign-in plugin: the constructor posts SDK setup to the main thread. Both the setup outcome and
 * each login outcome go through actionResult to UserWrapper and then to the page.
 */
package com.game.framework;

import android.content.Context;

import java.util.Hashtable;

public class UserHuawei implements InterfaceUser {

	private static final String LOG_TAG = "UserHuawei";
	private Context mContext = null;

	public UserHuawei(Context ctx) {
		mContext = ctx;
		// Read on the caller's thread before posting, so the runnable uses the parameters as they
		// were at construction.
		final Hashtable<String, String> cpInfo = PluginHelper.getParamsInfo();
		PluginWrapper.runOnMainThread(new Runnable() {

			@Override
			public void run() {
				ILoginCallback listener = new ILoginCallback() {

					@Override
					public void onSuccessed(int code, String msg) {
						// Setup success is reported as 0 and failure as 1, whatever code the SDK
						// gave. A 0 reaches GameAndroid.onUserResult, which restarts the game.
						actionResult(0, msg);
					}

					@Override
					public void onFailed(int code, String msg) {
						actionResult(1, msg);
					}
				};
				if (!HuaweiWrapper.getInstance().initSDK(mContext, cpInfo, UserHuawei.this, listener)) {
					actionResult(1, "initSDK false");
				}
			}
		});
	}

	@Override
	public void login() {
		PluginHelper.LogD(LOG_TAG, "login() invoked!");
		HuaweiWrapper.getInstance().userLogin(new ILoginCallback() {

			@Override
			public void onSuccessed(int code, String msg) {
				actionResult(code, msg);
			}

			@Override
			public void onFailed(int code, String msg) {
				actionResult(code, msg);
			}
		});
	}

	public void actionResult(int code, String msg) {
		PluginHelper.LogD(LOG_TAG, "actionResult(" + code + ", " + msg + ") invoked!");
		UserWrapper.onActionResult(this, code, msg);
	}
}
