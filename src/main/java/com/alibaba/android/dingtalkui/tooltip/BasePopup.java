package com.alibaba.android.dingtalkui.tooltip;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * The UI kit's popup: a content view shown beside an anchor in a PopupWindow. The y gravity places it
 * 0 centred on the anchor, 1 above it, 2 below it, 3 along its top, 4 along its bottom; the x
 * gravity 0 centred, 1 to its left, 2 to its right, 3 along its left edge, 4 along its right edge.
 */
public abstract class BasePopup<T extends BasePopup<T>> implements PopupWindow.OnDismissListener {
    /** Told the popup's size once its content is measured. */
    public interface OnRealWidthHeightAlreadyListener {
        void onRealWidthHeightAlready(BasePopup<?> popup, int width, int height, int realWidth, int realHeight);
    }

    protected Context mContext;
    protected View mContentView;
    protected View mAnchorView;
    protected PopupWindow mPopupWindow;
    protected int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    protected int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int yGravity = 2;
    private int xGravity = 0;
    private boolean bound;
    private OnRealWidthHeightAlreadyListener realSizeListener;

    /** Binds the content's views once, before the popup first shows. */
    protected abstract void bindView(View view, T popup);

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T initContext(Context context) {
        mContext = context;
        return self();
    }

    public T setContentView(View view) {
        mContentView = view;
        return self();
    }

    public T setAnchorView(View anchor) {
        mAnchorView = anchor;
        return self();
    }

    public T setWidth(int width) {
        mWidth = width;
        return self();
    }

    public T setYGravity(int gravity) {
        yGravity = gravity;
        return self();
    }

    public T setXGravity(int gravity) {
        xGravity = gravity;
        return self();
    }

    public T setOnRealWidthHeightAlreadyListener(OnRealWidthHeightAlreadyListener listener) {
        realSizeListener = listener;
        return self();
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    /** Shows the popup at the anchor by the gravities given, moved by the offsets. */
    public void show(View anchor, int xOff, int yOff, int yGravity, int xGravity) {
        if (mContentView == null || anchor == null) {
            return;
        }
        mAnchorView = anchor;
        if (!bound) {
            bound = true;
            bindView(mContentView, self());
        }
        int widthSpec = mWidth > 0 ? View.MeasureSpec.makeMeasureSpec(mWidth, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mContentView.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int realWidth = mContentView.getMeasuredWidth();
        int realHeight = mContentView.getMeasuredHeight();
        mWidth = realWidth;
        mHeight = realHeight;
        if (realSizeListener != null) {
            realSizeListener.onRealWidthHeightAlready(this, mWidth, mHeight, realWidth, realHeight);
        }
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(mContentView, realWidth, realHeight, true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setOnDismissListener(this);
        }
        mPopupWindow.setWidth(realWidth);
        mPopupWindow.setHeight(realHeight);
        int x = xOffset(anchor, xGravity) + xOff;
        int y = yOffset(anchor, yGravity) + yOff;
        mPopupWindow.showAsDropDown(anchor, x, y);
    }

    /** Shows the popup at its anchor by the gravities set. */
    public void show() {
        showAtAnchor(0, 0);
    }

    /** Shows the popup at its anchor by the gravities set, moved by the offsets. */
    public void showAtAnchor(int xOff, int yOff) {
        show(mAnchorView, xOff, yOff, yGravity, xGravity);
    }

    private int xOffset(View anchor, int gravity) {
        switch (gravity) {
            case 1:
                return -mWidth;
            case 2:
                return anchor.getWidth();
            case 3:
                return 0;
            case 4:
                return anchor.getWidth() - mWidth;
            default:
                return (anchor.getWidth() - mWidth) / 2;
        }
    }

    /** showAsDropDown puts the popup below the anchor; these move it up from there. */
    private int yOffset(View anchor, int gravity) {
        switch (gravity) {
            case 1:
                return -(anchor.getHeight() + mHeight);
            case 3:
                return -anchor.getHeight();
            case 4:
                return -mHeight;
            case 2:
                return 0;
            default:
                return -(anchor.getHeight() + mHeight) / 2;
        }
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
