/*
 * Keeps a reference to the activity and offers the page no methods.
 */
package com.zensatra.jzmy.scriptinterface;

import com.zensatra.jzmy.MainActivity;

public class JavaScriptInterface
{
	private MainActivity activity;

	public JavaScriptInterface(MainActivity activity)
	{
		this.activity = activity;
	}
}
