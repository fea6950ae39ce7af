package com.selrovel.protocol.media;

/**
 * Media ids (an "@" and the stored file's key) and the links that serve them. The media host is
 * this machine.
 */
public final class MediaIdManager {
    static final String MEDIA_HOST = "http://localhost/media/";

    private MediaIdManager() {
    }

    /** The HTTP link of a media id; a link is handed back as it is. */
    public static String transferToHttpUrl(String mediaId) throws MediaIdEncodingException {
        if (mediaId != null && (mediaId.startsWith("http://") || mediaId.startsWith("https://"))) {
            return mediaId;
        }
        if (mediaId == null || mediaId.length() < 2 || mediaId.charAt(0) != '@') {
            throw new MediaIdEncodingException("not a media id: " + mediaId);
        }
        return MEDIA_HOST + mediaId.substring(1);
    }

    /** A share link whose media ids become HTTP links; other links stay as they are. */
    public static String convertToUrl(String url) throws MediaIdEncodingException {
        return transferToHttpUrl(url);
    }

    /** The version of a media id: 2 for a media id ("@" and its key), 0 for a plain link, -1 for neither. */
    public static int getMediaIdVersion(String mediaId) {
        if (mediaId == null || mediaId.length() < 2) {
            return -1;
        }
        if (mediaId.charAt(0) == '@') {
            return 2;
        }
        return mediaId.startsWith("http://") || mediaId.startsWith("https://") ? 0 : -1;
    }

    /** Whether the text is a media id ("@" and a key). */
    public static boolean isMediaIdString(String text) {
        return getMediaIdVersion(text) == 2;
    }
}
