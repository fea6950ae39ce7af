package unnamed;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;

/** The local file of a picture that was loaded before, by its media id or link (the image loader's cache). */
public final class PicCacheManager {
    private static final PicCacheManager INSTANCE = new PicCacheManager();

    private PicCacheManager() {
    }

    public static PicCacheManager getInstance() {
        return INSTANCE;
    }

    public String getCachedPath(String key) {
        return ((ImageMagician) Doraemon.getArtifact("IMAGE")).getCachePath(key);
    }
}
