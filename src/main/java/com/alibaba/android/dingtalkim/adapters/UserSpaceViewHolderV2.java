/*
 * Renders a chat message card for a cloud-space item, which is either a file (SpaceDo) or a shared
 * link to a file or folder (SpaceLinkDo). bindViews looks up the card's views once, and
 * bindMessage then resolves which of the two content fields applies and dispatches to
 * bindSpaceFile, bindSpaceLink or resetView. Each bindMessage call ends with the subclass hook
 * bindSpaceExtra and then afterBindMessage. A preview-loading placeholder is driven by two delayed
 * runnables on the shared main-thread handler, which compare a view tag with the current
 * spaceDo.fileId so a recycled holder never acts on a file it no longer shows. Every bind path
 * calls cancelDelayedTasks before it changes preview state.
 */
package com.alibaba.android.dingtalkim.adapters;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.android.dingtalkbase.models.dos.space.SpaceLinkDo;
import com.alibaba.android.dingtalkbase.shimmer.ShimmerFrameLayout;
import com.alibaba.android.dingtalkbase.widgets.MakeupImageView;
import com.alibaba.android.dingtalkbase.widgets.views.MsgItemOperationsView;
import com.alibaba.android.dingtalkim.imtools.MessageCountDownManager;
import com.alibaba.android.dingtalkui.icon.DtIconFontTextView;
import com.alibaba.android.dingtalkui.widget.DtCardView;
import com.alibaba.dingtalk.cspacebase.constants.EnumCSpaceSourceOperate;
import com.alibaba.dingtalk.cspacebase.space.SpaceInterface;
import com.alibaba.wukong.im.Message;
import com.selrovel.protocol.media.MediaIdManager;

import unnamed.SpaceFileHelper;
import unnamed.SpaceOpenParams;
import unnamed.ImChatCardDrawables;
import unnamed.SpaceSourceHelper;
import unnamed.MessageContentHelper;
import unnamed.MediaUrlResolver;
import unnamed.ResourceUtils;
import unnamed.FileTextInfo;
import unnamed.ActivityUtils;
import unnamed.DrawableUtils;
import unnamed.CardViewIds;
import unnamed.ChatTracker;
import unnamed.MessageOpener;
import unnamed.MessageChecker;
import unnamed.MainThreadHandler;
import unnamed.PicCacheManager;
import unnamed.ClickTracker;
import unnamed.ChatResIds;
import unnamed.MessageTypes;
import unnamed.DimenConst;
import unnamed.StringRes4;
import unnamed.AppContextHolder;
import unnamed.ResColor;
import unnamed.StringUtils4;
import unnamed.SpaceOperateState;
import unnamed.ImGrayUtil;

public abstract class UserSpaceViewHolderV2 extends AbsUserMsgHolder {
    public View containerView;
    public ImageView fileIconView;
    public ImageView fileLinkFlagView;
    public ImageView fileFlagView;
    public TextView fileNameView;
    public LinearLayout descLayout;
    public TextView fileDescView;
    public RelativeLayout statusLayout;
    public DtIconFontTextView statusIconView;
    public TextView statusView;
    public LinearLayout previewLoadingLayout;
    public ShimmerFrameLayout previewLoadingShimmer;
    public TextView previewLoadingText;
    public LinearLayout previewContentLayout;
    public MakeupImageView previewContentImage;
    public MsgItemOperationsView operationsView;
    public View topicDividerView;
    public DtCardView cardView;
    public View containerLayout;
    public ProgressBar transProgress;
    public View extraInfoLine;
    public TextView extraInfoView;
    public TextView extraActionView;
    public SpaceDo spaceDo;
    public SpaceLinkDo spaceLinkDo;
    /**
     * Shows the loading placeholder only if the activity is alive, a file is bound and the
     * shimmer's String tag equals the bound file's id; a holder rebound to another file in the
     * meantime fails the id check and does nothing.
     */
    public final Runnable showLoadingTask = new Runnable() {
        @Override
        public void run() {
            if (ActivityUtils.isActivityAlive(activity) && spaceDo != null
                    && previewLoadingShimmer != null && previewLoadingShimmer.getTag() instanceof String) {
                if (TextUtils.equals(spaceDo.fileId, (String) previewLoadingShimmer.getTag())) {
                    cancelDelayedTasks();
                    showPreviewLoading();
                }
            }
        }
    };
    /**
     * Posted by showPreviewLoading 2000 ms after it tags previewLoadingText with the file id; it
     * hides the placeholder only when that tag still matches the bound file, so a stale post for a
     * previous file is ignored.
     */
    public final Runnable hideLoadingTask = new Runnable() {
        @Override
        public void run() {
            if (ActivityUtils.isActivityAlive(activity) && spaceDo != null
                    && previewLoadingText != null && previewLoadingText.getTag() instanceof String) {
                if (TextUtils.equals(spaceDo.fileId, (String) previewLoadingText.getTag())) {
                    cancelDelayedTasks();
                    hidePreviewLoading();
                }
            }
        }
    };

