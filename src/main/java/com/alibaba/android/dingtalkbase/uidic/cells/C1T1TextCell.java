package com.alibaba.android.dingtalkbase.uidic.cells;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** A settings row that opens a page: its title, a short content text and an indicator (a badge picture). */
public class C1T1TextCell extends Cell {
    private final TextView contentView;
    private final ImageView indicatorView;

    public C1T1TextCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicatorView = new ImageView(context);
        indicatorView.setVisibility(View.GONE);
        endArea.addView(indicatorView);
        contentView = new TextView(context);
        contentView.setTextColor(0xFF888888);
        endArea.addView(contentView);
    }

    public void setContent(CharSequence content) {
        contentView.setText(content);
    }

    public CharSequence getContent() {
        return contentView.getText();
    }

    public View getIndicatorView() {
        return indicatorView;
    }

    /**
     * Shows the indicator with the picture at the address (no image is fetched under the host: the
     * address is kept as the indicator's tag and the indicator shows the resource, if one is given); tag is the picture's
     * own label.
     */
    public void showIndicatorImage(int resId, String url, String tag) {
        indicatorView.setTag(url);
        if (resId > 0) {
            indicatorView.setImageResource(resId);
        }
        indicatorView.setContentDescription(tag);
    }
}
