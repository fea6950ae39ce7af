package unnamed;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;

/** The photo kit's image loading, through the framework's image cache. */
public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /** Puts the local file in the image cache under the thumbnail's address. */
    public void preload(String thumbnailUrl, String localPath) {
        ImageMagician magician = (ImageMagician) Doraemon.getArtifact("IMAGE");
        if (magician != null) {
            magician.fillImage2Cache(thumbnailUrl, localPath);
        }
    }

    /** Loads the video's thumbnail ahead of its preview: the local file is cached under the thumbnail key. */
    public void preloadThumbnail(String thumbnailKey, String localPath) {
        preload(thumbnailKey, localPath);
    }

    /** The file cached under the thumbnail key, or null while it is not loaded. */
    public String getCachedPath(String thumbnailKey) {
        ImageMagician magician = (ImageMagician) Doraemon.getArtifact("IMAGE");
        return magician == null ? null : magician.getCachePath(thumbnailKey);
    }
}
