// Small real replacement for HMS's event reporter: logs each event.
package com.huawei.hms.support.api.game.c;

import android.content.Context;

import com.huawei.hms.support.log.a_2;

public class a {
	private static final a instance = new a();

	public static a a() {
		return instance;
	}

	public void a( Context context, String event, String value ) {
		a_2.b( "HiAnalytics", event + ":" + value );
	}
}
