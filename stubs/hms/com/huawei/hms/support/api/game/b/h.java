// Stand-in for HMS's gamebox client: the gamebox app is absent, so each request answers that binding failed (10).
package com.huawei.hms.support.api.game.b;

import android.content.Context;

public class h {
	private static final h instance = new h();

	private n changeListener;

	private n eventListener;

	private a.a_2 accountCallback;

	public static h c() {
		return instance;
	}

	// showGameboxBuoyWindow
	public void a( Context context, q.a cb, int i, String s1, String s2, String s3 ) {
		cb.a( 10, null );
	}

	// finishGameboxBuoy
	public void a( Context context, q.a cb, String s1, String s2, String s3 ) {
		cb.a( 10, null );
	}

	// getBuoyRedInfo
	public void b( Context context, q.a cb, String s1, String s2, String s3 ) {
		cb.a( 10, null );
	}

	public void a( n listener ) {
		changeListener = listener;
	}

	public void b( n listener ) {
		eventListener = listener;
	}

	public void a( a.a_2 cb ) {
		accountCallback = cb;
	}
}
