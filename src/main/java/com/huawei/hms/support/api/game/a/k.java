package com.huawei.hms.support.api.game.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.WindowManager;

import com.huawei.hms.support.log.a_2;

import org.json.JSONException;
import org.json.JSONObject;

public class k {
	// shared instance
	private static k h_2 = new k();

	private static com.huawei.hms.support.api.game.b.n q = new m();

	String a_3;

	// the small floating window and its layout
	u b;

	Activity c_3;

	private String d_2;

	private String e;

	// minimum gamebox version for buoy requests
	private int f;

	WindowManager.LayoutParams g;

	private Handler k_2;

	private boolean i = false;

	private boolean j = false;

	// red dot state, -1 while unknown
	private int l = -1;

	private boolean m = false;

	private boolean n = false;

	private Object o = new Object();

	private com.huawei.hms.support.api.game.b.n p = new l( this );

	private com.huawei.hms.support.api.game.b.q.a r = new r( this );

	public static k a() {
		return h_2;
	}

	private WindowManager.LayoutParams l() {
		return new WindowManager.LayoutParams( -2, -2, 2, 8, -3 );
	}

	public void a( Activity c_3, String d_2, String e, String a_3 ) {
		this.c_3 = c_3;
		this.d_2 = d_2;
		this.e = e;
		this.a_3 = a_3;
	}

	public void b( Activity activity, String s1, String s2, String s3 ) {
		a( activity, s1, s2, s3 );
		b();
	}

	public void b() {
		if ( c_3 != null && !c_3.isFinishing() ) {
			if ( a().i() ) {
				a_2.a( "FloatWindowManager", "smallWindow is auto hide" );
				if ( com.huawei.hms.support.api.game.a.c.a().a( c_3 ) ) {
					com.huawei.hms.support.api.game.a.c.a().a( new n( this ) );
				}
			} else {
				a_2.a( "FloatWindowManager", "createSmallWindow" );
				ab.a( c_3 );
				e( c_3 );
				if ( g == null ) {
					g = l();
					g.gravity = 51;
					g.x = d();
					g.y = e();
					g.setTitle( "com.huawei.hms.game.circle" );
				}
				WindowManager manager = c( d( c_3 ) );
				synchronized ( o ) {
					if ( b != null ) {
						a_2.a( "FloatWindowManager", "smallWindow has exits" );
					} else {
						b = new u( c_3 );
						b.a( g );
						b.a();
						a_2.a( "FloatWindowManager", "add small window:" + g.x + "," + g.y );
						c_3.runOnUiThread( new o( this, manager ) );
						com.huawei.hms.support.api.game.b.a.a().a( "finishBuoyDialog", new p( this ) );
						com.huawei.hms.support.api.game.b.h.c().b( q );
						com.huawei.hms.support.api.game.b.h.c().a( p );
					}
				}
			}
		} else {
			a_2.d( "FloatWindowManager", "context is null" );
		}
	}

	public void a( Activity activity ) {
		a( false );
		if ( n ) {
			com.huawei.hms.support.api.game.a.c.a().b();
		}
		synchronized ( o ) {
			if ( b != null ) {
				activity.runOnUiThread( new q( this, activity ) );
			}
			return;
		}
	}

	public void c() {
		a( c_3 );
	}

	public void a( Context context, int i ) {
		com.huawei.hms.support.api.game.b.h.c().a( context, new b(), i, d_2, e, a_3 );
		com.huawei.hms.support.api.game.b.h.c().a( new c() );
	}

	public void a( Context context ) {
		if ( new com.huawei.hms.c.g( context ).b( "com.huawei.gamebox" ) >= f ) {
			com.huawei.hms.support.api.game.b.h.c().a( context, new a(), d_2, e, a_3 );
		}
	}

	public void b( Context context ) {
		if ( new com.huawei.hms.c.g( context ).b( "com.huawei.gamebox" ) >= f ) {
			com.huawei.hms.support.api.game.b.h.c().b( context, r, d_2, e, a_3 );
		} else {
			a().a( 0 );
		}
	}

	void a( String s1 ) {
		try {
			int i = new JSONObject( s1 ).getInt( "isNeedRed" );
			a_2.a( "FloatWindowManager", "getBuoyRedInfo isNeedRed:" + i );
			a().l = i;
			Message message = new Message();
			message.what = 2;
			k_2.sendMessage( message );
		} catch ( JSONException e ) {
			a_2.a( "FloatWindowManager", "getBuoyRedInfo resp exception", e );
		} catch ( IllegalArgumentException e ) {
			a_2.a( "FloatWindowManager", "getBuoyRedInfo resp exception", e );
		}
	}

