package com.zensatra.jzmy;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.game.framework.IActivityCallback;
import com.game.framework.PluginWrapper;
import com.zensatra.jzmy.huawei.R;
import com.zensatra.jzmy.plugin.GameAndroid;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest
{
	private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

	@Test
	public void gameUrlLoadsOncePluginHasInited()
	{
		MainActivity a = build().create().start().resume().get();
		assertFalse(GameAndroid.IS_INIT_GAME);
		assertNotEquals(MainActivity.url, lastUrl());
		idle();
		assertTrue(GameAndroid.IS_INIT_GAME);
		assertEquals(a.getString(R.string.app_url), MainActivity.url);
		assertEquals(MainActivity.url, lastUrl());
	}

	@Test
	public void customParametersMakeTheGameUrl()
	{
		MainActivity a = start();
		meta().putString("ad_id", "a42");
		assertEquals(a.getString(R.string.app_url) + "?ad_id=42", a.getAppUrl());
		meta().putString("app_url", "https://cdn.game.example/play.html");
		assertEquals("https://cdn.game.example/play.html", a.getAppUrl());
	}

	@Test
	public void loadErrorShowsErrorPageAndReloadShowsGame()
	{
		MainActivity a = start();
		WebView wv = a.getWebView();
		WebViewClient client = shadowOf(wv).getWebViewClient();
		client.onReceivedError(wv, WebViewClient.ERROR_CONNECT, "offline", MainActivity.url);
		assertEquals(View.VISIBLE, a.findViewById(R.id.disconnectView).getVisibility());
		assertEquals(View.INVISIBLE, wv.getVisibility());

		a.findViewById(R.id.btnReload).performClick();
		assertEquals(View.INVISIBLE, a.findViewById(R.id.disconnectView).getVisibility());
		assertEquals(View.VISIBLE, wv.getVisibility());
		assertEquals(MainActivity.url, lastUrl());
		client.doUpdateVisitedHistory(wv, MainActivity.url, false);
		assertTrue(shadowOf(wv).wasClearHistoryCalled());
		assertFalse(a.needClearHistory);
	}

	@Test
	public void backKeyTipsThenCallsExitListenerAndGoesBackInPopups()
	{
		MainActivity a = start();
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
		assertEquals(a.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
		assertNotEquals("javascript:Main.instance.exitListener()", lastUrl());
		a.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		assertEquals("javascript:Main.instance.exitListener()", lastUrl());

		WebView popup = new WebView(a);
		a.pushWebView(popup);
		shadowOf(popup).setCanGoBack(true);
		a.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		assertEquals(1, shadowOf(popup).getGoBackInvocations());
		assertFalse(shadowOf(popup).wasDestroyCalled());
	}

	@Test
	public void networkLinksStayAndOtherSchemesOpenAView()
	{
		MainActivity a = start();
		WebViewClient client = shadowOf(a.getWebView()).getWebViewClient();
		assertFalse(client.shouldOverrideUrlLoading(a.getWebView(), "https://game.example/next.html"));
		assertNull(shadowOf(a).getNextStartedActivity());
		assertTrue(client.shouldOverrideUrlLoading(a.getWebView(), "market://details?id=game"));
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=game", intent.getDataString());
	}

	@Test
	public void popupWindowGetsItsOwnViewThatTheBackKeyCloses()
	{
		MainActivity a = start();
		WebView wv = a.getWebView();
		Message msg = Message.obtain(new Handler(Looper.getMainLooper()));
		msg.obj = wv.new WebViewTransport();
		assertTrue(shadowOf(wv).getWebChromeClient().onCreateWindow(wv, false, true, msg));
		WebView popup = ((WebView.WebViewTransport) msg.obj).getWebView();
		assertNotNull(popup);
		assertNotSame(wv, popup);
		assertNotNull(popup.getParent());
		assertTrue(shadowOf(popup).getWebViewClient() instanceof JzmyWebViewClient);
		assertFalse(wv.getSettings().getAllowUniversalAccessFromFileURLs());

		a.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertFalse(shadowOf(popup).wasDestroyCalled());
		a.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		assertTrue(shadowOf(popup).wasDestroyCalled());
		assertNull(popup.getParent());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void assetsServeRequestsTheyHold() throws Exception
	{
		MainActivity a = start();
		WebViewClient client = shadowOf(a.getWebView()).getWebViewClient();
		WebResourceResponse r = client.shouldInterceptRequest(a.getWebView(), "https://game.example/base/readme.txt");
		assertEquals("text/plain", r.getMimeType());
		byte[] expected = a.getAssets().open("base/readme.txt").readAllBytes();
		assertArrayEquals(expected, r.getData().readAllBytes());
		assertNull(client.shouldInterceptRequest(a.getWebView(), "https://game.example/base/missing.png"));
	}

	@Test
	public void pauseAndResumeReachThePageAndThePlugin()
	{
		start();
		List<String> calls = new ArrayList<>();
		PluginWrapper.setActivityCallback((IActivityCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IActivityCallback.class }, (p, m, args) -> calls.add(m.getName())));
		controller.pause();
		assertEquals("javascript:Main.instance.onPauseOrResume(\"onPause\")", lastUrl());
		controller.resume();
		assertEquals("javascript:Main.instance.onPauseOrResume(\"onResume\")", lastUrl());
		assertEquals(List.of("onPause", "onResume"), calls);
	}
}
