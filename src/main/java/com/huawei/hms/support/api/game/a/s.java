package com.huawei.hms.support.api.game.a;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

// 1: show the small window (hidden while the gamebox window is open), 2: update the red dot
class s extends Handler {
	final k manager;

	s( k manager, Looper looper ) {
		super( looper );
		this.manager = manager;
	}

	@Override
	public void handleMessage( Message message ) {
		if ( message.what == 1 ) {
			if ( manager.smallWindow != null ) {
				manager.smallWindow.setVisibility( manager.g() ? View.GONE : View.VISIBLE );
			}
		} else if ( message.what == 2 ) {
			manager.updateRedDot();
		}
	}
}
