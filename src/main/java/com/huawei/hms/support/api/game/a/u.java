/*
 * The floating buoy view. a() must run before a(boolean), since a() creates the red dot. A click
 * calls k.a().a with the view's context and 0.
 */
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
	private WindowManager.LayoutParams params;

	private ImageView redDot;

	u( Context context ) {
		super( context );
	}

	void a( WindowManager.LayoutParams params ) {
		this.params = params;
	}

	void a() {
		ImageView icon = new ImageView( getContext() );
		icon.setImageResource( R.drawable.hms_game_buoy_icon_normal );
		// The icon is child 0 and the red dot is child 1, an order the window test relies on.
		addView( icon );
		redDot = new ImageView( getContext() );
		redDot.setImageResource( R.drawable.hms_game_buoy_red_dot );
		// Starts hidden, pinned to the top-right corner over the icon.
		redDot.setVisibility( View.GONE );
		addView( redDot, new FrameLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT ) );
		setOnClickListener( v -> k.a().a( getContext(), 0 ) );
	}

	// hides the red dot when true
	void a( boolean hide ) {
		redDot.setVisibility( hide ? View.GONE : View.VISIBLE );
	}
}
