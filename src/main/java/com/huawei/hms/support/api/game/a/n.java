package com.huawei.hms.support.api.game.a;

// shown again after a shake
class n implements Runnable {
	final k a;

	n( k k1 ) {
		a = k1;
	}

	@Override
	public void run() {
		a.c( false );
		a.b();
	}
}
