package unnamed;

import com.alibaba.android.mozisdk.conf.ConfMember;

/** What the meeting shares now: the member who shares. */
public final class ShareInfo {
    private final ConfMember sharer;

    public ShareInfo(ConfMember sharer) {
        this.sharer = sharer;
    }

    public ConfMember getSharer() {
        return sharer;
    }
}
