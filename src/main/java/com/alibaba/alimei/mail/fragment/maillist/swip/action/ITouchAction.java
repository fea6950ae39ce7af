/*
 * Defines one swipe behaviour for a row of the mail list: isEnable tells whether a row may take
 * it, and doAction runs it with the list, adapter, touch helpers and the callback that applies
 * mail actions.
 */
package com.alibaba.alimei.mail.fragment.maillist.swip.action;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.alimei.mail.fragment.maillist.IActionCallback;
import com.alibaba.alimei.mail.widget.CommonRecyclerView;

/** What a swipe of a mail list row does. */
public interface ITouchAction {
    void doAction(CommonRecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, ItemTouchHelper.Callback callback,
            ItemTouchHelper touchHelper, IActionCallback actionCallback);

    boolean isEnable(RecyclerView.ViewHolder viewHolder);
}
