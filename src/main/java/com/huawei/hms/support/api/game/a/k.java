/*
 * Keeps one shared manager (returned by a()) for a small floating window over a game activity and
 * for requests made through h.c(). The a(Activity, ...) method only stores the activity and
 * identifiers. b() builds and adds the window, or takes the c path when autoHide is set.
 * a(Activity) posts q to remove the window. Request callbacks update buoyWindowShown and needRed
 * and post messages to handler. handler exists only after b() has created a window, so the
 * message-sending paths need that call first.
 */
package com.huawei.hms.support.api.game.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.WindowManager;

import com.huawei.hms.support.log.a_2;

import org.json.JSONException;
import org.json.JSONObject;

public class k {
	// shared instance
	private static k instance = new k();

	/**
	 * Static, so one listener object is registered with h.c() for every show.
	 */
	private static com.huawei.hms.support.api.game.b.n serviceEventListener = new m();

	/**
	 * Sent, with d_2 and e, in every h.c() request below.
	 */
	String packageName;

	// the small floating window and its layout
	u smallWindow;

	Activity activity;

	private String d_2;

	private String e;

	// minimum gamebox version for buoy requests
	private int minGameboxVersion;

	WindowManager.LayoutParams smallWindowParams;

	private Handler handler;

	private boolean requestShow = false;

	private boolean buoyWindowShown = false;

	// red dot state, -1 while unknown
	private int needRed = -1;

	private boolean m = false;

	/**
	 * When true, b() creates no window, and a(Activity) calls c.a().b().
	 */
	private boolean autoHide = false;

	/**
	 * Guards the check-and-create of smallWindow so two concurrent b() calls cannot both build a
	 * window.
	 */
	private Object lock = new Object();

	private com.huawei.hms.support.api.game.b.n gameboxChangeListener = new l( this );

	private com.huawei.hms.support.api.game.b.q.a buoyRedInfoCallback = new r( this );

	public static k a() {
		return instance;
	}

	/**
	 * FLAG_NOT_FOCUSABLE keeps key input with the activity, and the window wraps its content.
	 */
	private WindowManager.LayoutParams createLayoutParams() {
		return new WindowManager.LayoutParams( WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT );
	}

	public void a( Activity activity, String d_2, String e, String packageName ) {
		this.activity = activity;
		this.d_2 = d_2;
		this.e = e;
		this.packageName = packageName;
	}

	public void b( Activity activity, String s1, String s2, String s3 ) {
		a( activity, s1, s2, s3 );
		b();
	}

	/**
	 * Does nothing for a null or finishing activity. Position params are built only when null; q
	 * resets them on removal, so each new show recomputes x and y from d() and e().
	 */
	public void b() {
		if ( activity != null && !activity.isFinishing() ) {
			if ( a().i() ) {
				a_2.a( "FloatWindowManager", "smallWindow is auto hide" );
				if ( com.huawei.hms.support.api.game.a.c.a().a( activity ) ) {
					com.huawei.hms.support.api.game.a.c.a().a( new n( this ) );
				}
			} else {
				a_2.a( "FloatWindowManager", "createSmallWindow" );
				ab.a( activity );
				createHandler( activity );
				if ( smallWindowParams == null ) {
					smallWindowParams = createLayoutParams();
					smallWindowParams.gravity = 51;
					smallWindowParams.x = d();
					smallWindowParams.y = e();
					smallWindowParams.setTitle( "com.huawei.hms.game.circle" );
				}
				WindowManager manager = getWindowManager( d( activity ) );
				// A second show while smallWindow exists only logs. The add itself happens on the
				// UI thread through o, after the listeners below are registered.
				synchronized ( lock ) {
					if ( smallWindow != null ) {
						a_2.a( "FloatWindowManager", "smallWindow has exits" );
					} else {
						smallWindow = new u( activity );
						smallWindow.a( smallWindowParams );
						smallWindow.a();
						a_2.a( "FloatWindowManager", "add small window:" + smallWindowParams.x + "," + smallWindowParams.y );
						activity.runOnUiThread( new o( this, manager ) );
						com.huawei.hms.support.api.game.b.a.a().a( "finishBuoyDialog", new p( this ) );
						com.huawei.hms.support.api.game.b.h.c().b( serviceEventListener );
						com.huawei.hms.support.api.game.b.h.c().a( gameboxChangeListener );
					}
				}
			}
		} else {
			a_2.d( "FloatWindowManager", "context is null" );
		}
	}

