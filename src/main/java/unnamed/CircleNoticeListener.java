package unnamed;

import com.alibaba.android.dingtalk.feedscore.idl.objects.SNNoticeObject;
import com.alibaba.android.dingtalk.feedscore.unread.ICircleListener;

import java.util.List;

/**
 * A circle listener that takes the circle's new notices.
 */
public interface CircleNoticeListener extends ICircleListener {
    void onNotices(List<SNNoticeObject> notices);
}
