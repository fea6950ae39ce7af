package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The circle's open state: the orgs whose circle the user can see, and whether a shared post
 * opened it for a while.
 */
public final class CircleStateManager {
    private static final CircleStateManager INSTANCE = new CircleStateManager();
    private volatile boolean openedFromShare;

    private CircleStateManager() {
    }

    /** The instance. */
    public static CircleStateManager getInstance() {
        return INSTANCE;
    }

    /** The orgs whose circle is open to the user. */
    public List<Long> getOpenOrgIds() {
        return new ArrayList<>(OrgManager.getInstance().getCircleOrgIds());
    }

    /** Marks the circle as opened from a shared post (true) or closes that again (false). */
    public void setOpenedFromShare(boolean opened) {
        openedFromShare = opened;
    }

    public boolean isOpenedFromShare() {
        return openedFromShare;
    }
}
