package com.huawei.hms.support.api.game.a;

class p implements com.huawei.hms.support.api.game.b.a.a_2 {
	final k a;

	p( k k1 ) {
		a = k1;
	}

	@Override
	public void a( int i, String s ) {
		a.a( i, s );
	}
}
