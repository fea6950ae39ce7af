/*
 * Builds the bar's view in code: a white row with a title that takes the spare width and a close
 * button. It implements both bar interfaces itself, so getImmerseBarView hands back this same
 * object. It holds three pieces of state: the maximized and translucent flags, and the callback
 * set through setUICallback. The UI-level handlers first change the flag through their
 * Action-level twins and then tell the callback. The Action-level handlers change only the flag.
 */
package com.alibaba.lightapp.runtime.immerse;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.lightapp.runtime.R;

/**
 * The bar of an immersive web container: the page's title and a close button, over a solid
 * background. It keeps the container's state (maximized or not) and tells the embedding page's
 * callback of each change.
 */
public class ImmerseWebViewNavBar implements IImmerseNavBar, IImmerseNavBarView {
    /**
     * The close button reports to the container, not straight to the callback.
     */
    private final IImmerseContainer container;
    private final LinearLayout contentView;
    private final TextView titleView;
    /**
     * One constant both paints the bar and answers getCtnrNavBarBackgroundColor, so the two always
     * agree.
     */
    private final int backgroundColor = Color.WHITE;
    /**
     * Null until setUICallback. Each notification checks it, so events before then reach no one,
     * though the flags still change.
     */
    private IImmerseNavUICallback uiCallback;
    private boolean translucent;
    private boolean maximized;

    public ImmerseWebViewNavBar(Context context, IImmerseContainer container) {
        this.container = container;
        contentView = new LinearLayout(context);
        // A generated id never clashes with ids from the app's resources.
        contentView.setId(View.generateViewId());
        contentView.setGravity(Gravity.CENTER_VERTICAL);
        contentView.setBackgroundColor(backgroundColor);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        // Width 0 with weight 1 gives the title all the width the button leaves, so a long title
        // cannot push the button out of the row.
        contentView.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        Button close = new Button(context);
        close.setText(R.string.immerse_close);
        // A tap goes to the container's handleClose, not to this bar's handleClose.
        close.setOnClickListener(v -> container.handleClose());
        contentView.addView(close);
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    public IImmerseNavBarView getImmerseBarView() {
        return this;
    }

    @Override
    public void doSizeChange() {
        // This only schedules a new layout pass; the bar's size comes from its parent on that
        // pass.
        contentView.requestLayout();
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** The page's URL changed: its "title" parameter, where it has one, is the bar's title. */
    public void onUrlChanged(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String title = Uri.parse(url).isHierarchical() ? Uri.parse(url).getQueryParameter("title") : null;
        // An absent or empty title keeps the title already shown.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }

    @Override
    public void setActionBarVisibility(boolean visible) {
        // A hidden bar reports itself translucent, and GONE also takes its space out of the
        // layout.
        translucent = !visible;
        contentView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isNavBarTranslucent() {
        return translucent;
    }

    @Override
    public int getCtnrNavBarBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public void setUICallback(IImmerseNavUICallback callback) {
        uiCallback = callback;
    }

    @Override
    public void handleActionMaximize() {
        // Sets only the flag and calls no callback. The UI variants below add the notification.
        maximized = true;
    }

    @Override
    public void handleActionMinimize() {
        maximized = false;
    }

    @Override
    public void handleUIMaximize() {
        // The flag changes before the callback runs.
        handleActionMaximize();
        if (uiCallback != null) {
            uiCallback.onMaximize();
        }
    }

    @Override
    public void handleUIMinimize() {
        handleActionMinimize();
        if (uiCallback != null) {
            uiCallback.onMinimize();
        }
    }

    @Override
    public void handleUIFullScreenType() {
        // A full-screen request is handled as a maximize, and an original-type request (below) as
        // a minimize.
        handleUIMaximize();
    }

    @Override
    public void handleUIOriginalType() {
        handleUIMinimize();
    }

    @Override
    public void handleClose() {
        // Closing leaves the maximized flag as it was.
        if (uiCallback != null) {
            uiCallback.onClose();
        }
    }
}
