/*
 * Serves WebView requests from the packaged assets. initBaseAssets records each asset file path,
 * and cacheRes answers only when a URL's path is among them. Before initBaseAssets runs, the set
 * is empty and every request falls through to the network.
 */
package com.zensatra.jzmy;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class SaveRes
{
	private static Set<String> baseAssets = new HashSet<>();

	// Note the files that the packaged assets hold
	public static void initBaseAssets(Context context)
	{
		try
		{
			listAssets(context.getAssets(), "");
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	private static void listAssets(AssetManager am, String dir) throws IOException
	{
		for (String name : am.list(dir))
		{
			String path = dir.isEmpty() ? name : dir + "/" + name;
			String[] sub = am.list(path);
			// A name with children is a directory and is walked. Anything else, including an empty
			// directory, is stored as a file path.
			if (sub != null && sub.length > 0)
			{
				listAssets(am, path);
			}
			else
			{
				baseAssets.add(path);
			}
		}
	}

	// Serve from the assets when they have the file, else null (the view loads it)
	public static WebResourceResponse cacheRes(Context context, String url)
	{
		String path = Uri.parse(url).getPath();
		if (path == null || !baseAssets.contains(path = path.replaceFirst("^/", "")))
		{
			return null;
		}
		try
		{
			String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
			return new WebResourceResponse(mime, "UTF-8", context.getAssets().open(path));
		} catch (IOException e)
		{
			return null;
		}
	}
}
