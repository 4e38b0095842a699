package com.huawei.hms.support.api.game.a;

// the gamebox reports a change: ask for the red dot again
class l implements com.huawei.hms.support.api.game.b.n {
	final k a;

	l( k k1 ) {
		a = k1;
	}

	@Override
	public void a() {
		a.b( a.c_3 );
	}
}
