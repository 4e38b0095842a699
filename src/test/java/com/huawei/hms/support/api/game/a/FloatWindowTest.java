/*
 * Robolectric test of the floating buoy. It checks that the buoy follows the activity's pause and
 * resume, that the red dot shows or hides as a reply says, and that a click ends in the click-fail
 * toast.
 */
package com.huawei.hms.support.api.game.a;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.zensatra.jzmy.AppTest;
import com.zensatra.jzmy.huawei.R;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import static org.junit.Assert.*;

public class FloatWindowTest extends AppTest
{
	private View circle()
	{
		// The buoy is the window-manager view titled com.huawei.hms.game.circle. The search
		// returns null when no such view is attached.
		for (View v : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews())
		{
			if ("com.huawei.hms.game.circle".equals(((WindowManager.LayoutParams) v.getLayoutParams()).getTitle()))
			{
				return v;
			}
		}
		return null;
	}

	@Test
	public void floatWindowFollowsTheActivityAndTheGamebox()
	{
		start();
		assertNotNull(circle());
		controller.pause();
		assertNull(circle());
		controller.resume();
		idle();
		View window = circle();
		assertNotNull(window);

		// Child 1 is the red dot, since u.a() adds the icon first.
		View redDot = ((ViewGroup) window).getChildAt(1);
		// isNeedRed 1 is expected to show the dot and 0 to hide it, once posted work has run.
		new r(k.a()).a(0, "{\"isNeedRed\":1}");
		idle();
		assertEquals(View.VISIBLE, redDot.getVisibility());
		new r(k.a()).a(0, "{\"isNeedRed\":0}");
		idle();
		assertEquals(View.GONE, redDot.getVisibility());

		window.performClick();
		idle();
		assertEquals(activity.getString(R.string.hms_game_floatwindow_click_fail_toast), ShadowToast.getTextOfLatestToast());
	}
}
