package com.huawei.hms.support.api.game.a;

// shown again after a shake
class n implements Runnable {
	final k manager;

	n( k manager ) {
		this.manager = manager;
	}

	@Override
	public void run() {
		manager.c( false );
		manager.b();
	}
}
