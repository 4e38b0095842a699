package com.huawei.hms.support.api.game.a;

import android.app.Activity;

import com.huawei.hms.support.log.a_2;

class q implements Runnable {

	final k b;

	final Activity a;

	q( k k1, Activity activity ) {
		b = k1;
		a = activity;
	}

	@Override
	public void run() {
		try {
			a_2.a( "FloatWindowManager", "removeSmallWindow" );
			b.c( b.d( a ) ).removeView( b.b );
		} catch ( Exception e ) {
			a_2.a( "FloatWindowManager", "removeSmallWindow exception:", e );
		}
		b.b = null;
		b.g = null;
	}
}
