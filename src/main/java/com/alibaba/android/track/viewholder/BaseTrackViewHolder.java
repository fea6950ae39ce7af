/*
 * Shows a TrackItem's title in the holder's TextView and sends a tap to TrackClickHandler with the
 * item's id.
 */
package com.alibaba.android.track.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.track.model.TrackItem;

import unnamed.TrackClickHandler;

/** One track item's view: its title; a tap opens the item. */
public class BaseTrackViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;

    public BaseTrackViewHolder(@NonNull TextView itemView) {
        super(itemView);
        titleView = itemView;
    }

    public void bind(final TrackItem item) {
        titleView.setText(item.title);
        // A new listener is set on every bind, so a recycled holder opens the item it was last
        // bound to.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items built by TrackPresenter carry the id -1.
                TrackClickHandler.onClick(v.getContext(), item.id);
            }
        });
    }
}
