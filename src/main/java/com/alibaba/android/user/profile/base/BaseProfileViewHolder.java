package com.alibaba.android.user.profile.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of a profile list; a holder that takes clicks gets those of its whole row. */
public class BaseProfileViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseProfileViewHolder(View itemView) {
        super(itemView);
        if (this instanceof View.OnClickListener) {
            itemView.setOnClickListener((View.OnClickListener) this);
        }
    }
}