    /**
     * Called from bindViews once the shared views are found and cardContainer is already set, so
     * subclasses can look up their own views inside the card.
     */
    public abstract void initExtraViews(View view);

    /**
     * Called on every bindMessage after the file, link or reset path has run, so subclass views
     * are refreshed even when the message has no space content.
     */
    public abstract void bindSpaceExtra(Activity activity, Message message, int i);

    public UserSpaceViewHolderV2(boolean isMe) {
        super(isMe);
    }

    @Override
    public String getSummaryText() {
        // Joins the file tip string, the shown file name and the shown description, so it reflects
        // whatever the last bind put into those views.
        return StringUtils4.concat(getString(StringRes4.lst_msg_tip_file), getTextOf(fileNameView), getTextOf(fileDescView));
    }

    @Override
    public String getAccessibilityText() {
        String title = getString(StringRes4.dt_accessibility_conversation_send_file);
        String content = StringUtils4.concat(getTextOf(fileNameView), " ", getTextOf(fileDescView));
        // Uses the same name and description text as the summary, separated by a space, after the
        // sender prefix and the "sent a file" title.
        return StringUtils4.concat(getSenderPrefix(), title, " ", content);
    }

    @Override
    public void refreshTopicDivider() {
        super.refreshTopicDivider();
        if (topicDividerView == null) {
            return;
        }
        // Shows the divider only for topic-style layouts and hides it for all others.
        if (layoutStyle.isTopicStyle()) {
            topicDividerView.setVisibility(View.VISIBLE);
        } else {
            topicDividerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void adjustContainerWidth() {
        super.adjustContainerWidth();
        // Only behind this flag is the container pinned to the maximum chat item width; the height
        // is set to wrap its content.
        if (ImGrayUtil.isFixedContainerWidthEnabled()) {
            if (containerLayout != null) {
                ViewGroup.LayoutParams containerParams = containerLayout.getLayoutParams();
                containerParams.width = activity.getResources().getDimensionPixelOffset(ChatResIds.chat_item_max_width);
                containerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                containerLayout.setLayoutParams(containerParams);
            }
        }
    }

    @Override
    public void bindViews(Activity activity, View view) {
        rootView = view;
        // Falls back to the item view itself when the layout has no dedicated container, so
        // containerView is non-null after binding and the click listeners always have a target.
        containerView = itemView.findViewById(CardViewIds.container);
        if (containerView == null) {
            containerView = itemView;
        }
        fileIconView = (ImageView) itemView.findViewById(CardViewIds.iv_file_icon);
        fileLinkFlagView = (ImageView) itemView.findViewById(CardViewIds.iv_file_link_flag);
        fileFlagView = (ImageView) itemView.findViewById(CardViewIds.iv_file_flag);
        fileNameView = (TextView) itemView.findViewById(CardViewIds.tv_file_name);
        descLayout = (LinearLayout) itemView.findViewById(CardViewIds.ll_desc);
        fileDescView = (TextView) itemView.findViewById(CardViewIds.tv_file_desc);
        statusLayout = (RelativeLayout) itemView.findViewById(CardViewIds.rl_file_status);
        statusIconView = (DtIconFontTextView) itemView.findViewById(CardViewIds.icon_file_status);
        statusView = (TextView) itemView.findViewById(CardViewIds.tv_file_status);
        previewLoadingLayout = (LinearLayout) itemView.findViewById(CardViewIds.ll_file_preview_loading);
        previewLoadingShimmer = (ShimmerFrameLayout) itemView.findViewById(CardViewIds.sfl_file_preview_loading);
        previewLoadingText = (TextView) itemView.findViewById(CardViewIds.tv_file_preview_loading);
        previewContentLayout = (LinearLayout) itemView.findViewById(CardViewIds.ll_file_preview_content);
        previewContentImage = (MakeupImageView) itemView.findViewById(CardViewIds.iv_file_preview_content);
        operationsView = (MsgItemOperationsView) view.findViewById(CardViewIds.miov_file_operations);
        // Colors all three operation labels blue once, before any bind sets their text.
        styleOperations(operationsView);
        topicDividerView = view.findViewById(CardViewIds.v_topic_divider);
        cardView = (DtCardView) view.findViewById(CardViewIds.chatting_card_view);
        containerLayout = view.findViewById(CardViewIds.ll_container);
        // Must be set before initExtraViews so subclass code can already use the card as its
        // container.
        cardContainer = cardView;
        initExtraViews(view);
        transProgress = view.findViewById(CardViewIds.file_trans_progress);
        extraInfoLine = view.findViewById(CardViewIds.v_line_file_extra_info);
        extraInfoView = view.findViewById(CardViewIds.tv_file_extra_info);
        extraActionView = view.findViewById(CardViewIds.tv_file_extra_action);
    }

    @Override
    public void bindMessage(final Activity activity, final Message message, int position) {
        // boundMessage is what the link operation listeners read at click time, so they act on the
        // message bound most recently.
        boundMessage = message;
        // Clears both content fields and sets at most one, so exactly one of the three branches
        // below applies.
        resolveSpaceContent(message);
        if (spaceDo != null) {
            bindSpaceFile(activity, message);
        } else if (spaceLinkDo != null) {
            bindSpaceLink(activity, message);
        } else {
            resetView();
        }
        // Runs after the main branch so subclass content is drawn on top of a fully bound or reset
        // card.
        bindSpaceExtra(activity, message, position);
        afterBindMessage(message);
    }

    /**
     * Marks the message opened; when it is unread and was sent by someone other than the current
     * user, it also marks it read and starts its count-down before opening. It opens the bound
     * spaceLinkDo as a folder, with the message recorded as the PREVIEW source.
     */
    public final void openPreview(Message message, Activity activity) {
        MessageChecker.markOpened(message);
        if (message != null && !message.iHaveRead() && message.senderId() != AppContextHolder.getInstance().getAccountInfo().getCurrentUid()) {
            message.read();
            handleCountDown(MessageCountDownManager.getInstance().createCountDown(message, conversation));
        }
        ChatTracker.trackMessageClick(message, "Button_ClickFilecard");
        SpaceOpenParams spaceOpenParams = new SpaceOpenParams();
        spaceOpenParams.setSpaceLinkDo(spaceLinkDo);
        spaceOpenParams.setSource(SpaceSourceHelper.fromMessage(message, EnumCSpaceSourceOperate.PREVIEW));
        SpaceInterface.getInstance().openLinkFolder(activity, spaceOpenParams);
    }

    /**
     * Resets both fields first so content from a previously bound message never survives on a
     * recycled holder; a message with no content leaves both null.
     */
    public final void resolveSpaceContent(Message message) {
        spaceDo = null;
        spaceLinkDo = null;
        if (message == null || message.messageContent() == null) {
            return;
        }
        Object content = MessageContentHelper.getSpaceContent(message);
        // A link wins over a file; a file is passed through SpaceFileHelper.resolveSpaceDo with
        // the message before it is stored.
        if (content instanceof SpaceLinkDo) {
            spaceLinkDo = (SpaceLinkDo) content;
            return;
        }
        if (content instanceof SpaceDo) {
            spaceDo = SpaceFileHelper.resolveSpaceDo((SpaceDo) content, message);
        }
    }

    /**
     * Does nothing unless the card-style flag is on and the container exists; the divider is
     * hidden in both layouts.
     */
    public void refreshLayout() {
        if (!ImGrayUtil.isCardStyleEnabled()) {
            return;
        }
        if (containerLayout == null) {
            return;
        }
        if (topicDividerView != null) {
            topicDividerView.setVisibility(View.GONE);
        }
        if (layoutStyle != null && layoutStyle.isTopicStyle()) {
            // Topic style pads left, top and right but not the bottom, and draws the card
            // background around the container.
            int padding = DimenConst.cardPadding;
            containerView.setPadding(padding, padding, padding, 0);
            ViewCompat.setBackground(containerView, DrawableUtils.getCardBackground(getActivity(), isMine, false));
            ViewGroup.LayoutParams containerParams = containerLayout.getLayoutParams();
            // The width shrinks by a bubble margin on each side; for example, a 600 px maximum
            // width and a 12 px bubbleMargin give 600 - 24 = 576 px.
            containerParams.width = activity.getResources().getDimensionPixelOffset(ChatResIds.chat_item_max_width) - 2 * bubbleMargin;
            containerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            containerLayout.setLayoutParams(containerParams);
        } else {
            // Non-topic style removes the padding and background and uses the full maximum width.
            containerView.setPadding(0, 0, 0, 0);
            ViewCompat.setBackground(containerView, null);
            ViewGroup.LayoutParams containerParams = containerLayout.getLayoutParams();
            containerParams.width = activity.getResources().getDimensionPixelOffset(ChatResIds.chat_item_max_width);
            containerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            containerLayout.setLayoutParams(containerParams);
        }
    }

    /**
     * Requires spaceDo to be non-null, which bindMessage ensures; operationsView is used without a
     * null check, so the layout must provide it.
     */
    public final void bindSpaceFile(final Activity activity, final Message message) {
        if (containerView != null) {
            containerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.trackClick(activity, message);
                    ChatTracker.trackMessageClick(message, "Button_ClickFilecard");
                    ChatTracker.trackMessageClick(message, "OpenFile");
                    // Ordinary file messages open through the count-down aware helper with this
                    // holder's countDownTime, while special file messages go straight to
                    // MessageOpener.
                    if (!MessageTypes.isSpecialFileMessage(message)) {
                        UserSpaceViewHolderHelper.openMessageWithCountDown(activity, message, UserSpaceViewHolderV2.this, countDownTime, false);
                    } else {
                        MessageOpener.open(message);
                    }
                }
            });
        }
        if (fileLinkFlagView != null) {
            fileLinkFlagView.setVisibility(View.GONE);
        }
        UserSpaceViewHolderHelper.bindFileInfo(spaceDo, message, fileIconView, fileFlagView, fileNameView, descLayout, fileDescView, statusLayout, statusIconView, statusView);
        if (ImGrayUtil.isFileTransStatusEnabled()) {
            // Transfer progress and extra info lines are bound only behind this flag; otherwise
            // those views keep whatever state the layout or an earlier bind left.
            UserSpaceViewHolderHelper.bindPreviewStatus(isSelfMessage(), spaceDo, message, transProgress, extraInfoLine, extraInfoView, extraActionView);
        }
        // Cancels pending loading runnables from an earlier binding before choosing a new preview
        // path.
        cancelDelayedTasks();
        // A thumbnail is considered only when the message allows it, the file is an image type
        // that is not flagged as no-preview, and it is neither unavailable nor preview- or
        // download-restricted.
        boolean isSupportPreview = UserSpaceViewHolderHelper.canShowThumbnail(message) && !MessageTypes.isNoPreviewFile(spaceDo) && SpaceInterface.getInstance().isImageType(spaceDo.fileType) && !SpaceFileHelper.isUnavailable(spaceDo) && !SpaceFileHelper.isPreviewRestricted(spaceDo) && !SpaceFileHelper.isDownloadRestricted(spaceDo);
        if (isSupportPreview) {
            switch (spaceDo.picStatus) {
                case 2:
                    // Loads the thumbnail unless thumbnails are disabled and the file is not
                    // whitelisted; the operations are bound in either case.
                    if (!SpaceFileHelper.isThumbnailDisabled() || SpaceFileHelper.isThumbnailWhitelisted()) {
                        loadPicPreview();
                    } else {
                        hidePreviewLoading();
                    }
                    bindPreview(message);
                    break;
                case 6:
                case 7:
                    hidePreviewLoading();
                    // For these two statuses the operations row is hidden and its listener
                    // cleared, so stale click handlers from a recycled card cannot fire.
                    operationsView.setVisibility(View.GONE);
                    operationsView.setOperationListener(null);
                    break;
                default:
                    hidePreviewLoading();
                    bindPreview(message);
                    break;
            }
        } else {
            // Without a thumbnail the operations still show unless the status is 6 or 7, the file
            // is unavailable, or it is restricted while the restricted-operate flag is off; for
            // example, a preview-restricted file with that flag on still reaches bindPreview.
            if (spaceDo.picStatus == 6
                    || spaceDo.picStatus == 7
                    || SpaceFileHelper.isUnavailable(spaceDo)
                    || (!ImGrayUtil.isRestrictedFileOperateEnabled() && SpaceFileHelper.isPreviewRestricted(spaceDo))
                    || (!ImGrayUtil.isRestrictedFileOperateEnabled() && SpaceFileHelper.isDownloadRestricted(spaceDo))) {
                hidePreviewLoading();
                operationsView.setVisibility(View.GONE);
                operationsView.setOperationListener(null);
            } else {
                hidePreviewLoading();
                bindPreview(message);
            }
        }
    }

    public final void bindSpaceLink(final Activity activity, final Message message) {
        FileTextInfo fileTextInfo = SpaceInterface.getInstance().getLinkTextInfo(spaceLinkDo);
        // Without text info the card is cleared instead of showing a partial link.
        if (fileTextInfo == null) {
            resetView();
            return;
        }
        if (containerView != null) {
            containerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.trackClick(activity, message);
                    openPreview(message, activity);
                }
            });
        }
        // Folders get the fixed folder icon; anything else gets an icon chosen from its name and
        // extension.
        if (TextUtils.equals(spaceLinkDo.fileType, "folder")) {
            fileIconView.setImageResource(ImChatCardDrawables.cspace_folder_icon);
        } else {
            fileIconView.setImageResource(SpaceInterface.getInstance().getFileIconRes(spaceLinkDo.fileName, spaceLinkDo.fileExtension));
        }
        if (fileLinkFlagView != null) {
            fileLinkFlagView.setVisibility(View.VISIBLE);
        }
        fileFlagView.setVisibility(View.GONE);
        fileNameView.setText(fileTextInfo.getTitle());
        // Link descriptions may wrap to two lines, unlike the single-line setting a file bind may
        // have left.
        fileDescView.setSingleLine(false);
        fileDescView.setMaxLines(2);
        fileDescView.setText(fileTextInfo.getDescription());
        cancelDelayedTasks();
        hidePreviewLoading();
        operationsView.setVisibility(View.VISIBLE);
        // Behind the flag the helper builds the operations; otherwise the row is built here with
        // an optional edit action, no middle action and an "open folder" action on the right.
        if (ImGrayUtil.isNewLinkOperationsEnabled()) {
            UserSpaceViewHolderHelper.bindSpaceLinkOperations(spaceLinkDo, message, operationsView, activity);
        } else {
            SpaceOperateState leftState = SpaceInterface.getInstance().getEditOperateState(spaceLinkDo.fileExtension, MessageTypes.getOperateScene(message), false);

            // The edit action is shown only when the returned state's status is 1; a null state
            // hides it.
            if (leftState != null && leftState.getStatus() == 1) {
                operationsView.setLeftTextRes(true, leftState.getText(), StringRes4.icon_pen_edit);
            } else {
                operationsView.setLeftText(false, null);
            }
            operationsView.setMiddleText(false, null);
            operationsView.setRightTextRes(true, ResourceUtils.getString(StringRes4.dt_im_open_folder), StringRes4.icon_workfile_line);
            operationsView.updateDividers();
            operationsView.setOperationListener(new MsgItemOperationsView.OperationListener() {

                @Override
                public void onLeftClick() {
                    // Reads spaceLinkDo, boundMessage and the holder's activity at click time, so
                    // it acts on whatever is bound when tapped.
                    UserSpaceViewHolderHelper.onlineEditSpaceLink(spaceLinkDo, boundMessage, UserSpaceViewHolderV2.this.activity);
                }

                @Override
                public void onMiddleClick() {
                }

                @Override
                public void onRightClick() {
                    // The holder may have been rebound to a file or an empty message since the
                    // listener was set, leaving spaceLinkDo null.
                    if (spaceLinkDo == null) {
                        return;
                    }
                    // Folders open through openPreview; plain files open through openLinkFile, and
                    // any other type does nothing.
                    if (TextUtils.equals(spaceLinkDo.fileType, "folder")) {
                        openPreview(boundMessage, UserSpaceViewHolderV2.this.activity);
                    } else if (TextUtils.equals(spaceLinkDo.fileType, "file")) {
                        SpaceOpenParams spaceOpenParams = new SpaceOpenParams();
                        spaceOpenParams.setSpaceLinkDo(spaceLinkDo);
                        // The source here uses the message captured when the listener was created,
                        // not boundMessage.
                        spaceOpenParams.setSource(SpaceSourceHelper.fromMessage(message, EnumCSpaceSourceOperate.PREVIEW));
                        SpaceInterface.getInstance().openLinkFile(UserSpaceViewHolderV2.this.activity, spaceOpenParams);
                    }
                }
            });
        }
    }

    /**
     * Hides every preview and operation view and drops both click listeners; the view fields other
     * than containerView and fileLinkFlagView are used without null checks, so bindViews must have
     * found them.
     */
    public final void resetView() {
        cancelDelayedTasks();
        if (containerView != null) {
            containerView.setOnClickListener(null);
        }
        if (fileLinkFlagView != null) {
            fileLinkFlagView.setVisibility(View.GONE);
        }
        fileFlagView.setVisibility(View.GONE);
        fileNameView.setText("");
        fileDescView.setText("");
        previewLoadingLayout.setVisibility(View.GONE);
        previewLoadingShimmer.setVisibility(View.GONE);
        previewLoadingShimmer.stopShimmer();
        previewLoadingText.setVisibility(View.GONE);
        previewContentLayout.setVisibility(View.GONE);
        previewContentImage.setVisibility(View.GONE);
        operationsView.setVisibility(View.GONE);
        operationsView.setOperationListener(null);
    }

    public final void styleOperations(MsgItemOperationsView operationsView) {
        if (operationsView != null) {
            int textColor = ResourceUtils.getColor(ResColor.ui_common_blue1_color);
            operationsView.setLeftTextColors(textColor, textColor);
            operationsView.setMiddleTextColors(textColor, textColor);
            operationsView.setRightTextColors(textColor, textColor);
        }
    }

    /**
     * Hides only the loading and content layouts and stops the shimmer; the shimmer's and image's
     * own visibility are left unchanged.
     */
    public final void hidePreviewLoading() {
        previewLoadingLayout.setVisibility(View.GONE);
        previewLoadingShimmer.stopShimmer();
        previewContentLayout.setVisibility(View.GONE);
    }

    public final void bindPreview(Message message) {
        // The activity's simple class name is passed to the helper as a reference string, with
        // "activity" as the fallback when none is set.
        String refStr = activity != null ? activity.getClass().getSimpleName() : "activity";
        UserSpaceViewHolderHelper.bindFileOperations(spaceDo, message, operationsView, previewContentImage,
                chatAdapter, refStr, this, activity);
    }

    /**
     * spaceDo must be non-null because its file id becomes the tag that hideLoadingTask checks
     * 2000 ms later.
     */
    public final void showPreviewLoading() {
        previewLoadingLayout.setVisibility(View.VISIBLE);
        previewLoadingShimmer.setVisibility(View.GONE);
        previewLoadingShimmer.stopShimmer();
        previewLoadingText.setVisibility(View.VISIBLE);
        previewContentLayout.setVisibility(View.GONE);
        // Cancels earlier posts first so only one hide task is pending for this holder.
        cancelDelayedTasks();
        previewLoadingText.setTag(spaceDo.fileId);
        MainThreadHandler.getHandler().postDelayed(hideLoadingTask, 2000);
    }

    public final void loadPicPreview() {
        String picAuthUrl = spaceDo.picAuthUrl;
        // Only a non-empty media-id string is used; any other value hides the preview area.
        if (!TextUtils.isEmpty(picAuthUrl) && MediaIdManager.isMediaIdString(picAuthUrl)) {
            // A cached path is preferred; otherwise the media id is resolved to a URL, and if both
            // are empty the preview is hidden.
            String picUrl = PicCacheManager.getInstance().getCachedPath(picAuthUrl);
            if (TextUtils.isEmpty(picUrl)) {
                picUrl = MediaUrlResolver.resolveResourceId(picAuthUrl);
            }
            if (TextUtils.isEmpty(picUrl)) {
                hidePreviewLoading();
                return;
            }
            previewLoadingLayout.setVisibility(View.GONE);
            previewLoadingShimmer.stopShimmer();
            previewContentLayout.setVisibility(View.VISIBLE);
            previewContentImage.setVisibility(View.VISIBLE);
            // The list view is cast to AbsListView for the thumbnail load, so the holder must be
            // used inside one.
            UserSpaceViewHolderHelper.loadFileThumbnail(spaceDo, picUrl, previewContentImage, (AbsListView) listView, operationsView);
        } else {
            hidePreviewLoading();
        }
    }

    /**
     * Removes only this holder's two runnable instances from the shared main-thread handler,
     * leaving other holders' posts intact.
     */
    public final void cancelDelayedTasks() {
        Handler handler = MainThreadHandler.getHandler();
        handler.removeCallbacks(showLoadingTask);
        handler.removeCallbacks(hideLoadingTask);
    }

    /** The card that the holder's extra views (the sent side's file card) sit in. */
    public View cardContainer;
}
