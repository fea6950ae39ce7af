package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.alimei.mail.fragment.maillist.swip.action.ITouchAction;
import com.alibaba.alimei.sdk.model.MailSnippetModel;

/** A swipe action of a mail list row, with its title, icon and colour. */
public abstract class SwipeAction implements ITouchAction {

    public abstract String getActionTitle(MailSnippetModel model);

    public abstract int getIcon(MailSnippetModel model);

    public abstract int getItemColor();

    /** Puts the swiped row back: the touch helper forgets it and the row is drawn again. */
    public void resetSwipe(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
            ItemTouchHelper.Callback callback, ItemTouchHelper touchHelper) {
        callback.clearView(recyclerView, viewHolder);
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        int position = viewHolder.getBindingAdapterPosition();
        if (adapter != null && position != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(position);
        }
    }
}
