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
}
