/*
 * Wraps an Android PopupWindow around the given content view, full width and as tall as its
 * content. showPopupWindow drops it below the anchor; the other methods pass through to the
 * window.
 */
package com.alibaba.alimei.component.popup.base.basepopup;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

/** A popup window over an activity, shown below an anchor, that tells a listener when it closes. */
public class BasePopupWindow {
    public interface OnDismissListener {
        void onDismiss();
    }

    protected final Activity activity;
    protected final PopupWindow window;

    public BasePopupWindow(Activity activity, View content) {
        this.activity = activity;
        // The last argument makes the window focusable.
        this.window = new PopupWindow(content, android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public void showPopupWindow(View anchor) {
        window.showAsDropDown(anchor);
    }

    public void dismiss() {
        window.dismiss();
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void setOnDismissListener(final OnDismissListener listener) {
        // A null listener clears the one set before; otherwise the listener is adapted to the
        // window's own dismiss listener.
        window.setOnDismissListener(listener == null ? null : listener::onDismiss);
    }
}
