package com.alibaba.android.dingtalk.live.ui.audience.plugins.functions;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import unnamed.FunctionsConfig;
import unnamed.MenuItem;

/**
 * The live player's function bar: a button per item of its config (the small window, "More", ...),
 * each with its red dot or badge; a tap tells the callback the item's tag.
 */
public class FunctionsWidget extends LinearLayout {
    public interface ICallback {
        void onItemClick(int tag);
    }

    private FunctionsConfig config;
    private ICallback callback;
    private boolean showLiveDetail;
    private final Map<Integer, String> badges = new HashMap<>();

    public FunctionsWidget(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setData(FunctionsConfig config) {
        this.config = config;
        refresh();
    }

    public void setCallback(ICallback callback) {
        this.callback = callback;
    }

    /** Whether the live's detail (its clips) is offered. */
    public void setShowLiveDetail(boolean showLiveDetail) {
        this.showLiveDetail = showLiveDetail;
        refresh();
    }

    /** Shows the items again as the config and the dots now say. */
    public void refresh() {
        removeAllViews();
        if (config == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        for (final MenuItem item : config.getItems()) {
            TextView button = new TextView(getContext());
            int pad = (int) (8 * density);
            button.setPadding(pad, pad, pad, pad);
            button.setTextColor(item.iconColor != 0 ? item.iconColor : Color.WHITE);
            String badge = badges.get(item.tag);
            boolean dot = item.redDot;
            button.setText((item.iconFontText != null ? item.iconFontText : item.title)
                    + (badge != null ? " " + badge : dot ? " \u25CF" : ""));
            button.setContentDescription(item.title);
            button.setTag(item.tag);
            button.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onItemClick(item.tag);
                }
            });
            addView(button);
        }
    }

    public boolean hasRedDot(int tag) {
        MenuItem item = find(tag);
        return item != null && item.redDot;
    }

    public void hideRedDot(int tag) {
        MenuItem item = find(tag);
        if (item != null && item.redDot) {
            item.redDot = false;
            refresh();
        }
    }

    /** A badge (a count, say) beside the item; null takes it away. */
    public void setBadge(int tag, String badge) {
        if (badge == null) {
            badges.remove(tag);
        } else {
            badges.put(tag, badge);
        }
        refresh();
    }

    public void release() {
        callback = null;
        removeAllViews();
    }

    private MenuItem find(int tag) {
        if (config == null) {
            return null;
        }
        for (MenuItem item : config.getItems()) {
            if (item.tag == tag) {
                return item;
            }
        }
        return null;
    }
}
