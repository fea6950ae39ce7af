package com.alibaba.android.dingtalkui.tooltip;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The UI kit's tool tip: a bubble of text by its anchor, with a close mark and a button on its
 * right. The align mode is the bubble's x gravity at the anchor (0 centred).
 */
public class DtToolTipPopup extends BasePopup<DtToolTipPopup> {
    /** Told when the close mark is tapped. */
    public interface OnCloseListener {
        void onClose();
    }

    private CharSequence text;
    private int maxWidth;
    private View.OnClickListener buttonClickListener;
    private OnCloseListener closeListener;

    public static DtToolTipPopup create(Activity activity) {
        return new DtToolTipPopup().initContext(activity);
    }

    public DtToolTipPopup setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public DtToolTipPopup setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public DtToolTipPopup setButtonClickListener(View.OnClickListener listener) {
        this.buttonClickListener = listener;
        return this;
    }

    public DtToolTipPopup setOnCloseListener(OnCloseListener listener) {
        this.closeListener = listener;
        return this;
    }

    public DtToolTipPopup setAlignMode(int alignMode) {
        return setXGravity(alignMode);
    }

    /** Makes the bubble's views; the tip is then ready to show at its anchor. */
    public DtToolTipPopup build() {
        DtToolTipLayout layout = new DtToolTipLayout(mContext);
        LinearLayout row = new LinearLayout(mContext);
        row.setPadding(24, 16, 24, 16);
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextColor(0xFFFFFFFF);
        if (maxWidth > 0) {
            textView.setMaxWidth(maxWidth);
        }
        TextView button = new TextView(mContext);
        button.setText(android.R.string.ok);
        button.setTextColor(0xFF3296FA);
        button.setPadding(16, 0, 16, 0);
        button.setOnClickListener(buttonClickListener);
        TextView close = new TextView(mContext);
        close.setText("\u00d7");
        close.setTextColor(0xFFFFFFFF);
        close.setOnClickListener(v -> {
            dismiss();
            if (closeListener != null) {
                closeListener.onClose();
            }
        });
        row.addView(textView);
        row.addView(button);
        row.addView(close);
        layout.addView(row);
        layout.setLayoutColor(bgColor);
        // Once the bubble is laid out at its place, its arrow points at the anchor's middle.
        layout.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            int[] anchorAt = new int[2];
            int[] at = new int[2];
            mAnchorView.getLocationOnScreen(anchorAt);
            v.getLocationOnScreen(at);
            layout.setArrowPosition(anchorAt[0] - at[0] + (mAnchorView.getWidth() - layout.getArrowWidth()) / 2);
        });
        return setContentView(layout).setYGravity(1);
    }

    @Override
    protected void bindView(View view, DtToolTipPopup popup) {
    }

    public static DtToolTipPopup create(android.content.Context context) {
        return new DtToolTipPopup().initContext(context);
    }

    /** create(context), under the name the builder-style callers use. */
    public static DtToolTipPopup builder(android.content.Context context) {
        return create(context);
    }

    public DtToolTipPopup setContent(CharSequence text) {
        return setText(text);
    }

    private int bgColor = 0xE6171A1D;

    /** The bubble's colour. */
    public DtToolTipPopup setBgColor(int color) {
        bgColor = color;
        if (mContentView instanceof DtToolTipLayout) {
            ((DtToolTipLayout) mContentView).setLayoutColor(color);
        }
        return this;
    }

    public DtToolTipPopup setBackgroundColor(int color) {
        return setBgColor(color);
    }

    /** The bubble's place at its anchor: below it (the default) and x-centred unless given otherwise. */
    public DtToolTipPopup setPosition(int position) {
        return setXGravity(position);
    }

    public DtToolTipPopup setGravity(int gravity) {
        return setPosition(gravity);
    }

    /** The popup window that shows the tip, once it is shown; null before. */
    public android.widget.PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public DtToolTipPopup setAnchor(View anchor) {
        return setAnchorView(anchor);
    }

    private android.widget.PopupWindow.OnDismissListener dismissListener;
    private View.OnClickListener contentClickListener;

    /** Told when the tip goes away. */
    public DtToolTipPopup setOnDismissListener(android.widget.PopupWindow.OnDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    /** Told when the tip's bubble is tapped. */
    public DtToolTipPopup setOnContentClickListener(View.OnClickListener listener) {
        contentClickListener = listener;
        if (mContentView != null) {
            mContentView.setOnClickListener(listener);
        }
        return this;
    }

    @Override
    public DtToolTipPopup setContentView(View view) {
        if (view != null && contentClickListener != null) {
            view.setOnClickListener(contentClickListener);
        }
        return super.setContentView(view);
    }

    public View getContentView() {
        return mContentView;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
