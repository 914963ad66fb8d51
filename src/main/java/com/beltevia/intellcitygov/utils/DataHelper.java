/*
 * Lets a WebView serve a network resource from assets when an asset has the same name as the URL's
 * last path segment. For example, a URL whose path is /js/app.js with query v=2 maps to the asset
 * app.js, because the query is not part of the segment.
 */
package com.beltevia.intellcitygov.utils;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import com.beltevia.intellcitygov.ICApplication;

import java.io.IOException;
import java.io.InputStream;

/**
 * WebView 资源替换：assets 中有同名文件的网络资源改用本地文件
 */
public class DataHelper {

    public boolean hasLocalResource(String url) {
        String name = fileName(url);
        if (name == null) {
            return false;
        }
        try {
            // Opening the asset proves it exists; closing it right away avoids leaking the stream.
            ICApplication.INSTANCE.getAssets().open(name).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public WebResourceResponse getReplacedWebResourceResponse(Context context, String url) {
        String name = fileName(url);
        if (name == null) {
            return null;
        }
        try {
            // The open stream is handed to the WebView inside the response and is not closed here.
            InputStream in = context.getAssets().open(name);
            String ext = MimeTypeMap.getFileExtensionFromUrl(name);
            // The MIME type comes from the file extension and may be null for unknown extensions.
            return new WebResourceResponse(MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext), "utf-8", in);
        } catch (IOException e) {
            return null;
        }
    }

    private static String fileName(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        // Returns null when the URL has no path segment, so both callers report that no
        // replacement exists.
        return name == null || name.isEmpty() ? null : name;
    }
}
