package com.huawei.hms.support.api.game.a;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

// shake to show: listens to the accelerometer and calls back on a shake
class c {
	private static final c a_3 = new c();

	private SensorManager b_2;

	private SensorEventListener c_2;

	static c a() {
		return a_3;
	}

	// whether the device has an accelerometer
	boolean a( Context context ) {
		b_2 = ( SensorManager ) context.getSystemService( Context.SENSOR_SERVICE );
		return b_2 != null && b_2.getDefaultSensor( Sensor.TYPE_ACCELEROMETER ) != null;
	}

	void a( n listener ) {
		b();
		c_2 = new SensorEventListener() {
			@Override
			public void onSensorChanged( SensorEvent event ) {
				for ( float v : event.values ) {
					if ( Math.abs( v ) > 15 ) {
						b();
						listener.run();
						return;
					}
				}
			}

			@Override
			public void onAccuracyChanged( Sensor sensor, int accuracy ) {
			}
		};
		b_2.registerListener( c_2, b_2.getDefaultSensor( Sensor.TYPE_ACCELEROMETER ), SensorManager.SENSOR_DELAY_UI );
	}

	void b() {
		if ( c_2 != null ) {
			b_2.unregisterListener( c_2 );
			c_2 = null;
		}
	}
}
