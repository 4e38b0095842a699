package com.huawei.hms.support.api.game.a;

import android.content.Context;
import android.content.SharedPreferences;

// the small window's saved position, as fractions of the screen (-1 when none)
class aa {
	private final float a_3;

	private final float b_2;

	private aa( SharedPreferences sp ) {
		a_3 = sp.getFloat( "y", -1 );
		b_2 = sp.getFloat( "x", -1 );
	}

	static aa a( Context context ) {
		return new aa( context.getSharedPreferences( "hms_game_buoy", Context.MODE_PRIVATE ) );
	}

	float a() {
		return a_3;
	}

	float b() {
		return b_2;
	}
}
