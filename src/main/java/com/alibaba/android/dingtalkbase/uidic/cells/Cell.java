/*
 * Builds a settings row in code: a vertical layout holding a horizontal row with a one-pixel
 * divider under it. The row puts the title on the left, stretched to take all spare width. On the
 * right is an end area where subclasses add their own views, and it grows only as wide as its
 * content.
 */
package com.alibaba.android.dingtalkbase.uidic.cells;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A row of a settings list: a title at the start (the layout's android:text), the row's own content at the end, and a line under it. */
public class Cell extends LinearLayout {
    /** Where the line under the row starts: under the content, or across the whole row. */
    public enum DividerAlign {
        AlignContent, AlignParent
    }

    protected final TextView titleView;
    protected final LinearLayout endArea;
    private final View divider;

    public Cell(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical, so the row comes first and the divider sits beneath it.
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // Padding of 14dp converted to pixels, e.g. 42 pixels at density 3.
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTextColor(0xFF222222);
        // Zero width with weight 1 gives the title every pixel the end area leaves over.
        row.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        endArea = new LinearLayout(context);
        endArea.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        row.addView(endArea, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        divider = new View(context);
        divider.setBackgroundColor(0xFFDDDDDD);
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        setBackgroundColor(0xFFFFFFFF);
        // Reads android:text from the layout's attributes into the title; the typed array must be
        // recycled after use.
        android.content.res.TypedArray values = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        titleView.setText(values.getText(0));
        values.recycle();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setBottomDivider(int visibility, DividerAlign align) {
        divider.setVisibility(visibility);
        LayoutParams params = (LayoutParams) divider.getLayoutParams();
        // AlignContent indents the divider by the same 14dp as the row padding, so it starts where
        // the title text starts; AlignParent runs it edge to edge.
        params.leftMargin = align == DividerAlign.AlignContent ? (int) (14 * getResources().getDisplayMetrics().density) : 0;
        divider.setLayoutParams(params);
    }
}
