/*
 * A full-size item frame that paints a white background with a blue filler view beneath, and holds
 * at most one swappable content view above it. setContentView replaces the current content, and
 * removeContentView detaches it and hands it back to the caller.
 */
package com.alibaba.android.slide.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ItemView extends FrameLayout {
    public View innerView;
    public View contentView;

    public ItemView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs from every constructor. innerView is added first, so it stays below any content view
     * added later. The RecyclerView layout params make the item fill its parent when it is used as
     * a RecyclerView item.
     */
    public final void initView() {
        setBackgroundColor(Color.WHITE);
        innerView = new View(getContext());
        addView(innerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        innerView.setBackgroundColor(Color.BLUE);

        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);
    }

    /**
     * Returns the detached view, or null when none is set, so a second call in a row returns null.
     */
    public View removeContentView() {
        View content = contentView;
        if (content != null) {
            removeView(content);
            contentView = null;
        }

        return content;
    }

    /**
     * view must be non-null, since getParent is called on it. Passing the current content view
     * removes it first, and it is then re-added on top. A view still attached to another parent
     * makes addView throw.
     */
    public void setContentView(View view) {
        if (contentView != null) {
            removeView(contentView);
        }

        contentView = view;
        if (view.getParent() != this) {
            addView(contentView);
        }
    }
}
