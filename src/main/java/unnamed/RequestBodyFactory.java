/*
 * Builds an OkHttp request body from a media type and a string by passing both to
 * RequestBody.create.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** HTTP request bodies, through OkHttp. */
public final class RequestBodyFactory {
    private RequestBodyFactory() {
    }

    public static RequestBody create(MediaType type, String content) {
        return RequestBody.create(type, content);
    }
}
