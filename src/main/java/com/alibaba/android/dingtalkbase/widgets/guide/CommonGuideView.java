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

    /**
     * Shows a guide step over the activity's content: the bubble below (DOWN) or above the cut-out
     * area (hollow, in window coordinates, widened by the config's padding), with a skip text and a
     * next button that call the listener. onDismiss, when given, runs once the step is dismissed.
     * False when there is no activity content to show it in.
     */
    public boolean show(android.graphics.Rect hollow, GuideTipModel model, GuidePosition position, unnamed.GuideHollowConfig config,
                        OnGuideClickListener listener, Runnable onDismiss) {
        if (!(getContext() instanceof Activity) || hollow == null || model == null) {
            return false;
        }
        ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
        if (content == null) {
            return false;
        }
        this.onDismiss = onDismiss;
        int padding = config != null ? config.hollowPaddingTargetInPx() : 0;
        int offset = config != null ? config.getHollowOffsetInPx() : 0;
        android.graphics.Rect hollowRect = new android.graphics.Rect(hollow.left - padding, hollow.top - padding, hollow.right + padding, hollow.bottom + padding);
        removeAllViews();
        addText(model.title);
        addText(model.content);
        if (!TextUtils.isEmpty(model.progress)) {
            TextView skip = new TextView(getContext());
            skip.setTextColor(0xFFFFFFFF);
            skip.setText(model.progress);
            skip.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCancelClick();
                }
            });
            addView(skip);
        }
        Button next = new Button(getContext());
        next.setText(model.buttonText);
        next.setOnClickListener(v -> {
            if (listener != null) {
                listener.onNextClick();
            }
        });
        addView(next);
        int[] contentAt = new int[2];
        content.getLocationInWindow(contentAt);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = Math.max(0, hollowRect.left - contentAt[0]);
        params.topMargin = position == GuidePosition.DOWN ? hollowRect.bottom - contentAt[1] + offset : 0;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        content.addView(this, params);
        setVisibility(VISIBLE);
        return true;
    }

    private Runnable onDismiss;

    public boolean isShowing() {
        return getParent() != null && getVisibility() == VISIBLE;
    }

    /**
     * Hides the bubble at once and takes it out of the content on the next loop: a size listener
     * may dismiss it while the content lays out its children (onSizeChanged runs in layout).
     */
    public void dismiss() {
        if (getParent() != null) {
            setVisibility(GONE);
            post(() -> {
                if (getVisibility() != VISIBLE && getParent() != null) {
                    ((ViewGroup) getParent()).removeView(this);
                }
            });
        }
        if (onDismiss != null) {
            Runnable done = onDismiss;
            onDismiss = null;
            done.run();
        }
    }

    /**
     * Shows a guide step pointing at the view (below it for DOWN); its button dismisses it, and
     * onDismiss, when given, runs then. False when the view is not in the activity's content.
     */
    public boolean show(View anchor, GuideTipModel model, GuidePosition position, unnamed.GuideHollowConfig config, Runnable onDismiss) {
        if (anchor == null) {
            return false;
        }
        int[] at = new int[2];
        anchor.getLocationInWindow(at);
        android.graphics.Rect hollow = new android.graphics.Rect(at[0], at[1], at[0] + anchor.getWidth(), at[1] + anchor.getHeight());
        return show(hollow, model, position, config, new OnGuideClickListener() {
            @Override
            public void onNextClick() {
                dismiss();
            }

            @Override
            public void onCancelClick() {
                dismiss();
            }
        }, onDismiss);
    }
}
