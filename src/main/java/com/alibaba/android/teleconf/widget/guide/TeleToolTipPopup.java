package com.alibaba.android.teleconf.widget.guide;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.rimet.R;

/**
 * A tooltip of the meeting screen next to an anchor view: its text, in the content view that the
 * subclass makes, shown above (direction 0) or below (direction 1) the anchor.
 */
public class TeleToolTipPopup {
    public final Activity activity;
    private int offsetX;
    private int offsetY;
    private View anchorView;
    private CharSequence text;
    private int direction;
    private PopupWindow window;

    public TeleToolTipPopup(Activity activity) {
        this.activity = activity;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    /** The tooltip's content; it holds a TextView with the id tool_tip_text. */
    public View onCreateContentView(ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        textView.setId(R.id.tool_tip_text);
        return textView;
    }

    /** Puts the text into the content. */
    public void onBindView(View bindView, TeleToolTipPopup popup) {
        TextView textView = bindView.findViewById(R.id.tool_tip_text);
        if (textView != null) {
            textView.setText(text);
        }
    }

    public boolean isShowing() {
        return window != null && window.isShowing();
    }

    public PopupWindow getWindow() {
        return window;
    }

    /** Shows the tooltip by its anchor; without an anchor nothing shows. */
    public void show() {
        if (anchorView == null || activity.isFinishing()) {
            return;
        }
        prepareContent();
        View content = contentView;
        onBindView(content, this);
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        window.setOutsideTouchable(outsideTouchable);
        if (elevation != null) {
            window.setElevation(elevation);
        }
        window.setOnDismissListener(() -> {
            if (dismissListener != null) {
                dismissListener.onClose();
            }
        });
        content.measure(maxWidth > 0 ? View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST) : View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        int y = direction == 0 ? offsetY - anchorView.getHeight() - content.getMeasuredHeight() : offsetY;
        window.showAsDropDown(anchorView, offsetX, y);
    }

    public void dismiss() {
        if (window != null) {
            window.dismiss();
        }
    }

    /** Hears that the tooltip was closed by the user. */
    public interface OnCloseListener {
        void onClose();
    }

    private View contentView;
    private Integer backgroundColor;
    private int cornerRadius;
    private int maxWidth;
    private Integer elevation;
    private boolean outsideTouchable = true;
    private OnCloseListener closeListener;
    private OnCloseListener dismissListener;

    /** Makes the content once (the subclass's view, in the tooltip's colour); later shows reuse it. */
    public void prepareContent() {
        if (contentView != null) {
            return;
        }
        contentView = onCreateContentView(new FrameLayout(activity));
        if (backgroundColor != null) {
            android.graphics.drawable.GradientDrawable background = new android.graphics.drawable.GradientDrawable();
            background.setColor(backgroundColor);
            background.setCornerRadius(cornerRadius);
            contentView.setBackground(background);
        }
        if (maxWidth > 0 && contentView instanceof TextView) {
            ((TextView) contentView).setMaxWidth(maxWidth);
        }
        // with a close listener, a tap on the tooltip closes it
        if (closeListener != null) {
            contentView.setOnClickListener(v -> {
                dismiss();
                closeListener.onClose();
            });
        }
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    public void setCornerRadius(int radius) {
        this.cornerRadius = radius;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setElevation(int elevation) {
        this.elevation = elevation;
    }

    /** Whether a touch outside the tooltip dismisses it. */
    public void setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
    }

    /** Called when the user taps the tooltip to close it. */
    public void setOnCloseListener(OnCloseListener listener) {
        this.closeListener = listener;
    }

    /** Called whenever the tooltip's window goes away. */
    public void setOnDismissListener(OnCloseListener listener) {
        this.dismissListener = listener;
    }
}
