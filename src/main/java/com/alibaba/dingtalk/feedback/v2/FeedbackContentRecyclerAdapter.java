/*
 * Binds the survey's options to rows. refresh copies the options from the session's configuration,
 * and each bind compares an option's value with the answer picked so far. A tap hands the option
 * to the data center, which stores it and tells its listeners; this adapter does not rebind on its
 * own, so the highlight moves only when a listener refreshes the rows.
 */
package com.alibaba.dingtalk.feedback.v2;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.FeedbackIds;
import unnamed.FeedbackLayouts;
import unnamed.FeedbackOptionItem;

/** The survey's options, two to a row; the picked one is highlighted, and a tap picks. */
public class FeedbackContentRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final FeedbackSession session;
    /**
     * Stays empty until refresh is first called, so the list shows nothing before then.
     */
    private final List<Object> items = new ArrayList<>();

    public FeedbackContentRecyclerAdapter(FeedbackSession session) {
        this.session = session;
    }

    public List<Object> getItems() {
        return items;
    }

    public void refresh() {
        items.clear();
        items.addAll(session.getDataCenter().getDataConfig().options);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(FeedbackLayouts.feedback_option_item, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass is used; there is a single row
        // type.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Holds because refresh fills the list only with the configuration's options.
        final FeedbackOptionItem option = (FeedbackOptionItem) items.get(position);
        TextView text = holder.itemView.findViewById(FeedbackIds.feedback_option_text);
        text.setText(option.text);
        // With no pick yet, the selected value is null, equals returns false, and no row is
        // highlighted.
        boolean picked = option.value.equals(session.getDataCenter().getResult().getSelectedValue());
        text.setSelected(picked);
        text.setBackgroundColor(picked ? Color.parseColor("#1F6FEB") : Color.parseColor("#F2F3F5"));
        text.setTextColor(picked ? Color.WHITE : Color.parseColor("#1F2329"));
        // Reads the position at tap time rather than at bind time, so the index is still correct
        // after the rows have shifted.
        holder.itemView.setOnClickListener(v -> session.getDataCenter().select(holder.getBindingAdapterPosition(), option));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
