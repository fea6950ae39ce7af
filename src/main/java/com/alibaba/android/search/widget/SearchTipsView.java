/*
 * Stacks two text lines vertically and shows each line only when its text is non-empty, hiding the
 * whole view when both are empty.
 */
package com.alibaba.android.search.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The server's tips above a result list: an option tip and a refresh tip; hidden when both are empty. */
public class SearchTipsView extends LinearLayout {
    private final TextView optionTips;
    private final TextView refreshTips;

    public SearchTipsView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        optionTips = new TextView(context);
        refreshTips = new TextView(context);
        addView(optionTips);
        addView(refreshTips);
        // Starts with both tips empty, so the view stays hidden until setTips gets some text.
        setTips("", "", true);
    }

    /**
     * isZeroResult is not read here; a null or empty text hides its line, so setTips(null, "x",
     * false) shows only the refresh line.
     */
    public void setTips(String option, String refresh, boolean isZeroResult) {
        optionTips.setText(option);
        refreshTips.setText(refresh);
        optionTips.setVisibility(TextUtils.isEmpty(option) ? View.GONE : View.VISIBLE);
        refreshTips.setVisibility(TextUtils.isEmpty(refresh) ? View.GONE : View.VISIBLE);
        setVisibility(TextUtils.isEmpty(option) && TextUtils.isEmpty(refresh) ? View.GONE : View.VISIBLE);
    }
}
