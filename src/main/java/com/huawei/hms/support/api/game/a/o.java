package com.huawei.hms.support.api.game.a;

import android.view.WindowManager;

// adds the small window, then asks for the red dot
class o implements Runnable {
	final k manager;

	final WindowManager windowManager;

	o( k manager, WindowManager windowManager ) {
		this.manager = manager;
		this.windowManager = windowManager;
	}

	@Override
	public void run() {
		windowManager.addView( manager.smallWindow, manager.smallWindowParams );
		manager.b( manager.activity );
	}
}
