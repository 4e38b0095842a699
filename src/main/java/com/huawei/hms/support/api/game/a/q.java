/*
 * Removes the manager's small window on the UI thread. It clears smallWindow and its params even
 * when removal throws, so the next k.b() builds a fresh window and recomputes its position.
 */
package com.huawei.hms.support.api.game.a;

import android.app.Activity;

import com.huawei.hms.support.log.a_2;

class q implements Runnable {

	final k manager;

	final Activity activity;

	q( k manager, Activity activity ) {
		this.manager = manager;
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			a_2.a( "FloatWindowManager", "removeSmallWindow" );
			manager.getWindowManager( manager.d( activity ) ).removeView( manager.smallWindow );
		} catch ( Exception e ) {
			a_2.a( "FloatWindowManager", "removeSmallWindow exception:", e );
		}
		manager.smallWindow = null;
		manager.smallWindowParams = null;
	}
}
