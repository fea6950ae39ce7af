/*
 * The left swipe does nothing of its own. doAction only resets the row through
 * SwipeAction.resetSwipe, isEnable reports false for every holder, and the title, icon and colour
 * come back empty or zero.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.alimei.mail.fragment.maillist.IActionCallback;
import com.alibaba.alimei.mail.widget.CommonRecyclerView;
import com.alibaba.alimei.sdk.model.MailSnippetModel;

/** The left swipe of a mail list row: it has no action of its own here, so the row springs back. */
public class SwipeLeftAction extends SwipeAction {
    public final int direction;

    public SwipeLeftAction(int direction) {
        this.direction = direction;
    }

    @Override
    public void doAction(CommonRecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, ItemTouchHelper.Callback callback,
            ItemTouchHelper touchHelper, IActionCallback actionCallback) {
        // Unwraps the CommonRecyclerView to its inner RecyclerView, because resetSwipe clears the
        // swiped view and looks up the adapter through it.
        resetSwipe(recyclerView.getRecyclerView(), viewHolder, callback, touchHelper);
    }

    @Override
    public boolean isEnable(RecyclerView.ViewHolder viewHolder) {
        // Returns false whatever the view holder is.
        return false;
    }

    @Override
    public String getActionTitle(MailSnippetModel model) {
        return "";
    }

    @Override
    public int getIcon(MailSnippetModel model) {
        return 0;
    }

    @Override
    public int getItemColor() {
        return 0;
    }
}
