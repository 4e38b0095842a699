/*
 * Reads one string from the manifest meta-data, using the main activity's package manager.
 */
package com.zensatra.jzmy.kit;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.zensatra.jzmy.MainActivity;

public class JzmySystemKit
{
	// Manifest meta-data string, or null
	public static String getCustomParam(String key)
	{
		Context ctx = MainActivity.getActivity();
		try
		{
			Bundle meta = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA).metaData;
			// Bundle.getString also gives null when the value is stored as another type, such as
			// an integer.
			return meta == null ? null : meta.getString(key);
		} catch (PackageManager.NameNotFoundException e)
		{
			return null;
		}
	}
}
