package com.huawei.hms.support.api.game.a;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

// 1: show the small window (hidden while the gamebox window is open), 2: update the red dot
class s extends Handler {
	final k a;

	s( k k1, Looper looper ) {
		super( looper );
		a = k1;
	}

	@Override
	public void handleMessage( Message message ) {
		if ( message.what == 1 ) {
			if ( a.b != null ) {
				a.b.setVisibility( a.g() ? View.GONE : View.VISIBLE );
			}
		} else if ( message.what == 2 ) {
			a.m();
		}
	}
}
