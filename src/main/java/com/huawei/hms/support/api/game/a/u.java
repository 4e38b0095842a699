package com.huawei.hms.support.api.game.a;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zensatra.jzmy.huawei.R;

// the small floating window: the buoy icon and its red dot
class u extends FrameLayout {
	private WindowManager.LayoutParams a_3;

	private ImageView b_2;

	u( Context context ) {
		super( context );
	}

	void a( WindowManager.LayoutParams params ) {
		a_3 = params;
	}

	void a() {
		ImageView icon = new ImageView( getContext() );
		icon.setImageResource( R.drawable.hms_game_buoy_icon_normal );
		addView( icon );
		b_2 = new ImageView( getContext() );
		b_2.setImageResource( R.drawable.hms_game_buoy_red_dot );
		b_2.setVisibility( View.GONE );
		addView( b_2, new FrameLayout.LayoutParams( -2, -2, Gravity.TOP | Gravity.RIGHT ) );
		setOnClickListener( v -> k.a().a( getContext(), 0 ) );
	}

	// hides the red dot when true
	void a( boolean hide ) {
		b_2.setVisibility( hide ? View.GONE : View.VISIBLE );
	}
}
