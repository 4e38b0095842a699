package com.huawei.hms.support.api.game.a;

import android.view.WindowManager;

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
		b.addView( a.b, a.g );
		a.b( a.c_3 );
	}
}
