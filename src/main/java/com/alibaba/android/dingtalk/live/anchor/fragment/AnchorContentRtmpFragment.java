package com.alibaba.android.dingtalk.live.anchor.fragment;

import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface;

/** The anchor's camera in the live room when the live is pushed over RTMP (no link mic). */
public class AnchorContentRtmpFragment extends AnchorContentFragment {
    @Override
    protected void startPreview(ILinkMicClientInterface client) {
        client.previewRtmp();
    }

    @Override
    protected void stopPreview(ILinkMicClientInterface client) {
        client.stopPreviewRtmp();
    }
}
