package com.selrovel.protocol.media;

/** The parts of a media id "@<key>": a picture's key may end with its size, "_<width>x<height>". */
public final class MediaId {
    private final String key;
    private final long width;
    private final long height;

    private MediaId(String key, long width, long height) {
        this.key = key;
        this.width = width;
        this.height = height;
    }

    /** Null when the text is not a media id. */
    public static MediaId parse(String mediaId) {
        if (mediaId == null || mediaId.length() < 2 || mediaId.charAt(0) != '@') {
            return null;
        }
        String key = mediaId.substring(1);
        java.util.regex.Matcher size = java.util.regex.Pattern.compile("_(\\d+)x(\\d+)(\\.\\w+)?$").matcher(key);
        return size.find() ? new MediaId(key, Long.parseLong(size.group(1)), Long.parseLong(size.group(2)))
                : new MediaId(key, 0, 0);
    }

    public long getWidth() {
        return width;
    }

    public long getHeight() {
        return height;
    }
}
