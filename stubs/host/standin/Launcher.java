// Launcher for README's start command: does Android's part of starting the app under Robolectric
// (the launcher activity through create, start and resume), with the game server's stand-in running.
package standin;

import android.content.pm.PackageManager;
import android.os.Looper;

import com.zensatra.jzmy.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		GameServer.start(pm.getApplicationInfo("com.zensatra.jzmy.huawei", PackageManager.GET_META_DATA).metaData.getString("order_url"));
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("game view loads: " + shadowOf(activity.getWebView()).getLastLoadedUrl());
	}
}
