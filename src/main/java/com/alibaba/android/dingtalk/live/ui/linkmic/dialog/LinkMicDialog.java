/*
 * Base dialog that keeps the link-mic listener for subclasses and, in onCreate, can replace the
 * window's layout and hide the navigation bar. Both options are read only in onCreate, so their
 * setters take effect only when called before the dialog is first created.
 */
package com.alibaba.android.dingtalk.live.ui.linkmic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.dingtalk.live.ui.linkmic.LinkMicDialogListener;

/** Base of the link-mic dialogs: the link-mic view they report to, and the window they place themselves in. */
public class LinkMicDialog extends Dialog {
    /**
     * Public so that subclasses read it directly, as the call-list end button does.
     */
    public LinkMicDialogListener linkMicListener;
    private boolean hideNavigationBar;
    private boolean useCustomWindowParams;

    public LinkMicDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setDialogListener(LinkMicDialogListener listener) {
        this.linkMicListener = listener;
    }

    public void setHideNavigationBar(boolean hide) {
        this.hideNavigationBar = hide;
    }

    public void setUseCustomWindowParams(boolean use) {
        this.useCustomWindowParams = use;
    }

    /** The window's layout; the base keeps the window's own. */
    public WindowManager.LayoutParams createWindowParams(Window window) {
        // Hook for subclasses. The base returns the window's own attributes, so turning on custom
        // params without overriding this reapplies them unchanged.
        return window == null ? null : window.getAttributes();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (useCustomWindowParams && window != null) {
            WindowManager.LayoutParams params = createWindowParams(window);
            if (params != null) {
                window.setAttributes(params);
            }
        }
        if (hideNavigationBar && window != null) {
            // In sticky immersive mode, a swipe shows the bar briefly and it then hides again.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public void setLinkMicDialogListener(LinkMicDialogListener listener) {
        // Delegates to setDialogListener, so both setters fill the same field.
        setDialogListener(listener);
    }
}
