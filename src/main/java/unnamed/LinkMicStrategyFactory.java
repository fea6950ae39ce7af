package unnamed;

import com.alibaba.android.avbase.linkmic.IClientLinkMicStrategy;
import com.alibaba.android.avbase.scene.LiveType;

/**
 * Makes the link-mic strategy of a live: group and org lives link mic through the live's conference;
 * other types have none.
 */
public final class LinkMicStrategyFactory {
    private LinkMicStrategyFactory() {
    }

    public static IClientLinkMicStrategy create(IClientLinkMicStrategy.Params params, LiveType liveType) {
        if (params == null || (liveType != LiveType.GROUP_LIVE && liveType != LiveType.ORG_LIVE)) {
            return null;
        }
        return new LinkMicStrategyImpl(params);
    }
}
