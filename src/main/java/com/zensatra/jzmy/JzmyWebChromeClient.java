/*
 * Supplies the WebView's browser-level callbacks for the game. It writes JavaScript console output
 * to the debug log and decodes a default video poster once, then caches it. It handles new-window
 * requests by stacking a full-screen WebView over the activity and registering it with
 * MainActivity.pushWebView, so the back key can later unwind it. The same client instance is
 * attached to each such popup, so the cached poster is shared. App-cache quota requests get twice
 * the required size, and alert, confirm, prompt and title events keep the default behaviour.
 */
package com.zensatra.jzmy;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.zensatra.jzmy.js.JsCallJava;
import com.zensatra.jzmy.kit.LogKit;

public class JzmyWebChromeClient extends WebChromeClient
{
    private Bitmap     mDefaultVideoPoster = null;
	private JsCallJava mJsCallJava = new JsCallJava();
	
	@Override
	public Bitmap getDefaultVideoPoster()
	{
        // The bitmap is decoded on the first call only and reused after that; if decoding yields
        // null, the next call tries again.
        if (mDefaultVideoPoster == null)
        {
            MainActivity activity = MainActivity.getActivity();
            Resources   resources = activity.getResources();
            mDefaultVideoPoster = BitmapFactory.decodeResource(resources, 1);
            return mDefaultVideoPoster;
        }

        return mDefaultVideoPoster;
	}
	
	@Override
	public boolean onConsoleMessage(ConsoleMessage cm)
	{
		LogKit.debug("ConsoleMessage " + cm.message() + " -- From line " + cm.lineNumber() + " of " + cm.sourceId());
		// Returning true marks the message as handled, so the WebView does not log it a second
		// time.
		return true;
	}
	
	@Override
	public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg)
	{
        MainActivity original  = MainActivity.getActivity();
        // The popup gets the same settings as the main view and its own JzmyWebViewClient, so its
        // links follow the same routing rules.
        WebView      webView   = new WebView(original);
        MainActivity.initWebSettings(webView);
        webView.setWebViewClient(new JzmyWebViewClient());
        webView.setWebChromeClient(this);
        original.addContentView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Registering the popup lets MainActivity.onKeyDown send back presses to it first and
        // destroy it when it has no history left.
        original.pushWebView(webView);
        // The transport hands the new WebView back to the page that asked for it; sendToTarget
        // must follow setWebView, or the opener receives no window.
        WebView.WebViewTransport    transport    = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(webView);
        resultMsg.sendToTarget();
        return true;
	}
	
	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result)
	{
		return super.onJsAlert(view, url, message, result);
	}
	
	@Override
	public boolean onJsConfirm(WebView view, String url, String message, JsResult result)
	{
		return super.onJsConfirm(view, url, message, result);
	}
	
	@Override
	public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result)
	{
		return super.onJsPrompt(view, url, message, defaultValue, result);
	}
	
	@Override
	public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater)
	{
		// Example: a request needing 5 MB is granted a 10 MB quota.
		quotaUpdater.updateQuota(requiredStorage*2);
	}
	
	@Override
	public void onReceivedTitle(WebView view, String title)
	{
		super.onReceivedTitle(view, title);
	}
}
