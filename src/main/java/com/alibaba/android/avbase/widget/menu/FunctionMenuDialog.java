/*
 * A dialog whose rows are rebuilt from a list of menu items each time setItems runs, and setItems
 * also shows it. The row container is made in the constructor so rows can be added before
 * onCreate, which on first show wraps it in a scroll view and sizes the window by orientation.
 * Each row carries its item's tag, so findItemView can find it and a tap reports it.
 */
package com.alibaba.android.avbase.widget.menu;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.dingtalkbase.widgets.dialog.DDDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.MenuItem;

/**
 * The live player's "More" menu: one row per function (its icon text in its colour, its title and
 * red dot), at the bottom in portrait and at the right in landscape. A tap tells the listener the
 * function's tag and closes the menu.
 */
public class FunctionMenuDialog extends DDDialog {
    public interface IMenuItemListener {
        void onMenuItemClick(View view, int tag);
    }

    private final boolean portrait;
    private final IMenuItemListener listener;
    private final LinearLayout list;
    private final List<MenuItem> items = new ArrayList<>();

    public FunctionMenuDialog(Context context, boolean portrait, IMenuItemListener listener) {
        super(context, 0);
        this.portrait = portrait;
        this.listener = listener;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.parseColor("#E6222222"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView below, or the window
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(list);
        setContentView(scroll);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(portrait ? Gravity.BOTTOM : Gravity.END);
            // Portrait gives full width and the content's height; landscape gives the content's
            // width and full height, at the end edge.
            window.setLayout(portrait ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT,
                    portrait ? WindowManager.LayoutParams.WRAP_CONTENT : WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    /** Fills the menu with the items and shows it. */
    public void setItems(List<MenuItem> menuItems) {
        // Both the item list and the rows are cleared, so each call replaces the menu; a null list
        // leaves it empty but still shown.
        items.clear();
        list.removeAllViews();
        if (menuItems != null) {
            items.addAll(menuItems);
        }
        float density = getContext().getResources().getDisplayMetrics().density;
        for (final MenuItem item : items) {
            TextView row = new TextView(getContext());
            // 14 dp in pixels, truncated: at density 2.75 that is 38 px.
            int pad = (int) (14 * density);
            row.setPadding(pad, pad, pad, pad);
            row.setTextColor(Color.WHITE);
            String icon = item.iconFontText != null ? item.iconFontText + "  " : "";
            row.setText(icon + item.title + (item.redDot ? "  \u25CF" : ""));
            if (item.iconFontText != null && item.iconColor != 0) {
                SpannableString text = new SpannableString(row.getText());
                // The icon text opens the label, so a span of its length colours just the icon:
                // with icon "X" the span covers index 0 only.
                text.setSpan(new ForegroundColorSpan(item.iconColor), 0, item.iconFontText.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                row.setText(text);
            } else if (item.iconRes != 0) {
                row.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0);
                row.setCompoundDrawablePadding(pad);
            }
            // The tag is boxed to an Integer, which findViewWithTag matches by equals.
            row.setTag(item.tag);
            row.setOnClickListener(v -> {
                // The menu closes before the listener runs.
                dismiss();
                if (listener != null) {
                    listener.onMenuItemClick(v, item.tag);
                }
            });
            list.addView(row);
        }
        show();
    }

    public void show(List<MenuItem> menuItems) {
        setItems(menuItems);
    }

    /** The items shown, in their order. */
    public List<MenuItem> getItems() {
        return items;
    }

    /** The row of a function, or null when the menu has none. */
    public View findItemView(int tag) {
        return list.findViewWithTag(tag);
    }
}
