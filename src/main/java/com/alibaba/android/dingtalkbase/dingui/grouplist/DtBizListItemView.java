/*
 * Lays out a horizontal row in which the title takes the leftover width, so the badge sits at the
 * end. Callers set the title and update the badge through getAdsView.
 */
package com.alibaba.android.dingtalkbase.dingui.grouplist;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalkbase.dingui.rds.DtAdsView;

/** A business list row: its title and, at the end, its badge. */
public class DtBizListItemView extends LinearLayout {
    private final TextView titleView;
    private final DtAdsView adsView;

    public DtBizListItemView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        // 14dp of padding converted to pixels and truncated: at density 3 that is 42 px on each
        // side.
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        // Width 0 with weight 1 gives the title all the space the badge does not take.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        adsView = new DtAdsView(context);
        addView(adsView);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public DtAdsView getAdsView() {
        return adsView;
    }
}
