// Stand-in for HMS's game UI: told of a sub-account switch, only logs it.
package com.huawei.hms.support.api.game.ui.a;

import com.huawei.hms.support.log.a_2;

public class a {
	private static final a instance = new a();

	public static a a() {
		return instance;
	}

	public void c( String s ) {
		a_2.a( "GameUI", "sub account switched" );
	}
}
