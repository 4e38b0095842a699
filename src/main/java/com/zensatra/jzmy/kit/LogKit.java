/*
 * Writes debug messages to the Android log under the tag jzmy.
 */
package com.zensatra.jzmy.kit;

import android.util.Log;

public class LogKit
{
	public static void debug(String msg)
	{
		Log.d("jzmy", msg);
	}
}
