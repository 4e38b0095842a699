package com.zensatra.jzmy;

import android.os.Bundle;
import android.os.Looper;

import com.game.framework.HuaweiWrapper;
import com.sun.net.httpserver.HttpServer;
import com.zensatra.jzmy.plugin.GameAndroid;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.GameServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app as its launcher does, with the game server's stand-in running. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest
{
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;
	private final List<HttpServer> servers = new ArrayList<>();

	// Clears the app's statics, which outlive a test, and builds the activity without running it
	protected ActivityController<MainActivity> build()
	{
		HuaweiWrapper.release();
		GameAndroid.IS_INIT_GAME = false;
		MainActivity.initOK = false;
		GameServer.start(meta().getString("order_url"));
		controller = Robolectric.buildActivity(MainActivity.class);
		return controller;
	}

	protected MainActivity start()
	{
		activity = build().setup().get();
		idle();
		return activity;
	}

	@After
	public void stopApp()
	{
		if (controller != null) controller.pause().stop().destroy();
		for (HttpServer s : servers) s.stop(0);
	}

	protected static Bundle meta()
	{
		return shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo("com.zensatra.jzmy.huawei").applicationInfo.metaData;
	}

	protected static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected String lastUrl()
	{
		return shadowOf(controller.get().getWebView()).getLastLoadedUrl();
	}

	// Runs the main looper until done, for 10 s at most (answers come from other threads)
	protected static void await(BooleanSupplier done) throws InterruptedException
	{
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++)
		{
			Thread.sleep(20);
			idle();
		}
	}

	// Waits for the page to be called as Main.instance.<call>
	protected void assertPage(String call) throws InterruptedException
	{
		String url = "javascript:Main.instance." + call;
		await(() -> url.equals(lastUrl()));
		assertEquals(url, lastUrl());
	}

	// A server on this machine that answers each request with body, noting the paths asked
	protected String replyServer(String body, List<String> paths) throws IOException
	{
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		s.createContext("/", x -> {
			paths.add(x.getRequestURI().getPath());
			byte[] b = body.getBytes(StandardCharsets.UTF_8);
			x.sendResponseHeaders(200, b.length);
			x.getResponseBody().write(b);
			x.close();
		});
		s.start();
		servers.add(s);
		return "http://127.0.0.1:" + s.getAddress().getPort();
	}
}
