/*
 * Hosts the game in a portrait WebView that keeps the screen on, and exposes itself as a static
 * instance that the WebView clients reach through getActivity. onCreate stores the instance,
 * resolves the game URL and inflates the layout. init then wires the clients, the settings and two
 * JavaScript bridges, and calls restartGame, which loads the URL only when
 * GameAndroid.IS_INIT_GAME also allows it. Popup WebViews are kept as a stack: back presses unwind
 * the newest popup first, and otherwise two presses within a second ask the page to exit.
 * Lifecycle callbacks are forwarded to PluginManager, pause and resume are also reported to page
 * script, and the error and game views are switched by visibility.
 */
package com.zensatra.jzmy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zensatra.jzmy.huawei.R;
import com.zensatra.jzmy.kit.JzmySystemKit;
import com.zensatra.jzmy.kit.LogKit;
import com.zensatra.jzmy.plugin.GameAndroid;
import com.zensatra.jzmy.plugin.PluginManager;
import com.zensatra.jzmy.scriptinterface.JavaScriptInterface;
import com.zensatra.jzmy.scriptinterface.PluginScriptInterface;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class MainActivity extends Activity
{
    /**
     * Resolved in initConfig and reused by the reload button and restartGame.
     */
    public static String         url              = null;
    /**
     * Set in onCreate before init runs, so callbacks fired during setup already find the activity.
     */
    private static MainActivity s_instance        = null;
    /**
     * Set at the end of init; until then restartGame does nothing.
     */
    public static boolean        initOK           = false;
    private WebView             webView;
    /**
     * Read and reset by JzmyWebViewClient.doUpdateVisitedHistory.
     */
    public boolean              needClearHistory = false;
    /**
     * Time in milliseconds of the last back press that showed the exit tip.
     */
    private long                backKeyDownLastTime = 0;
    
	/**
	 * Popup WebViews, newest last; created in onCreate before init.
	 */
	private ArrayList<WebView> webViewList = null;
	
	public static MainActivity getActivity()
	{
		return s_instance;
	}

	@SuppressLint("JavascriptInterface")
    private void init()
    {
        // Makes the WebView visible and hides the disconnect view before the first load.
        showGamePage();
        LogKit.debug("appUrl: url=" + url);

        Button btn = (Button) findViewById(R.id.btnReload);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                WebView wv = (WebView) findViewById(R.id.webview);
                MainActivity activity = MainActivity.this;
                // The flag is set before loadUrl so that the history entry this reload creates
                // triggers the clear.
                activity.needClearHistory = true;
                wv.loadUrl(MainActivity.url);
                activity.showGamePage();
            }
        });

		webView = (WebView) findViewById(R.id.webview);

        webView.setWebViewClient(new JzmyWebViewClient());
        webView.setWebChromeClient(new JzmyWebChromeClient());
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v)
			{
				// Consuming the long click suppresses the WebView's default long-press behaviour.
				return true;
			}
		});

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			WebView.setWebContentsDebuggingEnabled(true);
		}

		initWebSettings(webView);

		// "android" and "appstore" are the global names page script uses to reach these bridge
		// objects.
		webView.addJavascriptInterface(new JavaScriptInterface(this), "android");
		webView.addJavascriptInterface(new PluginScriptInterface(this), "appstore");

        initOK = true;
        // The game page loads here only if GameAndroid.IS_INIT_GAME is already true.
        restartGame();
	}

    private void initConfig()
    {
        url = getAppUrl();
        // Runs before init, so it completes before any page load starts.
        SaveRes.initBaseAssets(this);
    }
	
	@SuppressLint("SetJavaScriptEnabled")
	public static void initWebSettings(WebView webView)
	{
		WebSettings setting = webView.getSettings();
		webView.requestFocusFromTouch();

		setting.setJavaScriptEnabled(true);
		setting.setPluginState(WebSettings.PluginState.ON);
		setting.setUseWideViewPort(true);
		setting.setLoadWithOverviewMode(true);
		setting.setSupportZoom(false);
		setting.setDisplayZoomControls(false);
		setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		setting.supportMultipleWindows();
		// Without multiple-window support, the chrome client's onCreateWindow is never called.
		setting.setSupportMultipleWindows(true);
		setting.setDomStorageEnabled(true);
		setting.setDatabaseEnabled(true);
		setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
		setting.setAppCacheEnabled(false);
		setting.setDefaultTextEncodingName("UTF-8");

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			setting.setMediaPlaybackRequiresUserGesture(false);
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Remove the JavaScript interfaces the system registers by default
			webView.removeJavascriptInterface("accessibility");
			webView.removeJavascriptInterface("accessibilityTraversal");
			webView.removeJavascriptInterface("searchBoxJavaBridge_");
		}

		try
        {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            {
				// Called by reflection; any exception, such as a missing method, is printed and
				// the other settings stay applied.
				Method setAllowUniversalAccess = setting.getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
				if (null != setAllowUniversalAccess)
				{
                    LogKit.debug("setAllowUniversalAccess=" + setAllowUniversalAccess.toString());
					// Passing false keeps file: pages from reading content of other origins.
					setAllowUniversalAccess.invoke(setting, false);
				}
			}
		} catch (Exception e)
        {
			e.printStackTrace();
		}
	}
	
	public void exitForce()
	{
		try
        {
			// finish is followed by System.exit to end the process; the catch path still exits.
			this.finish();
			System.exit(0);
		} catch (Exception e)
        {
			System.exit(0);
		}
	}
	
	// 获取正式环境Url
	public String getAppUrl()
	{
		String appUrl = JzmySystemKit.getCustomParam("app_url");
		if(appUrl == null || "".equals(appUrl))
		{
			String ad_id = JzmySystemKit.getCustomParam("ad_id");
			// Example: ad_id "x123" gives "?ad_id=123", since substring(1) drops the first
			// character; with no ad_id the query is empty.
			String adIdQuery = ad_id == null || "".equals(ad_id) ? "" : "?ad_id=" + ad_id.substring(1);
			appUrl = this.getString(R.string.app_url) + adIdQuery;
		}
		return appUrl;
	}
	
	public WebView getWebView()
	{
		return this.webView;
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		PluginManager.onActivityResult(requestCode, resultCode, intent);
		super.onActivityResult(requestCode, resultCode, intent);
	}
	
	public void onBackPressed()
	{
		PluginManager.onBackPressed();
		super.onBackPressed();
	}
	
	public void onConfigurationChanged(Configuration newConfig)
	{
		PluginManager.onConfigurationChanged(newConfig);
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		PluginManager.init(this, savedInstanceState);
        s_instance = this;

        // 初始化配置
        initConfig();

        webViewList = new ArrayList<>();
        setContentView(R.layout.activity_main);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        init();
		
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
	
	public void onDestroy()
    {
		PluginManager.onDestroy();
		
		// The main view is detached from rootLayout before destroy, while popups are only
		// destroyed.
		WebView webView = (WebView) findViewById(R.id.webview);
        if (null != webView)
        {
            RelativeLayout layout = (RelativeLayout) findViewById(R.id.rootLayout);
            if (null != layout)
            {
                layout.removeView(webView);
            }
            webView.destroy();
        }
        for (WebView popup : webViewList)
        {
            popup.destroy();
        }

		super.onDestroy();
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean ret = true;
		WebView webView;
		
		// Example: with popups [A, B], if B cannot go back it is removed, detached and destroyed,
		// and the next back press targets A.
		if(webViewList.size() > 0 && KeyEvent.KEYCODE_BACK == keyCode)
		{	
			int lastIndex = webViewList.size() - 1;
			webView =  webViewList.get(lastIndex);
			if(webView.canGoBack())
			{
				webView.goBack();
			}
			else
			{
				webViewList.remove(lastIndex);

                // 销毁创建的WebView
                ((ViewGroup) webView.getParent()).removeView(webView);
                webView.removeAllViews();
                webView.destroy();
            }
		}
		else
		{
            if (KeyEvent.KEYCODE_BACK == keyCode)
            {
                long curTime = System.currentTimeMillis();
                // Example: a press at 10000 ms shows the tip, a press at 10600 ms asks the page to
                // exit, and a press at 11200 ms shows the tip again, because only the tip path
                // updates the stored time.
                if (curTime - backKeyDownLastTime < 1000)
                {
                    getWebView().loadUrl("javascript:Main.instance.exitListener()");
                }
                else
                {
                    backKeyDownLastTime = curTime;
                    Toast.makeText(getApplicationContext(), R.string.exit_tip, Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                // Keys other than back keep the default handling.
                ret = super.onKeyDown(keyCode, event);
            }
		}
		
		return ret;
	}
	
	protected void onNewIntent(Intent intent)
	{
		PluginManager.onNewIntent(intent);
		super.onNewIntent(intent);
	}
	
	protected void onPause()
	{
		// The page learns of pause and resume by having Main.instance.onPauseOrResume called
		// through a javascript: URL.
		getWebView().loadUrl("javascript:Main.instance.onPauseOrResume(\"onPause\")");
		PluginManager.onPause();
		super.onPause();
	}
	
	protected void onRestart()
	{
		PluginManager.onRestart();
		super.onRestart();
	}
	
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		PluginManager.onRestoreInstanceState(savedInstanceState);
		super.onRestoreInstanceState(savedInstanceState);
	}
	
	protected void onResume() 
	{
		getWebView().loadUrl("javascript:Main.instance.onPauseOrResume(\"onResume\")");
		PluginManager.onResume();
		super.onResume();
	}
	
	protected void onSaveInstanceState(Bundle outState)
	{
		PluginManager.onSaveInstanceState(outState);
		super.onSaveInstanceState(outState);
	}
	
	protected void onStart()
	{
		PluginManager.onStart();
		super.onStart();
	}
	
	protected void onStop()
	{
		PluginManager.onStop();
		super.onStop();
	}
	
	public boolean onTouchEvent(MotionEvent event)
	{
		return super.onTouchEvent(event);
	}

	public void pushWebView(WebView webView)
	{
		webViewList.add(webView);
	}

    // 显示错误页面
    public void showErrorPage()
    {
        WebView wv = (WebView) findViewById(R.id.webview);
        // Loading about:blank replaces the failed page before the view is hidden.
        wv.loadUrl("about:blank");
        wv.setVisibility(View.INVISIBLE);

        LinearLayout layout = (LinearLayout) findViewById(R.id.disconnectView);
        layout.setVisibility(View.VISIBLE);
    }

    // 显示游戏页面
    public void showGamePage()
    {
        WebView wv = (WebView) findViewById(R.id.webview);
        wv.setVisibility(View.VISIBLE);

        LinearLayout layout = (LinearLayout) findViewById(R.id.disconnectView);
        layout.setVisibility(View.INVISIBLE);
    }

	// 重启游戏
	public void restartGame()
	{
		// Both flags must be true, so the load waits for init and for the game flag.
		if (initOK && GameAndroid.IS_INIT_GAME)
        {
            webView.loadUrl(url);
        }
	}
}
