/*
 * Storage-permission callback for the collaborative mark action. On grant, it fetches the image
 * into a callback that the plugin manager builds from the owner and its current message.
 */
package com.alibaba.android.dingtalk.photoui.activitys;

import unnamed.PermissionCallback;

public class MarkPermissionHandler extends PermissionCallback {
    public final MenuClickListener listener;

    @Override
    public void grant() {
        PicViewActivity.getBrowserFragment(listener.owner).fetchImageFile(listener.position, false,
        PicViewActivity.getPluginManager(listener.owner).createImagePathCallback(listener.owner, PicViewActivity.getCurrentMessage(listener.owner)));
    }

    @Override
    public void onDenied() {
        // Denial and never-ask defer to the base class, so no fetch happens.
        super.onDenied();
    }

    @Override
    public void onNeverAsk() {
        super.onNeverAsk();
    }

    public MarkPermissionHandler(MenuClickListener listener) {
        this.listener = listener;
    }
}
