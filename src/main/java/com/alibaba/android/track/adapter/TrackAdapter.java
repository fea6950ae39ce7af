/*
 * Keeps its own list of the track items and hands each one to its holder's bind. Every row is a
 * TextView, made single-line when the summary scene is set.
 */
package com.alibaba.android.track.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.track.model.TrackItem;
import com.alibaba.android.track.viewholder.BaseTrackViewHolder;

import java.util.ArrayList;
import java.util.List;

/** The recent items of a track card. The summary scene shows one line per item. */
public class TrackAdapter extends RecyclerView.Adapter<BaseTrackViewHolder> {
    private final Context context;
    private final List<TrackItem> items = new ArrayList<>();
    private boolean summaryScene;

    public TrackAdapter(Context context) {
        this.context = context;
    }

    public void setSummaryScene(boolean summaryScene) {
        this.summaryScene = summaryScene;
    }

    public void setData(List data) {
        items.clear();
        // Null gives an empty list. Entries that aren't TrackItem are dropped, so positions count
        // only the items kept.
        if (data != null) {
            for (Object item : data) {
                if (item instanceof TrackItem) {
                    items.add((TrackItem) item);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each item type gets its own recycle pool, so holders are not reused across types.
        return items.get(position).type;
    }

    @NonNull
    @Override
    public BaseTrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent != null ? parent.getContext() : context);
        // Read only when a holder is created. setSummaryScene neither notifies nor changes holders
        // already made, so call it before setData.
        if (summaryScene) {
            view.setSingleLine(true);
        }
        return new BaseTrackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseTrackViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