	public int d() {
		float b1 = aa.a( c_3 ).b();
		return b1 > 0.0F ? ( int ) ( b1 * ab.f( c_3 ) ) : ab.d( c_3 );
	}

	public int e() {
		float a1 = aa.a( c_3 ).a();
		return a1 >= 0.0F ? ( int ) ( a1 * ab.b( c_3 ) ) - ab.a( ( Context ) c_3 ) : ab.c( c_3 );
	}

	void a( int i, String s1 ) {
		a_2.b( "FloatWindowManager", "finishGameboxBuoy onResult result:" + i + ", data:" + s1 );
		if ( i == 0 && !TextUtils.isEmpty( s1 ) ) {
			try {
				switch ( new JSONObject( s1 ).getInt( "retCode" ) ) {
				case 0:
					com.huawei.hms.support.api.game.b.a.a().b();
					break;
				case 2:
					Message message = new Message();
					message.what = 1;
					k_2.sendMessage( message );
					j = false;
					break;
				default:
					break;
				}
			} catch ( JSONException e ) {
				a_2.a( "FloatWindowManager", "finishGameboxBuoy onResult JSONException:", e );
			}
		}
	}

	WindowManager c( Context context ) {
		return ( WindowManager ) context.getSystemService( "window" );
	}

	final Context d( Context context ) {
		return context;
	}

	final void m() {
		if ( b != null ) {
			b.a( l == 0 );
		}
	}

	public void a( boolean i ) {
		a_2.a( "FloatWindowManager", "setRequestShow:" + this.i );
		this.i = i;
	}

	public void a( int l1 ) {
		l = l1;
		m();
	}

	public int f() {
		return f;
	}

	public void b( int f ) {
		this.f = f;
	}

	public boolean g() {
		return j;
	}

	public boolean h() {
		return m;
	}

	public void b( boolean m1 ) {
		m = m1;
	}

	public boolean i() {
		return n;
	}

	public void c( boolean n1 ) {
		n = n1;
	}

	public void j() {
		k();
		Message message = new Message();
		message.what = 1;
		k_2.sendMessage( message );
	}

	public void k() {
		j = false;
		l = -1;
	}

	private void e( Context context ) {
		k_2 = new s( this, context.getMainLooper() );
	}

	private class c implements com.huawei.hms.support.api.game.b.a.a_2 {
		@Override
		public void a( int i, String s1 ) {
			if ( !TextUtils.isEmpty( s1 ) ) {
				a_2.a( "FloatWindowManager", "[switchGameSubAccount] result:" + s1 );
				com.huawei.hms.support.api.game.c.c.a().a( k.this.c_3, "hms.game.sp.playerId", s1 );
				com.huawei.hms.support.api.game.ui.a.a.a().c( null );
			}
		}
	}

	private class a implements com.huawei.hms.support.api.game.b.q.a {
		@Override
		public void a( int i, String s1 ) {
			k.this.a( i, s1 );
		}
	}

	class b implements com.huawei.hms.support.api.game.b.q.a {
		private b() {
		}

		@Override
		public void a( int i, String s1 ) {
			a_2.b( "FloatWindowManager", "showGameboxBuoyWindow onResult:" + i + ", data:" + s1 );
			if ( i == 0 && !TextUtils.isEmpty( s1 ) ) {
				try {
					int i1 = new JSONObject( s1 ).getInt( "retCode" );
					com.huawei.hms.support.api.game.c.a.a().a( k.this.c_3, "15150107",
							com.huawei.hms.support.api.game.c.d.a() + "|" + com.huawei.hms.support.api.game.c.d.b()
									+ "|" + i1 );
					switch ( i1 ) {
					case 0:
						k.this.j = true;
						Message messageForShow = new Message();
						messageForShow.what = 1;
						k.this.k_2.sendMessage( messageForShow );
						break;
					case 2:
						k.this.j = false;
						Message message = new Message();
						message.what = 1;
						k.this.k_2.sendMessage( message );
						break;
					default:
						break;
					}
				} catch ( JSONException e ) {
					a_2.a( "FloatWindowManager", "showGameboxBuoyWindow onResult JSONException:", e );
				}
			}
			if ( i == 10 ) {
				a_2.d( "FloatWindowManager", "Bind higame failed." );
				if ( k.this.c_3 != null ) {
					k.this.c_3.runOnUiThread( new t( this ) );
				}
			}
		}
	}
}
