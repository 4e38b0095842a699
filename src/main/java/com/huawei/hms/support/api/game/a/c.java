/*
 * Single shared instance. a(Context) fetches the sensor manager and must run before a(n), which
 * registers one accelerometer listener. The first strong reading removes that listener and runs
 * the callback, and b() removes it at any time.
 */
package com.huawei.hms.support.api.game.a;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

// shake to show: listens to the accelerometer and calls back on a shake
class c {
	private static final c instance = new c();

	private SensorManager sensorManager;

	private SensorEventListener sensorListener;

	static c a() {
		return instance;
	}

	// whether the device has an accelerometer
	boolean a( Context context ) {
		sensorManager = ( SensorManager ) context.getSystemService( Context.SENSOR_SERVICE );
		return sensorManager != null && sensorManager.getDefaultSensor( Sensor.TYPE_ACCELEROMETER ) != null;
	}

	void a( n listener ) {
		b();
		sensorListener = new SensorEventListener() {
			@Override
			public void onSensorChanged( SensorEvent event ) {
				for ( float v : event.values ) {
					// Readings are in m/s². At rest, gravity gives about 9.8 on one axis, which is
					// below 15, so only a jolt triggers.
					if ( Math.abs( v ) > 15 ) {
						// Unregisters before running, so one shake runs the callback only once.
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
		sensorManager.registerListener( sensorListener, sensorManager.getDefaultSensor( Sensor.TYPE_ACCELEROMETER ), SensorManager.SENSOR_DELAY_UI );
	}

	void b() {
		if ( sensorListener != null ) {
			sensorManager.unregisterListener( sensorListener );
			sensorListener = null;
		}
	}
}
