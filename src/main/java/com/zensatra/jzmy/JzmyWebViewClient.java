/*
 * Decides how pages load and navigate in the game WebViews. http and https links load in place,
 * jsb: URLs act as commands to the activity, and any other scheme is handed to the system as a
 * VIEW intent. Every resource request first goes through SaveRes.cacheRes, which can answer with a
 * local response. A load error switches the activity to its disconnect page. A flag set by the
 * reload button clears back history once the reloaded page has been recorded.
 */
package com.zensatra.jzmy;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zensatra.jzmy.kit.LogKit;

public class JzmyWebViewClient extends WebViewClient
{
    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload)
    {
        super.doUpdateVisitedHistory(view, url, isReload);
        MainActivity activity = MainActivity.getActivity();
        // needClearHistory is set by MainActivity's reload button; resetting it here means history
        // is cleared once per reload, after the reloaded URL is recorded.
        if (activity.needClearHistory)
        {
            activity.needClearHistory = false;
            view.clearHistory();
        }
    }

    @Override
	public void onLoadResource(WebView view, String url)
	{
		super.onLoadResource(view, url);
	}
	
	@Override
	public void onPageFinished(WebView view, String url)
	{
		super.onPageFinished(view, url);
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		super.onPageStarted(view, url, favicon);
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String url)
	{
        // This loads about:blank into the main view and shows the disconnect layout; the reload
        // button switches back.
        MainActivity.getActivity().showErrorPage();
        super.onReceivedError(view, errorCode, description, url);
	}
	
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
	{
		// Reject pages with invalid certificates
		super.onReceivedSslError(view, handler, error);
	}
	
	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public WebResourceResponse shouldInterceptRequest(WebView view, String url)
	{
		// When cacheRes returns null, the WebView fetches the URL itself.
		return SaveRes.cacheRes(MainActivity.getActivity(), url);
	}
	
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        if (URLUtil.isNetworkUrl(url))
        {
            // Returning false lets the WebView load the http or https URL in place.
            return false;
        }

        Uri uri = Uri.parse(url.trim());
        if(uri.getScheme().equals("jsb"))
        {
            if(uri.getAuthority().equals("closeWebView"))
            {
                MainActivity.getActivity().exitForce();
            }
        } else
        {
            try
            {
                // Schemes such as tel: go to whatever app handles them; if none does, the
                // exception is only logged.
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                MainActivity activity = MainActivity.getActivity();
                activity.startActivity(intent);
            } catch (Exception e)
            {
                LogKit.debug(e.toString());
            }
        }
        // True stops the WebView from loading any non-network URL itself.
        return true;
    }
}
