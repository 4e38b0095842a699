/*
 * Screen measures for the small window. a(Activity) fills the shared metrics that b and f read, so
 * both return 0 until it has run.
 */
package com.huawei.hms.support.api.game.a;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

// screen sizes, status bar height and the small window's default position
class ab {
	private static final DisplayMetrics metrics = new DisplayMetrics();

	static void a( Activity activity ) {
		activity.getWindowManager().getDefaultDisplay().getMetrics( metrics );
	}

	// status bar height, 0 if unknown
	static int a( Context context ) {
		int id = context.getResources().getIdentifier( "status_bar_height", "dimen", "android" );
		return id > 0 ? context.getResources().getDimensionPixelSize( id ) : 0;
	}

	static int b( Context context ) {
		return metrics.heightPixels;
	}

	static int c( Context context ) {
		// A quarter of the screen height, for example 480 for a 1920-pixel-high screen.
		return b( context ) / 4;
	}

	static int d( Context context ) {
		return 0;
	}

	static int f( Context context ) {
		return metrics.widthPixels;
	}
}
