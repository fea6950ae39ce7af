/*
 * Hosts the push client's self preview inside the fragment's own root view. The preview starts
 * once the view exists and stops when the view goes, unless the float window is showing.
 * Subclasses swap the start and stop calls through two hooks.
 */
package com.alibaba.android.dingtalk.live.anchor.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface;

import unnamed.LayoutResIds;

/** The anchor's camera in the live room (a link-mic live): the push client's preview of the user. */
public class AnchorContentFragment extends BaseAnchorFragment {
    @Override
    public int getLayoutId() {
        return LayoutResIds.fragment_live_anchor_content;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With a null client no preview starts here, and none is stopped in onDestroyView.
        ILinkMicClientInterface client = presenter.getClientIgnoreCheck();
        if (client != null) {
            // The cast means the layout's root must be a ViewGroup.
            client.setPreviewParent((ViewGroup) view);
            startPreview(client);
        }
    }

    /**
     * AnchorContentRtmpFragment overrides both hooks to use the RTMP preview instead.
     */
    protected void startPreview(ILinkMicClientInterface client) {
        client.previewSelf(true);
    }

    protected void stopPreview(ILinkMicClientInterface client) {
        client.stopPreviewSelf();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ILinkMicClientInterface client = presenter.getClientIgnoreCheck();
        // The float window check leaves the preview running once the live has moved into the float
        // window.
        if (client != null && !anchorData.floatWindowShown) {
            stopPreview(client);
        }
    }
}
