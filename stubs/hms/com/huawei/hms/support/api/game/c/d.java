// Stand-in for HMS's version info: the HMS SDK and game SDK versions.
package com.huawei.hms.support.api.game.c;

public class d {
	public static String a() {
		return "2.6.0";
	}

	public static String b() {
		return "2.6.0";
	}
}
