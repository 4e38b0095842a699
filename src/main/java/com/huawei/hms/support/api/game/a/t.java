package com.huawei.hms.support.api.game.a;

import android.widget.Toast;

import com.zensatra.jzmy.huawei.R;

// tells the player that the gamebox could not be reached
class t implements Runnable {
	final k.b a;

	t( k.b b1 ) {
		a = b1;
	}

	@Override
	public void run() {
		Toast.makeText( k.a().c_3, R.string.hms_game_floatwindow_click_fail_toast, Toast.LENGTH_SHORT ).show();
	}
}
