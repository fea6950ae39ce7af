/*
 * Start adds a child frame to this view, hands it to the client as the preview parent and starts
 * the member item preview. Stop asks the client to stop the small-view preview and removes the
 * frame. The frame reference doubles as the started flag, so repeated start or stop calls do
 * nothing. The click listeners are read at tap time and may be set before or after start, but the
 * layout-params provider must be set before start.
 */
package com.alibaba.android.dingtalk.live.ui.mcs.linkmic.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalk.live.ui.linkmic.LinkMicDialogListener;
import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface;

/**
 * Fills the player's video parent; while started it holds the user's own camera (the client's
 * member item view) in a small window placed by the layout-params provider. A tap on the window
 * tells the click listener, a long press the long-click listener, with the user's member.
 */
public class LiveView extends FrameLayout implements ILiveView {
    private ILinkMicClientInterface client;
    private SmallViewLayoutParamsProvider layoutParamsProvider;
    private MemberItemViewClickListener clickListener;
    private MemberItemViewLongClickListener longClickListener;
    private LinkMicDialogListener linkMicListener;
    private boolean landscape;
    private FrameLayout smallView;

    public LiveView(Context context) {
        super(context);
    }

    @Override
    public void setSmallLayoutParamsProvider(SmallViewLayoutParamsProvider provider) {
        this.layoutParamsProvider = provider;
    }

    @Override
    public void setMemberItemViewClickListener(MemberItemViewClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void setMemberItemViewLongClickListener(MemberItemViewLongClickListener listener) {
        this.longClickListener = listener;
    }

    @Override
    public void initClient(ILinkMicClientInterface client) {
        this.client = client;
    }

    @Override
    public void setIsLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    @Override
    public void setLinkMicListener(LinkMicDialogListener listener) {
        this.linkMicListener = listener;
    }

    @Override
    public void start() {
        // Without a client nothing starts; calling start again after initClient works.
        if (client == null || smallView != null) {
            return;
        }
        smallView = new FrameLayout(getContext());
        // The provider is asked once per start. Without a provider, the window wraps its content
        // at the frame's top-left.
        addView(smallView, layoutParamsProvider != null ? layoutParamsProvider.getLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        smallView.setOnClickListener(v -> {
            if (clickListener != null) {
                // getSelf is read at tap time, so the current self member is reported.
                clickListener.onMemberItemViewClick(client == null ? null : client.getSelf());
            }
        });
        // Without a listener the press returns false and is not consumed.
        smallView.setOnLongClickListener(v -> longClickListener != null
                && longClickListener.onMemberItemViewLongClick(client == null ? null : client.getSelf()));
        // The parent is set before the preview starts, so the preview has a window to draw into.
        client.setPreviewParent(smallView);
        client.previewMemberItemView(true);
    }

    @Override
    public void stop() {
        if (smallView == null) {
            return;
        }
        if (client != null) {
            // Without a client, the window is still removed.
            client.stopPreviewSmallView();
        }
        removeView(smallView);
        smallView = null;
    }
}
