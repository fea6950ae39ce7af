/*
 * Turns a live's detail into the play object the player uses by copying fields from the live info,
 * and parses the detail's org id strings into numbers.
 */
package unnamed;

import com.alibaba.android.avbase.data.LiveDetailObject;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalk.livebase.model.LivePlayObject;

/** The play object of a live, from its detail. */
public final class LiveDetailConverter {
    private LiveDetailConverter() {
    }

    public static LivePlayObject toPlayObject(LiveDetailObject detail) {
        // A detail without live info gives null, so callers must handle a missing play object.
        if (detail == null || detail.liveInfo == null) {
            return null;
        }
        LiveInfoObject info = detail.liveInfo;
        // Only the fields below are copied; the play object's other fields keep their defaults.
        LivePlayObject playObject = new LivePlayObject();
        playObject.uuid = info.liveUuid;
        playObject.anchor = info.anchorId;
        playObject.title = info.title;
        playObject.coverUrl = info.coverUrl;
        playObject.status = info.status;
        playObject.unifyLiveType = info.unifyLiveType;
        playObject.liveFromType = info.liveFromType;
        playObject.linkMicType = info.linkMicType;
        return playObject;
    }

    public static LivePlayObject convert(LiveDetailObject detail) {
        return toPlayObject(detail);
    }

    /** The org ids of a live's detail as numbers; ids that are not numbers are left out. */
    public static java.util.List<Long> toOrgIdList(java.util.List<String> orgIds) {
        java.util.List<Long> list = new java.util.ArrayList<>();
        if (orgIds != null) {
            for (String orgId : orgIds) {
                // Parses each id separately, so one bad id such as "abc" is logged and skipped
                // while "123" still becomes 123L. A null list gives an empty list.
                try {
                    list.add(Long.parseLong(orgId));
                } catch (NumberFormatException e) {
                    OneLiveLogger.log("LiveDetailConverter-toOrgIdList: not an org id ", orgId);
                }
            }
        }
        return list;
    }
}
