/*
 * Set on the session through IAnchorSession.setAnchorCallback. The session uses it to reach the
 * page's activity, hand over plugin info, and have the page show the retry and commerce guide
 * dialogs.
 */
package com.alibaba.android.dingtalk.live.anchor.listener;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.alibaba.android.avbase.idl.model.ListRoomActivePluginsRspModel;
import com.alibaba.android.dingtalk.live.idl.models.AlertModel;

/** What the anchor's session asks of the page that shows it. */
public interface IAnchorCallback {
    Activity getActivity();

    void onGetInteractionPluginInfo(ListRoomActivePluginsRspModel model);

    void checkLastPunch();

    void showRetryDialog(String message, int callbackCode);

    void showPublishCommerceGuideDialog(@NonNull AlertModel alertModel);
}
