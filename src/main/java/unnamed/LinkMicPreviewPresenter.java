/*
 * Controls the floating link-mic preview box in a live room. It finds the box and its close button
 * in the given root view, shows the user's own camera preview or an avatar, sizes and positions
 * the box, and hides or stops it when the link ends. refreshView and updateLayoutMargins both run
 * showSelfPreview, then set the tip and close-button visibility from the peer user id and link
 * status held by LivePlayerManager. A click on the close button waits for the player library
 * loader before asking the LinkMicView to close the link with a warning.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.dingtalkbase.widgets.AvatarImageView;
import com.alibaba.android.dingtalk.userbase.UserContext;

/**
 * 小视频预览的容器的管理
 */
public class LinkMicPreviewPresenter implements View.OnClickListener {

    public final Activity activity;
    public final LinkMicView linkMicController;

    public ViewGroup previewContainer;
    public View closeView;

    /**
     * Views are bound immediately, so liveRootView must already contain the link-mic layout and
     * its close button.
     */
    public LinkMicPreviewPresenter(Activity activity, LinkMicView linkMicController, View liveRootView) {
        this.activity = activity;
        this.linkMicController = linkMicController;
        bindViews(liveRootView);
    }

    public void hidePreview() {
        if (previewContainer != null) {
            previewContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Unmuting happens only when the feature flag is on and the player data reports audio muted;
     * the container is hidden in every case.
     */
    public void onEndLinkMic() {
        if (LiveFeatures.isResetMuteOnEndLinkMicEnabled()) {
            if (isPreviewEnabled()) {
                if (LiveProjectionManager.getInstance().setMute(false)) {
                    if (activity != null) {
                        OneLiveLogger.info("FullPlayerView.handleEndLinkMic reSetMute");
                    }
                }
            }
        }
        hidePreview();
    }

    public void refreshView() {
        if (previewContainer != null) {
            previewContainer.setVisibility(View.VISIBLE);
        }
        // Always passes false, so in portrait the bottom margin becomes the non-edit 142dp value.
        updateLayoutMargins(false);

        final View tip = previewContainer.findViewById(LiveResIds.remote_live_tip);
        String userId = LivePlayerManager.getInstance().getPeerUserId();
        int status = LivePlayerManager.getInstance().getLinkMicStatus();
        // The tip is hidden only when a peer user id is present and the link status equals 2; an
        // empty id or any other status shows it.
        if (!TextUtils.isEmpty(userId) && status == 2) {
            tip.setVisibility(View.GONE);
        } else {
            tip.setVisibility(View.VISIBLE);
        }
        if (closeView != null) {
            // The close button is offered whenever a peer user id is set, whatever the link
            // status.
            if (!TextUtils.isEmpty(LivePlayerManager.getInstance().getPeerUserId())) {
                closeView.setVisibility(View.VISIBLE);
            } else {
                closeView.setVisibility(View.GONE);
            }
        }
    }

    public final void bindViews(View rootView) {
        this.previewContainer = rootView.findViewById(LiveResIds.layout_linkmic);
        this.closeView = previewContainer.findViewById(LiveResIds.layout_linkmic_close);

        closeView.setOnClickListener(this);
    }

    public final void onCloseClicked(View v) {
        if (v.getId() == LiveResIds.layout_linkmic_close) {
            linkMicController.tryCloseLinkMicWithWarning(null);
        }
    }

    public void stopPreview() {
        hidePreview();
        if (previewContainer != null) {
            RelativeLayout preViewSelf = previewContainer.findViewById(LiveResIds.remote_live_container);
            OneLiveLogger.info("[mcs] stop preview self");
            linkMicController.stopPreviewView(preViewSelf);
        }
    }

    /**
     * The view's layout params are cast to FrameLayout params, so the view must sit inside a
     * FrameLayout. Tablets with the big-preview flag get the big dimensions, and every other case
     * gets the small ones.
     */
    public final void resizePreview(final View view) {
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        if (ActivityStack.isTablet(activity) && LiveFeatures.isBigPreviewEnabled()) {
            params.width = activity.getResources().getDimensionPixelSize(LiveDimens.live_big_preview_width);
            params.height = activity.getResources().getDimensionPixelSize(LiveDimens.live_big_preview_height);
        } else {
            params.width = activity.getResources().getDimensionPixelSize(LiveDimens.live_small_preview_width);
            params.height = activity.getResources().getDimensionPixelSize(LiveDimens.live_small_preview_height);
        }
        view.setLayoutParams(params);
    }

    /**
     * Landscape leaves the bottom margin untouched. Portrait sets it to 212dp while editing and
     * 142dp otherwise. The right margin is 32dp in landscape and 4dp in portrait.
     */
    public void updateLayoutMargins(boolean isShowingEdit) {
        final boolean isLand = ActivityStack.isLandscape(activity);
        if (previewContainer != null) {
            // Running the self preview here brings the preview and avatar in line with the current
            // video setting each time the layout is recomputed.
            showSelfPreview();
        }
        if (previewContainer != null) {
            ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) previewContainer.getLayoutParams();
            if (!isLand) {
                if (isShowingEdit) {
                    layoutParams.bottomMargin = ActivityUtils.dpToPx(null, 212f);
                } else {
                    layoutParams.bottomMargin = ActivityUtils.dpToPx(null, 142f);
                }
            }
            layoutParams.rightMargin = ActivityUtils.dpToPx(null, isLand ? 32f : 4f);
            previewContainer.setLayoutParams(layoutParams);

            final View tip = previewContainer.findViewById(LiveResIds.remote_live_tip);
            String userId = LivePlayerManager.getInstance().getPeerUserId();
            int status = LivePlayerManager.getInstance().getLinkMicStatus();
            if (!TextUtils.isEmpty(userId) && status == 2) {
                tip.setVisibility(View.GONE);
            } else {
                tip.setVisibility(View.VISIBLE);
            }
        }

        if (closeView != null) {
            if (!TextUtils.isEmpty(LivePlayerManager.getInstance().getPeerUserId())) {
                closeView.setVisibility(View.VISIBLE);
            } else {
                closeView.setVisibility(View.GONE);
            }
        }
    }

    public void showSelfPreview() {
        if (previewContainer != null) {
            previewContainer.setVisibility(View.VISIBLE);
            final RelativeLayout preView = previewContainer.findViewById(LiveResIds.remote_live_container);
            final FrameLayout avatarLayout = previewContainer.findViewById(LiveResIds.layout_avatar);
            OneLiveLogger.info("[mcs] preview self");
            // With video on, the camera preview starts in the remote container and the avatar
            // frame is hidden. With video off, the preview is stopped and the avatar frame shows
            // the user's nick and avatar media id.
            if (LivePlayerManager.getInstance().getData().isVideoEnabled()) {
                linkMicController.previewSelf(preView);
            } else {
                linkMicController.stopPreviewView(preView);
            }
            // The preview and the avatar frame get the same dimensions, so switching between them
            // keeps the box the same size.
            resizePreview(preView);
            resizePreview(avatarLayout);
            AvatarImageView avatar = previewContainer.findViewById(LiveResIds.iv_avatar_link_mic);
            avatar.showAvatar(UserContext.getInstance().getNick(), UserContext.getInstance().getAvatarMediaId());
            if (LivePlayerManager.getInstance().getData().isVideoEnabled()) {
                avatarLayout.setVisibility(View.GONE);
                preView.setVisibility(View.VISIBLE);
            } else {
                avatarLayout.setVisibility(View.VISIBLE);
                preView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(final View view) {
        ActivityStack.trackClick(view);
        // The close action runs only after the loader reports success, and it is dropped if the
        // activity is no longer alive by then.
        LivePlayerSoLoader.ensureLoaded(activity, new LivePlayerSoLoader.Callback() {
            @Override
            public void onSuccess(Void aVoid) {
                if (!ActivityUtils.isActivityAlive(activity)) {
                    return;
                }
                onCloseClicked(view);
            }
        });
    }

    public View getPreviewContainer() {
        return previewContainer;
    }

    /**
     * Returns the audio-muted flag from the player data; onEndLinkMic uses it to decide whether to
     * reset mute.
     */
    public final boolean isPreviewEnabled() {
        return LivePlayerManager.getInstance().getData().isAudioMuted();
    }
}
