package com.huawei.hms.support.api.game.a;

import android.view.WindowManager;

import com.huawei.hms.support.log.a_2;

// adds the small window, then asks for the red dot
class o implements Runnable {
	final k a;

	final WindowManager b;

	o( k k1, WindowManager manager ) {
		a = k1;
		b = manager;
	}

	@Override
	public void run() {
		try {
			b.addView( a.b, a.g );
		} catch ( Exception e ) {
			a_2.a( "FloatWindowManager", "addSmallWindow exception:", e );
		}
		a.b( a.c_3 );
	}
}
