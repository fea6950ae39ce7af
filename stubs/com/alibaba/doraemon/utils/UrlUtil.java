// Stand-in for the base framework's (com.alibaba.doraemon) URL helpers: outside code.
package com.alibaba.doraemon.utils;

import android.net.Uri;

public class UrlUtil {
    /** The url with the query parameter added; a null value leaves it as it is. */
    public static String addParam(String url, String key, String value) {
        if (url == null || key == null || value == null) {
            return url;
        }
        return Uri.parse(url).buildUpon().appendQueryParameter(key, value).build().toString();
    }
}
