/*
 * Storage-permission callback for the extract-text menu action. On grant, it fetches the current
 * image with the activity's print callback field, just as MenuClickListener does when permission
 * is already held.
 */
package com.alibaba.android.dingtalk.photoui.activitys;

import unnamed.PermissionCallback;

public class ExtractTextPermissionHandler extends PermissionCallback {
    public final MenuClickListener listener;

    @Override
    public void grant() {
        PicViewActivity.getBrowserFragment(listener.owner).fetchImageFile(listener.position, false,
        PicViewActivity.getPrintCallbackField(listener.owner));
    }

    @Override
    public void onDenied() {
        // Denial defers to the base class and no fetch follows.
        super.onDenied();
    }

    @Override
    public void onNeverAsk() {
        super.onNeverAsk();
    }

    public ExtractTextPermissionHandler(MenuClickListener listener) {
        this.listener = listener;
    }
}
