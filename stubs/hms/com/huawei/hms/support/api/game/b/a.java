// Small real replacement for HMS's named gamebox callbacks: a map of name to callback.
package com.huawei.hms.support.api.game.b;

import java.util.HashMap;
import java.util.Map;

public class a {
	private static final a instance = new a();

	private final Map<String, a_2> callbacks = new HashMap<>();

	public static a a() {
		return instance;
	}

	public void a( String name, a_2 cb ) {
		callbacks.put( name, cb );
	}

	// the buoy dialog is finished: drop the callbacks
	public void b() {
		callbacks.clear();
	}

	public interface a_2 {
		void a( int i, String s );
	}
}
