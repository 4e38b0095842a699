// Small real replacement for HMS's package helper: an installed package's version code.
package com.huawei.hms.c;

import android.content.Context;
import android.content.pm.PackageManager;

public class g {
	private final Context a;

	public g( Context context ) {
		a = context;
	}

	// version code, -1 when not installed
	public int b( String packageName ) {
		try {
			return a.getPackageManager().getPackageInfo( packageName, 0 ).versionCode;
		} catch ( PackageManager.NameNotFoundException e ) {
			return -1;
		}
	}
}