	/**
	 * requestShow is cleared before removal. The removal runs later on the UI thread, and q then
	 * nulls smallWindow and its params.
	 */
	public void a( Activity activity ) {
		a( false );
		if ( autoHide ) {
			com.huawei.hms.support.api.game.a.c.a().b();
		}
		synchronized ( lock ) {
			if ( smallWindow != null ) {
				activity.runOnUiThread( new q( this, activity ) );
			}
			return;
		}
	}

	public void c() {
		a( activity );
	}

	public void a( Context context, int i ) {
		com.huawei.hms.support.api.game.b.h.c().a( context, new ShowBuoyWindowCallback(), i, d_2, e, packageName );
		com.huawei.hms.support.api.game.b.h.c().a( new SwitchSubAccountCallback() );
	}

	public void a( Context context ) {
		if ( new com.huawei.hms.c.g( context ).b( "com.huawei.gamebox" ) >= minGameboxVersion ) {
			com.huawei.hms.support.api.game.b.h.c().a( context, new FinishBuoyCallback(), d_2, e, packageName );
		}
	}

	/**
	 * On an older version no request is sent; needRed becomes 0 directly, so updateRedDot passes
	 * true to smallWindow.
	 */
	public void b( Context context ) {
		if ( new com.huawei.hms.c.g( context ).b( "com.huawei.gamebox" ) >= minGameboxVersion ) {
			com.huawei.hms.support.api.game.b.h.c().b( context, buoyRedInfoCallback, d_2, e, packageName );
		} else {
			a().a( 0 );
		}
	}

	/**
	 * Stores isNeedRed on the shared instance and posts message 2. Non-JSON text or a missing key
	 * is logged and leaves needRed unchanged.
	 */
	void onBuoyRedInfo( String response ) {
		try {
			int isNeedRed = new JSONObject( response ).getInt( "isNeedRed" );
			a_2.a( "FloatWindowManager", "getBuoyRedInfo isNeedRed:" + isNeedRed );
			a().needRed = isNeedRed;
			Message message = new Message();
			message.what = 2;
			handler.sendMessage( message );
		} catch ( JSONException e ) {
			a_2.a( "FloatWindowManager", "getBuoyRedInfo resp exception", e );
		} catch ( IllegalArgumentException e ) {
			a_2.a( "FloatWindowManager", "getBuoyRedInfo resp exception", e );
		}
	}

	/**
	 * A stored value of 0 or less falls back to ab.d. For example, 0.5 with ab.f giving 1080
	 * yields x = 540.
	 */
	public int d() {
		float x = aa.a( activity ).b();
		return x > 0.0F ? ( int ) ( x * ab.f( activity ) ) : ab.d( activity );
	}

	/**
	 * Unlike d(), a stored value of 0 is accepted. For example, 0.25 × 2000 (ab.b) minus 80 (ab.a)
	 * gives y = 420.
	 */
	public int e() {
		float y = aa.a( activity ).a();
		return y >= 0.0F ? ( int ) ( y * ab.b( activity ) ) - ab.a( ( Context ) activity ) : ab.c( activity );
	}

	/**
	 * Acts only when result is 0 and data is non-empty. retCode 0 calls b.a.a().b(); retCode 2
	 * posts message 1 and marks the window hidden; other codes are ignored.
	 */
	void onFinishBuoyResult( int result, String data ) {
		a_2.b( "FloatWindowManager", "finishGameboxBuoy onResult result:" + result + ", data:" + data );
		if ( result == 0 && !TextUtils.isEmpty( data ) ) {
			try {
				switch ( new JSONObject( data ).getInt( "retCode" ) ) {
				case 0:
					com.huawei.hms.support.api.game.b.a.a().b();
					break;
				case 2:
					Message message = new Message();
					message.what = 1;
					handler.sendMessage( message );
					buoyWindowShown = false;
					break;
				default:
					break;
				}
			} catch ( JSONException e ) {
				a_2.a( "FloatWindowManager", "finishGameboxBuoy onResult JSONException:", e );
			}
		}
	}

