/*
 * Declares a link-mic view that is given a client, an orientation and listeners, then shown and
 * hidden through start and stop. Member taps and long presses report the member, and a provider
 * supplies the frame layout params of the small window.
 */
package com.alibaba.android.dingtalk.live.ui.mcs.linkmic.view;

import android.widget.FrameLayout;

import com.alibaba.android.dingtalk.live.ui.linkmic.LinkMicDialogListener;
import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface;
import com.alibaba.android.mcslive.LiveMember;

/** The view of a running link mic over the player: the linked user's own camera in a small window. */
public interface ILiveView {
    interface SmallViewLayoutParamsProvider {
        FrameLayout.LayoutParams getLayoutParams();
    }

    interface MemberItemViewClickListener {
        void onMemberItemViewClick(LiveMember member);
    }

    interface MemberItemViewLongClickListener {
        /**
         * Returning true consumes the long press; LiveView returns false when no listener is set.
         */
        boolean onMemberItemViewLongClick(LiveMember member);
    }

    void setSmallLayoutParamsProvider(SmallViewLayoutParamsProvider provider);

    void setMemberItemViewClickListener(MemberItemViewClickListener listener);

    void setMemberItemViewLongClickListener(MemberItemViewLongClickListener listener);

    void initClient(ILinkMicClientInterface client);

    void setIsLandscape(boolean landscape);

    void setLinkMicListener(LinkMicDialogListener listener);

    void start();

    void stop();
}
