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
}
