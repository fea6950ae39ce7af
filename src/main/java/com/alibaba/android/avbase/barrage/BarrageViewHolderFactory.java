/*
 * Provides TEXT, a view factory that needs no layout file: each row is a full-width TextView that
 * wraps its height and is built in code.
 */
package com.alibaba.android.avbase.barrage;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Makes the rows of a comment list; TEXT shows "nick: content". */
public final class BarrageViewHolderFactory {
    public interface IViewFactory {
        RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        void onBindViewHolder(RecyclerView.ViewHolder holder, IBarrageData data);
    }

    public static final IViewFactory TEXT = new IViewFactory() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; it
            // holds nothing beyond the view itself.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, IBarrageData data) {
            // Only LiveBarrageData carries a nick. For any other data, or when the nick is empty,
            // the row shows the content alone. For example, content "hi" with nick "host" reads
            // "host: hi", and with no nick it reads just "hi".
            String nick = data instanceof unnamed.LiveBarrageData ? ((unnamed.LiveBarrageData) data).nick : null;
            ((TextView) holder.itemView).setText(TextUtils.isEmpty(nick) ? data.getContent() : nick + ": " + data.getContent());
        }
    };

    private BarrageViewHolderFactory() {
    }
}
