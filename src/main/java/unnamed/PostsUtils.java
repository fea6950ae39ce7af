package unnamed;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;

/** The rules of a feed content's pictures. */
public final class PostsUtils {
    private PostsUtils() {
    }

    private static com.alibaba.android.dingtalk.circle.profession.idl.object.PhotoContentObject photos(ContentObject content) {
        return content == null || content.contentDetail == null ? null : content.contentDetail.photoContent;
    }

    /** The most pictures a card shows (0: no cap). */
    public static int getMaxPhotoCount(ContentObject content) {
        return photos(content) == null ? 0 : photos(content).maxCount;
    }

    /** A tap on a picture opens the content's page. */
    public static boolean opensDetailOnPhotoClick(ContentObject content) {
        return photos(content) != null && photos(content).openDetail;
    }

    /** The one picture fills the card's width. */
    public static boolean isPhotoFillWidth(ContentObject content) {
        return photos(content) != null && photos(content).fillWidth;
    }
}
