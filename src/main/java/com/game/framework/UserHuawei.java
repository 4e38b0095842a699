package com.game.framework;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class UserHuawei implements InterfaceUser {

	private static final String LOG_TAG = "UserHuawei";
	private Context mContext = null;

	public UserHuawei(Context ctx) {
		mContext = ctx;
		final Hashtable<String, String> cpInfo = PluginHelper.getParamsInfo();
		PluginWrapper.runOnMainThread(new Runnable() {

			@Override
			public void run() {
				ILoginCallback listener = new ILoginCallback() {

					@Override
					public void onSuccessed(int code, String msg) {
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
		LogD("login() invoked!");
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

	@Override
	public String getPluginId() {
		LogD("getPluginId() invoked!");
		return HuaweiWrapper.getInstance().getPluginId();
	}

	@Override
	public String getPluginVersion() {
		LogD("getPluginVersion() invoked!");
		return HuaweiWrapper.getInstance().getPluginVersion();
	}

	@Override
	public String getSDKVersion() {
		LogD("getSDKVersion() invoked!");
		return HuaweiWrapper.getInstance().getSDKVersion();
	}

	@Override
	public void setDebugMode(boolean debug) {
		LogD("setDebugMode(" + debug + ") invoked! it is not used.");
	}

	public boolean isFunctionSupported(String functionName) {
		LogD("isFunctionSupported(" + functionName + ") invoked!");
		for (Method m : UserHuawei.class.getMethods()) {
			if (m.getName().equals(functionName)) {
				return true;
			}
		}
		return false;
	}

	public void actionResult(int code, String msg) {
		LogD("actionResult(" + code + ", " + msg + ") invoked!");
		UserWrapper.onActionResult(this, code, msg);
	}

	protected void LogE(String msg, Exception e) {
		if (null == e) {
			PluginHelper.LogE(LOG_TAG, msg);
		} else {
			PluginHelper.LogE(LOG_TAG, msg, e);
		}
	}

	protected void LogD(String msg) {
		try {
			PluginHelper.LogD(LOG_TAG, msg);
		} catch (Exception e) {
			LogE("LogD error", e);
		}
	}
}
