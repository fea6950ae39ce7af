package unnamed;

import com.alibaba.android.dingtalk.livebase.model.LivePlayObject;

import java.util.ArrayList;
import java.util.List;

/** Clarity lists of a live: those a play object carries and the one played first. */
public final class UrlInfoUtils {
    private UrlInfoUtils() {
    }

    /** A play object carries no clarity list of its own: the live's detail fills it in later. */
    public static List<UrlInfo> fromPlayObject(LivePlayObject playObject) {
        return new ArrayList<>();
    }

    /** The list runs from the highest quality down; the first clarity with a URL is played. */
    public static UrlInfo selectDefault(List<UrlInfo> urlInfos) {
        if (urlInfos == null) {
            return null;
        }
        for (UrlInfo urlInfo : urlInfos) {
            if (urlInfo != null && urlInfo.url != null) {
                return urlInfo;
            }
        }
        return null;
    }
}
