/*
 * Orders search rows newest first by each merged-message row's latest time; any other row counts
 * as time 0 and sorts last.
 */
package unnamed;

import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.model.MergeMsgModel;

import java.util.Comparator;

/** Merged message rows, the latest match first. */
public class MessageTimeComparator implements Comparator<BaseModel> {
    @Override
    public int compare(BaseModel a, BaseModel b) {
        // Passing b before a gives descending order.
        return Long.compare(time(b), time(a));
    }

    private static long time(BaseModel model) {
        return model instanceof MergeMsgModel ? ((MergeMsgModel) model).latestTime : 0L;
    }
}
