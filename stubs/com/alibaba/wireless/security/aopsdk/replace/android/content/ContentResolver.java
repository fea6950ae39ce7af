// Stand-in for the privacy-guard SDK's ContentResolver wrapper (the maker's outside code): each
// call hands on to Android's ContentResolver as it is.
package com.alibaba.wireless.security.aopsdk.replace.android.content;

import android.net.Uri;
import android.os.Bundle;

public final class ContentResolver {
    private ContentResolver() {
    }

    public static Bundle call(android.content.ContentResolver resolver, Uri uri, String method, String arg, Bundle extras) {
        return resolver.call(uri, method, arg, extras);
    }

    public static android.database.Cursor query(android.content.ContentResolver resolver, Uri uri, String[] projection,
            String selection, String[] selectionArgs, String sortOrder) {
        return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
    }
}
