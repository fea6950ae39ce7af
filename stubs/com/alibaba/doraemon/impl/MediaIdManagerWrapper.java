// Stand-in for the base framework's media-id helper (the maker's outside code): hands on to the
// app's own MediaIdManager.
package com.alibaba.doraemon.impl;

import com.selrovel.protocol.media.MediaIdEncodingException;
import com.selrovel.protocol.media.MediaIdManager;

public final class MediaIdManagerWrapper {
    private MediaIdManagerWrapper() {
    }

    /** Whether the text is a media id ("@" and a key). */
    public static boolean isMediaIdUri(String uri) {
        return MediaIdManager.getMediaIdVersion(uri) == 2;
    }

    public static String transferToHttpUrl(String mediaId) throws MediaIdEncodingException {
        return MediaIdManager.transferToHttpUrl(mediaId);
    }
}
