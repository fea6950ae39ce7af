/*
 * Adds an item for opening a picture to a web view's context menu when the long-pressed spot is an
 * image or a linked image. The item opens the image's URL with whatever app takes ACTION_VIEW.
 */
package com.alibaba.lightapp.runtime.activity.delegate;

import android.app.Activity;
import android.view.ContextMenu;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.lightapp.runtime.R;

/** The context menu of a page's pictures: a long press on a picture offers to open it. */
public class PhotoDelegate {
    private Activity activity;

    public PhotoDelegate(Activity activity) {
        this.activity = activity;
    }

    public void init() {
    }

    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        // Only a web view has a hit test, and after destroy the activity is null, so no item is
        // added in either case.
        if (!(view instanceof WebView) || activity == null) {
            return;
        }
        WebView.HitTestResult hit = ((WebView) view).getHitTestResult();
        if (hit != null && (hit.getType() == WebView.HitTestResult.IMAGE_TYPE
                || hit.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) && hit.getExtra() != null) {
            // The URL is read once here and held by the click handler.
            final String url = hit.getExtra();
            menu.add(R.string.immerse_open_picture).setOnMenuItemClickListener(item -> {
                try {
                    activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)));
                } catch (android.content.ActivityNotFoundException e) {
                    // No app can open this picture's address.
                }
                // Returning true marks the click as handled.
                return true;
            });
        }
    }

    public void destroy() {
        activity = null;
    }
}
