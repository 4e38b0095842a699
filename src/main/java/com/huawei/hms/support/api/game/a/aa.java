package com.huawei.hms.support.api.game.a;

import android.content.Context;
import android.content.SharedPreferences;

// the small window's saved position, as fractions of the screen (-1 when none)
class aa {
	private final float y;

	private final float x;

	private aa( SharedPreferences sp ) {
		y = sp.getFloat( "y", -1 );
		x = sp.getFloat( "x", -1 );
	}

	static aa a( Context context ) {
		return new aa( context.getSharedPreferences( "hms_game_buoy", Context.MODE_PRIVATE ) );
	}

	float a() {
		return y;
	}

	float b() {
		return x;
	}
}
