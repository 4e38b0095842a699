/*
 * Callback pair for an HTTP reply: either the body text or a failure.
 */
package com.game.Util;

public interface SdkHttpListener {
	void onResponse(String response);

	void onError();
}
