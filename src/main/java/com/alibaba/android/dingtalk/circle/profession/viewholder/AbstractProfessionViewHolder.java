package com.alibaba.android.dingtalk.circle.profession.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A card of the profession-circle feed: the category (tab) it is in, its position among the
 * tab's cards and their count, and the page's scene that its events and pages name.
 */
public abstract class AbstractProfessionViewHolder extends RecyclerView.ViewHolder {
    private final String categoryId;
    private final String scene;
    private int position;
    private int count;

    public AbstractProfessionViewHolder(View itemView, String categoryId, String scene) {
        super(itemView);
        this.categoryId = categoryId;
        this.scene = scene;
    }

    /** The card is bound at the position among count cards. */
    public void setPosition(int position, int count) {
        this.position = position;
        this.count = count;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public int getCardPosition() {
        return position;
    }

    public int getCardCount() {
        return count;
    }

    public String getScene() {
        return scene;
    }
}
