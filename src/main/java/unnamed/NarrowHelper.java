/*
 * Gives a message search row the presenter's narrowing model, or a fresh empty one, so callers
 * never get null.
 */
package unnamed;

import com.alibaba.android.dingtalk.search.base.model.MsgNarrowModel;
import com.alibaba.android.search.presenter.BaseSearchContract;
import com.alibaba.android.search.presenter.MsgSearchContract;

/** The narrowing that a message search row carries: the message search's own, else none. */
public class NarrowHelper {
    private final BaseSearchContract.Presenter presenter;

    public NarrowHelper(BaseSearchContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public MsgNarrowModel buildMsgNarrowModel() {
        // Only a message search presenter supplies a model; any other presenter, or null, gets the
        // empty fallback.
        if (presenter instanceof MsgSearchContract.Presenter) {
            MsgNarrowModel narrow = ((MsgSearchContract.Presenter) presenter).getNarrowModel();
            if (narrow != null) {
                return narrow;
            }
        }
        return new MsgNarrowModel();
    }
}
