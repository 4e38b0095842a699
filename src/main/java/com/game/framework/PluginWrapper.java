/*
 * Static state shared by the plugins: init stores the context that the meta-data lookups read, and
 * the lifecycle methods pass each activity event to the one callback set by setActivityCallback.
 * Setting a callback again replaces the earlier one, and events that arrive before any callback is
 * set are dropped.
 */
package com.game.framework;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/** Holds the host context and the one activity callback, and posts work to the main thread. */
public class PluginWrapper {
	private static Context sContext = null;
	private static IActivityCallback sCallback = null;

	public static void init(Context ctx) {
		sContext = ctx;
	}

	public static Context getContext() {
		return sContext;
	}

	public static void runOnMainThread(Runnable r) {
		// Handler.post always queues, so r runs later even when the caller is already on the main
		// thread.
		new Handler(Looper.getMainLooper()).post(r);
	}

	public static void setActivityCallback(IActivityCallback cb) {
		sCallback = cb;
	}

	public static void onResume() {
		if (sCallback != null) sCallback.onResume();
	}

	public static void onPause() {
		if (sCallback != null) sCallback.onPause();
	}

	public static void onDestroy() {
		if (sCallback != null) sCallback.onDestroy();
	}

	public static void onRestart() {
		if (sCallback != null) sCallback.onRestart();
	}

	public static void onStop() {
		if (sCallback != null) sCallback.onStop();
	}

	public static void onNewIntent(Intent i) {
		if (sCallback != null) sCallback.onNewIntent(i);
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (sCallback != null) sCallback.onActivityResult(requestCode, resultCode, data);
	}
}
