// Small real replacement for HMS's game store: SharedPreferences.
package com.huawei.hms.support.api.game.c;

import android.content.Context;

public class c {
	private static final c instance = new c();

	public static c a() {
		return instance;
	}

	public void a( Context context, String key, String value ) {
		context.getSharedPreferences( "hms_game", Context.MODE_PRIVATE ).edit().putString( key, value ).apply();
	}
}
