/*
 * Base holder for chat cells that show an image stored in the space. initViews finds the bubble,
 * the image container, the picture, the tag label and the card view, then hands off to
 * bindCardView. bindMessage reads the SpaceDo from the message and builds an image rule. If the
 * picture URL is a media id, it swaps in a cached path or a resolved URL and attaches auth info.
 * It loads the image and, with v2 sizing on, shrinks an oversized view. Subclasses then add their
 * card and shape in bindPictureContent. updateLayout switches padding and size limits by bubble
 * visibility.
 */
package com.alibaba.android.dingtalkim.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.android.dingtalkbase.widgets.MakeupImageView;
import com.alibaba.android.dingtalkui.widget.DtCardView;
import com.alibaba.dingtalk.cspacebase.space.SpaceInterface;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;
import com.alibaba.doraemon.impl.MediaIdManagerWrapper;
import com.alibaba.laiwang.photokit.rules.ChatMsgImageCalculator;
import com.alibaba.wukong.im.Message;

import unnamed.SpaceFileHelper;
import unnamed.MessageContentHelper;
import unnamed.MediaUrlResolver;
import unnamed.DrawableUtils;
import unnamed.CardViewIds;
import unnamed.ImageViewSizeUtils;
import unnamed.AuthEntityHelper;
import unnamed.PicCacheManager;
import unnamed.ChatResIds;
import unnamed.MessageTypes;
import unnamed.DimenConst;
import unnamed.StringRes4;
import unnamed.StringUtils4;
import unnamed.ImGrayUtil;

/**
 * 空间图片消息cell布局代理抽象基类
 */
public abstract class UserSpacePictureViewHolder extends AbsUserMsgHolder {

    /**
     * Image view that bindMessage loads into; found in initViews.
     */
    public MakeupImageView pictureView;

    /**
     * 空间图片消息布局内容区域的父布局
     */
    public View imageLayout;

    /**
     * 动态修改气泡的background
     */
    public View bubbleView;

    /**
     * 卡片布局容器
     */
    public DtCardView cardView;

    /**
     * Image loader taken from the Doraemon "IMAGE" artifact in the constructor and passed to each
     * loadImage call.
     */
    public ImageMagician magician = null;

    /**
     * Read once per holder when the field is initialised; it picks the v2 max-width dimension and
     * turns on the post-load resize.
     */
    public boolean useV2Size = ImGrayUtil.isMsgImgVideoSizeOptEnabled();

    public UserSpacePictureViewHolder(boolean isPost) {
        super(isPost);
        magician = (ImageMagician) Doraemon.getArtifact("IMAGE");
    }

    @Override
    public void updateLayout() {
        super.updateLayout();

        // The views are null until initViews has found them, so an earlier layout update does
        // nothing.
        if (bubbleView == null || pictureView == null || imageLayout == null) {
            return;
        }

        // Size cap for the picture, from the v2 or the older max-width dimension.
        int maxImgSize = useV2Size ? getDimension(ChatResIds.chat_item_max_width_v2) : getDimension(ChatResIds.chat_item_max_width);
        // With a bubble, padding goes on the left, top and right but not the bottom. The picture
        // limit drops by two paddings; for example, a 200 cap with padding 8 gives 184. Long press
        // is enabled.
        if (bubbleStyle.isBubbleVisible()) {
            ViewCompat.setBackground(bubbleView, DrawableUtils.getBubbleBackground(getActivity(), isMine, false));
            imageLayout.setPadding(DimenConst.imagePadding, DimenConst.imagePadding, DimenConst.imagePadding, 0);
            pictureView.setMaxWidth(maxImgSize - 2 * DimenConst.imagePadding);
            pictureView.setMaxHeight(maxImgSize - 2 * DimenConst.imagePadding);
            bubbleView.setLongClickable(true);
        } else {
            ViewCompat.setBackground(bubbleView, null);
            imageLayout.setPadding(0, 0, 0, 0);
            pictureView.setMaxWidth(maxImgSize);
            pictureView.setMaxHeight(maxImgSize);
            bubbleView.setLongClickable(false);
        }
    }

