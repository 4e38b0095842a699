package com.huawei.hms.support.api.game.a;

import android.widget.Toast;

import com.zensatra.jzmy.huawei.R;

// tells the player that the gamebox could not be reached
class t implements Runnable {
	final k.ShowBuoyWindowCallback callback;

	t( k.ShowBuoyWindowCallback callback ) {
		this.callback = callback;
	}

	@Override
	public void run() {
		Toast.makeText( k.a().activity, R.string.hms_game_floatwindow_click_fail_toast, Toast.LENGTH_SHORT ).show();
	}
}
