package com.alibaba.android.dingtalkbase.widgets.guide;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.GuideTipModel;

/**
 * A guide bubble: a title, a text, the step progress and a button, laid over the activity's content
 * below (or above) the view that it points at.
 */
public class CommonGuideView extends LinearLayout {
    public CommonGuideView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFF1F6FEB);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    /** Shows the bubble by the anchor; the button calls the listener. */
    public void showGuide(View anchor, GuideTipModel model, GuidePosition position, View.OnClickListener listener) {
        removeAllViews();
        addText(model.title);
        addText(model.content);
        addText(model.progress);
        Button button = new Button(getContext());
        button.setText(model.buttonText);
        button.setOnClickListener(listener);
        addView(button);
        ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
        int[] anchorAt = new int[2];
        int[] contentAt = new int[2];
        anchor.getLocationInWindow(anchorAt);
        content.getLocationInWindow(contentAt);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = anchorAt[0] - contentAt[0];
        params.topMargin = position == GuidePosition.DOWN ? anchorAt[1] - contentAt[1] + anchor.getHeight() : 0;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        content.addView(this, params);
        setVisibility(VISIBLE);
    }

    private void addText(String text) {
        if (!TextUtils.isEmpty(text)) {
            TextView view = new TextView(getContext());
            view.setTextColor(0xFFFFFFFF);
            view.setText(text);
            addView(view);
        }
    }
}