    @Override
    public void initViews(Activity activity, View baseView) {
        // 动态修改气泡的background
        bubbleView = rootView.findViewById(CardViewIds.layout_bubble);

        // Some layouts have no separate bubble, so the root view takes its role.
        if (bubbleView == null) {
            bubbleView = rootView;
        }

        imageLayout = rootView.findViewById(CardViewIds.layout_image);
        pictureView = (MakeupImageView) rootView.findViewById(CardViewIds.chatting_content_image);
        // Looked up without a null check, so every layout used must contain this tag label.
        TextView tvFromDri = (TextView) rootView.findViewById(CardViewIds.tv_from_dirve);

        // When the tag option is enabled, the label text is replaced with the space file tag
        // string.
        if (ImGrayUtil.isSpaceFileMessageTagOptEnabled()) {
            tvFromDri.setText(StringRes4.dt_space_tag_file);
        }

        // Tapping the tag opens the space screen for this context.
        tvFromDri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SpaceInterface.getInstance().openSpace(context);
            }
        });

        // Looked up under baseView rather than rootView.
        cardView = (DtCardView) baseView.findViewById(CardViewIds.chatting_card_view);
        setupContentView(pictureView);

        // v2 sizing caps both sides with the same width dimension, so the picture fits a square.
        if (useV2Size) {
            int maxWidth = getDimension(ChatResIds.chat_item_max_width_v2);
            pictureView.setMaxWidth(maxWidth);
            pictureView.setMaxHeight(maxWidth);
        }

        // Called last, so subclasses can rely on cardView and the other views being set.
        bindCardView(baseView);
    }

    public abstract void bindCardView(View baseView);

    @Override
    public void bindMessage(Activity activity, Message message, int position) {
        // For a null message or missing content, image loading is skipped, but the listeners and
        // subclass hook below still run.
        if (message != null && message.messageContent() != null) {
            // Content that is not a SpaceDo also skips the image load.
            Object object = MessageContentHelper.getSpaceContent(message);
            if (object instanceof SpaceDo) {
                SpaceDo spaceDo = (SpaceDo) object;

                SpaceFileHelper.checkSpaceDo(spaceDo, message);

                // Square corners, no circle crop, aspect ratio kept.
                ChatMsgImageCalculator.ImageRule imageRule = ChatMsgImageCalculator.ImageRule.create();
                imageRule.setCircle(false);
                imageRule.setCornerRadius(0);
                imageRule.setKeepRatio(true);

                String platform = "DINGDRIVE";
                // Both start as the auth picture URL: mediaId is only checked, url may be
                // replaced.
                String mediaId = spaceDo.picAuthUrl;
                String url = spaceDo.picAuthUrl;

                // For a media id, a non-empty cached path is used first, otherwise the id is
                // resolved to a URL. The rule then carries auth info built from the platform, file
                // extra info and auth code. Other URLs load as they are, without auth.
                if (MediaIdManagerWrapper.isMediaIdUri(mediaId)) {
                    String cachePath = PicCacheManager.getInstance().getCachedPath(url);
                    if (!TextUtils.isEmpty(cachePath)) {
                        url = cachePath;
                    } else {
                        url = MediaUrlResolver.resolveResourceId(url);
                    }
                    MessageTypes.applyAuthInfo(imageRule, AuthEntityHelper.buildAuthInfo(platform,
                            UserSpaceViewHolderHelper.getFileExtraInfo(spaceDo), spaceDo.picAuthCode, null));
                }

                // The local id keys the load when present; otherwise the server message id is used
                // as a string.
                if (!TextUtils.isEmpty(message.localId())) {
                    ChatMsgImageCalculator.loadImage(activity, pictureView, message.localId(), url, magician, (AbsListView) listView, imageRule);
                } else {
                    ChatMsgImageCalculator.loadImage(activity, pictureView, String.valueOf(message.messageId()), url, magician, (AbsListView) listView, imageRule);
                }

                // After loading, a layout size that reaches either max bound is resized; for
                // example, a width equal to the max width triggers it.
                if (useV2Size) {
                    // 矫正视图大小
                    ViewGroup.LayoutParams layoutParams = pictureView.getLayoutParams();
                    if (layoutParams != null) {
                        int width = layoutParams.width;
                        int height = layoutParams.height;
                        if (width >= pictureView.getMaxWidth() || height >= pictureView.getMaxHeight()) {
                            ImageViewSizeUtils.resize(pictureView, width, height);
                        }
                    }
                }
            }
        }

        // Tapping the picture opens the file through the helper, and a long press uses the shared
        // chat long-click listener.
        pictureView.setOnClickListener(UserSpaceViewHolderHelper.createOpenFileClickListener(activity, message, this, clickSource));
        pictureView.setOnLongClickListener(AbsChatViewHolder.longClickListener);

        // Subclass styling runs before the content description and message state are set.
        bindPictureContent(activity, message);
        pictureView.setContentDescription(getMessageTip());
        bindMessageState(message);
    }

    public abstract void bindPictureContent(Activity activity, Message message);

    @Override
    public String getMessageTip() {
        return getString(StringRes4.lst_msg_tip_pic);
    }

    @Override
    public String getAccessibilityDescription() {
        return StringUtils4.join(getSenderName(), getString(StringRes4.dt_accessibility_conversation_send_image));
    }
}
