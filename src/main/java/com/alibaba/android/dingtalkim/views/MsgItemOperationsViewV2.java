/*
 * A horizontal row of text buttons. setItems stores the given items, clears the old buttons and
 * creates one TextView per item with its text, colour, background, selected state and click
 * listener. Each button takes an equal share of the row's width.
 */
package com.alibaba.android.dingtalkim.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ResourceUtils;

/** The buttons under a file card (new style): one button per item, in a row. */
public class MsgItemOperationsViewV2 extends LinearLayout {
    /** A button: its text, text colour and background (resources), and what a tap does; a marked one shows its state. */
    public static class OperationItem {
        public final String text;
        public final int textColorRes;
        public final int backgroundRes;
        public final boolean marked;
        public final OnClickListener listener;

        public OperationItem(String text, int textColorRes, int backgroundRes, OnClickListener listener) {
            // Without a mark flag, the button is unmarked.
            this(text, textColorRes, backgroundRes, false, listener);
        }

        public OperationItem(String text, int textColorRes, int backgroundRes, boolean marked, OnClickListener listener) {
            this.text = text;
            this.textColorRes = textColorRes;
            this.backgroundRes = backgroundRes;
            this.marked = marked;
            this.listener = listener;
        }
    }

    /**
     * Holds the items of the buttons currently shown, in the same order.
     */
    private final List<OperationItem> items = new ArrayList<>();

    public MsgItemOperationsViewV2(Context context) {
        this(context, null);
    }

    public MsgItemOperationsViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * A null list throws at addAll; an empty list leaves the row with no buttons.
     */
    public void setItems(List<OperationItem> newItems) {
        items.clear();
        items.addAll(newItems);
        // Old buttons are removed first so the row's children always match the new items.
        removeAllViews();
        for (OperationItem item : newItems) {
            TextView button = new TextView(getContext());
            button.setText(item.text);
            button.setGravity(Gravity.CENTER);
            button.setTextColor(ResourceUtils.getColor(item.textColorRes));
            button.setBackgroundResource(item.backgroundRes);
            // Marking works through the selected state, so it shows only if the background or
            // colour reacts to that state.
            button.setSelected(item.marked);
            button.setOnClickListener(item.listener);
            // Width 0 with weight 1 splits the row evenly; for example, 3 buttons in a 300 px row
            // get 100 px each.
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /**
     * Returns the internal list, not a copy; changing it does not rebuild the buttons.
     */
    public List<OperationItem> getItems() {
        return items;
    }
}
