package unnamed;

import okhttp3.MediaType;

/** HTTP media types, through OkHttp. */
public final class MediaTypes {
    private MediaTypes() {
    }

    public static MediaType parse(String type) {
        return MediaType.parse(type);
    }
}
