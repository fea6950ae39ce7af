package unnamed;

import android.app.Activity;

import com.alibaba.android.ding.base.objects.ObjectDing;
import com.alibaba.android.ding.utils.MeetingOperateUtil;
import com.alibaba.wukong.Callback;

/** Removes a meeting (not of a series) from the user's DING list. */
public final class DingActionHelper2 {
    private DingActionHelper2() {
    }

    public static void deleteMeeting(Activity activity, ObjectDing ding, Callback<Void> callback) {
        MeetingOperateUtil.deleteDing(activity, ding, 0, callback);
    }
}
