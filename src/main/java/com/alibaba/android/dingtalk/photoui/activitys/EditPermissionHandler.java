/*
 * Storage-permission callback for the edit menu action. Once permission is granted, it makes the
 * same image fetch that MenuClickListener makes when permission is already held.
 */
package com.alibaba.android.dingtalk.photoui.activitys;

import unnamed.PermissionCallback;

public class EditPermissionHandler extends PermissionCallback {
    public final MenuClickListener listener;

    @Override
    public void grant() {
        PicViewActivity.getBrowserFragment(listener.owner).fetchImageFile(listener.position, false,
        PicViewActivity.getDownloadCallback(listener.owner, listener.photo));
    }

    /**
     * Denial and never-ask only defer to the base class, so nothing is fetched.
     */
    @Override
    public void onDenied() {
        super.onDenied();
    }

    @Override
    public void onNeverAsk() {
        super.onNeverAsk();
    }

    public EditPermissionHandler(MenuClickListener listener) {
        this.listener = listener;
    }
}