	WindowManager getWindowManager( Context context ) {
		return ( WindowManager ) context.getSystemService( "window" );
	}

	/**
	 * Returns its argument unchanged; every window manager lookup here passes through it.
	 */
	final Context d( Context context ) {
		return context;
	}

	/**
	 * Only needRed 0 passes true; -1 and 1 pass false. Does nothing without a window.
	 */
	final void updateRedDot() {
		if ( smallWindow != null ) {
			smallWindow.a( needRed == 0 );
		}
	}

	public void a( boolean requestShow ) {
		a_2.a( "FloatWindowManager", "setRequestShow:" + this.requestShow );
		this.requestShow = requestShow;
	}

	public void a( int needRed ) {
		this.needRed = needRed;
		updateRedDot();
	}

	public int f() {
		return minGameboxVersion;
	}

	public void b( int minGameboxVersion ) {
		this.minGameboxVersion = minGameboxVersion;
	}

	public boolean g() {
		return buoyWindowShown;
	}

	public boolean h() {
		return m;
	}

	public void b( boolean m1 ) {
		m = m1;
	}

	public boolean i() {
		return autoHide;
	}

	public void c( boolean autoHide ) {
		this.autoHide = autoHide;
	}

	/**
	 * Resets the state, then posts message 1; needs handler to exist.
	 */
	public void j() {
		k();
		Message message = new Message();
		message.what = 1;
		handler.sendMessage( message );
	}

	public void k() {
		buoyWindowShown = false;
		needRed = -1;
	}

	/**
	 * Bound to the main looper, so every posted message is handled on the main thread.
	 */
	private void createHandler( Context context ) {
		handler = new s( this, context.getMainLooper() );
	}

	private class SwitchSubAccountCallback implements com.huawei.hms.support.api.game.b.a.a_2 {
		@Override
		public void a( int result, String playerId ) {
			// An empty playerId is ignored. Otherwise it is saved under "hms.game.sp.playerId",
			// then ui.a.a.a().c(null) is called.
			if ( !TextUtils.isEmpty( playerId ) ) {
				a_2.a( "FloatWindowManager", "[switchGameSubAccount] result:" + playerId );
				com.huawei.hms.support.api.game.c.c.a().a( k.this.activity, "hms.game.sp.playerId", playerId );
				com.huawei.hms.support.api.game.ui.a.a.a().c( null );
			}
		}
	}

	private class FinishBuoyCallback implements com.huawei.hms.support.api.game.b.q.a {
		@Override
		public void a( int result, String data ) {
			k.this.onFinishBuoyResult( result, data );
		}
	}

	class ShowBuoyWindowCallback implements com.huawei.hms.support.api.game.b.q.a {
		private ShowBuoyWindowCallback() {
		}

		@Override
		public void a( int result, String data ) {
			a_2.b( "FloatWindowManager", "showGameboxBuoyWindow onResult:" + result + ", data:" + data );
			// Every parsed retCode is first recorded through c.a. retCode 0 marks the window shown
			// and 2 marks it hidden, and both post message 1. A result of 10 is handled separately
			// and posts t on the UI thread when an activity is set.
			if ( result == 0 && !TextUtils.isEmpty( data ) ) {
				try {
					int retCode = new JSONObject( data ).getInt( "retCode" );
					com.huawei.hms.support.api.game.c.a.a().a( k.this.activity, "15150107",
							com.huawei.hms.support.api.game.c.d.a() + "|" + com.huawei.hms.support.api.game.c.d.b()
									+ "|" + retCode );
					switch ( retCode ) {
					case 0:
						k.this.buoyWindowShown = true;
						Message messageForShow = new Message();
						messageForShow.what = 1;
						k.this.handler.sendMessage( messageForShow );
						break;
					case 2:
						k.this.buoyWindowShown = false;
						Message message = new Message();
						message.what = 1;
						k.this.handler.sendMessage( message );
						break;
					default:
						break;
					}
				} catch ( JSONException e ) {
					a_2.a( "FloatWindowManager", "showGameboxBuoyWindow onResult JSONException:", e );
				}
			}
			if ( result == 10 ) {
				a_2.d( "FloatWindowManager", "Bind higame failed." );
				if ( k.this.activity != null ) {
					k.this.activity.runOnUiThread( new t( this ) );
				}
			}
		}
	}
}
