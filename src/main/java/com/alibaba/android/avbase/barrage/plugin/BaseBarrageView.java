package com.alibaba.android.avbase.barrage.plugin;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A live's comment list. */
public class BaseBarrageView {

    /**
     * Watches a comment list: the "to the latest" button (shown by the list when new comments come
     * while it is scrolled up) hides once the list is at its end, and a tap on it goes there.
     */
    public static class OnScrollChangeListener extends RecyclerView.OnScrollListener {
        private final RecyclerView recyclerView;
        private final View moveView;

        public OnScrollChangeListener(RecyclerView recyclerView, View moveView) {
            this.recyclerView = recyclerView;
            this.moveView = moveView;
            if (moveView != null) {
                moveView.setOnClickListener(v -> scrollToBottom());
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
            if (moveView != null && !view.canScrollVertically(1)) {
                moveView.setVisibility(View.GONE);
            }
        }

        public void scrollToBottom() {
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            if (adapter != null && adapter.getItemCount() > 0) {
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }
            if (moveView != null) {
                moveView.setVisibility(View.GONE);
            }
        }
    }
}
