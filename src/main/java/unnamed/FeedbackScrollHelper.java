package unnamed;

import android.app.Activity;

import com.alibaba.dingtalk.feedback.widget.MaxHeightRecyclerView;

/** Shows the survey list's scroll hint only while the sheet is started and the list can scroll. */
public class FeedbackScrollHelper {
    private final MaxHeightRecyclerView list;

    public FeedbackScrollHelper(Activity activity, MaxHeightRecyclerView list) {
        this.list = list;
    }

    public void onStart() {
        list.setVerticalScrollBarEnabled(list.canScrollVertically(1) || list.canScrollVertically(-1));
    }

    public void onStop() {
        list.setVerticalScrollBarEnabled(false);
    }
}
