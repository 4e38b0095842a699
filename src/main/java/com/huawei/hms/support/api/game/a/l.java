package com.huawei.hms.support.api.game.a;

// the gamebox reports a change: ask for the red dot again
class l implements com.huawei.hms.support.api.game.b.n {
	final k manager;

	l( k manager ) {
		this.manager = manager;
	}

	@Override
	public void a() {
		manager.b( manager.activity );
	}
}
