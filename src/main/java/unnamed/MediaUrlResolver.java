package unnamed;

import com.selrovel.protocol.media.MediaIdEncodingException;
import com.selrovel.protocol.media.MediaIdManager;

/** The resource (link) that a media id stands for. */
public final class MediaUrlResolver {
    private MediaUrlResolver() {
    }

    public static String resolveResourceId(String mediaId) {
        try {
            return MediaIdManager.transferToHttpUrl(mediaId);
        } catch (MediaIdEncodingException e) {
            return mediaId;
        }
    }

    /** The media id of a media link ("http://localhost/media/<key>" is "@<key>"); other texts as they are. */
    public static String toMediaId(String url) {
        String host = "http://localhost/media/";
        return url != null && url.startsWith(host) ? "@" + url.substring(host.length()) : url;
    }

    /** The parts of a media id, or null when it is not one. */
    public static com.selrovel.protocol.media.MediaId parseMediaId(String mediaId) {
        return com.selrovel.protocol.media.MediaId.parse(mediaId);
    }
}
