/*
 * Success and failure callbacks, each carrying a result code and a message.
 */
package com.game.framework;

public interface ILoginCallback {
	void onSuccessed(int code, String msg);

	void onFailed(int code, String msg);
}
