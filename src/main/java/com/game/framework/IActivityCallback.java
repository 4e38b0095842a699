/*
 * Activity lifecycle and result events that PluginWrapper passes on to the one registered plugin
 * callback.
 */
package com.game.framework;

import android.content.Intent;

public interface IActivityCallback {
	void onNewIntent(Intent intent);

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onRestart();

	void onStop();

	void onDestroy();

	void onResume();

	void onPause();
}
