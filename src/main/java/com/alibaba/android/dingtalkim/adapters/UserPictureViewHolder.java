/*
 * Binds an image chat message into a recycled list row. It finds the row's views, shapes and sizes
 * the picture with or without a bubble, and picks a load path for static images, GIFs, small
 * emotion GIFs and locally pending uploads. It wires a tap either to an emotion preview screen or
 * to the image browser. bindViews must run before bindMessage, because bindMessage writes to the
 * view fields that bindViews fills. Marked images get an overlay canvas view (tangleView) sized to
 * the drawn picture; its container id and size are cached in fields, so rebinding the same mark at
 * the same size only shows it again. The isSelfMessage flag picks between two layouts: one hangs
 * the overlay and mark text on cardView, the other on markerLayout with markerIcon.
 */
package com.alibaba.android.dingtalkim.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.alibaba.android.dingtalkbase.widgets.EmotionParser;
import com.alibaba.android.dingtalkbase.widgets.MakeupImageView;
import com.alibaba.android.dingtalkim.activities.ChatMsgActivity;
import com.alibaba.android.dingtalkim.imtools.EmotionUrlParser;
import com.alibaba.android.dingtalkim.imtools.PicGuideChatManager;
import com.alibaba.android.dingtalkim.imtools.picinteractive.PicInteractiveIconManager;
import com.alibaba.android.dingtalkui.widget.DtCardView;
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageLoadCallable;
import com.alibaba.doraemon.image.ImageMagician;
import com.alibaba.doraemon.impl.MediaIdManagerWrapper;
import com.alibaba.doraemon.impl.statistics.unify.FullFlowStatisticsManager;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.doraemon.navigator.Navigator;
import com.alibaba.laiwang.photokit.browser.PhotoObject;
import com.alibaba.laiwang.photokit.rules.ChatMsgImageCalculator;
import com.alibaba.laiwang.photokit.utils.ImageUtils;
import com.alibaba.lightapp.runtime.tangle.ITangleCanvasView;
import com.alibaba.lightapp.runtime.tangle.TangleConstants$TangleScene;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.selrovel.protocol.media.MediaId;
import com.selrovel.protocol.media.MediaIdEncodingException;

import java.util.HashMap;
import java.util.Map;

import unnamed.AuthEntityHelper;
import unnamed.CallbackWrapper;
import unnamed.CardStatsTracker;
import unnamed.CardViewIds;
import unnamed.ChatImageIcons;
import unnamed.ChatResIds;
import unnamed.ClickTracker;
import unnamed.DimenConst;
import unnamed.DrawableUtils;
import unnamed.FileUtils2;
import unnamed.GifConfig;
import unnamed.ImChatCardDrawables;
import unnamed.ImGrayUtil;
import unnamed.ImLogger;
import unnamed.ImLogger2;
import unnamed.ImageAuthHeaders;
import unnamed.ImageBrowserLauncher;
import unnamed.ImageHitStatistics;
import unnamed.ImageLoadMonitor;
import unnamed.ImageLoadOptions;
import unnamed.ImageMessageHelper;
import unnamed.ImageStatExtras;
import unnamed.ImageUrlCache;
import unnamed.MarkInfo;
import unnamed.MediaUrlResolver;
import unnamed.MessageEncryptManager;
import unnamed.MessageTypes;
import unnamed.NumberParser;
import unnamed.PhotoObjectHelper;
import unnamed.PicCacheManager;
import unnamed.ResColor;
import unnamed.ResourceUtils;
import unnamed.StringRes4;
import unnamed.StringUtils2;
import unnamed.StringUtils4;
import unnamed.ViewBackgroundUtils;
import unnamed.ViewUtils;

/**
 * Subclasses supply bindCardView, which bindViews calls last. Implementing
 * EmotionGuideChatListener lets PicGuideChatManager ask this holder for the guide text view
 * through onInitGuideTextView.
 */
public abstract class UserPictureViewHolder extends AbsUserMsgHolder implements PicGuideChatManager.EmotionGuideChatListener {
    /**
     * Per-class hook checked at the top of most methods: when it is set and reports support for a
     * method's id, the call is forwarded to it and the method's own body is skipped.
     */
    private static transient IpChange $ipChange;
    public ImageView contentImage;
    public DtCardView cardView;
    /**
     * Stays null until getInteractiveIcon inflates it from its ViewStub; bindInteractiveIcon hides
     * it when no icon action applies.
     */
    public ImageView competeIcon;
    public ImageView gifIcon;
    /**
     * Only touched on the layout where isSelfMessage is false; the other layout shows the mark on
     * markerText alone.
     */
    @Nullable
    public FrameLayout markerIcon;
    public FrameLayout markerLayout;
    public TextView markerText;
    public View bubbleLayout;
    public ImageView longImageIcon;
    /**
     * Container id whose content was last loaded into tangleView; it starts empty, so any
     * non-empty id counts as a change on first use.
     */
    public String containerId = "";
    /**
     * Size used for the last overlay load; together with containerId it decides whether the
     * overlay is reloaded or only shown again.
     */
    public int tangleWidth;
    public int tangleHeight;
    /**
     * Created lazily by the first overlay update and then reused across binds of this holder; it
     * is attached either to cardView or to markerLayout depending on isSelfMessage.
     */
    public ITangleCanvasView tangleView;
    public View imageLayout;
    /**
     * Remembers the local file first shown for a message that has a local id, so the next bind,
     * after the url has been replaced, can skip reloading and keep the picture already on screen.
     */
    public PendingImage pendingImage;
    /**
     * Fetched once in the constructor from the "IMAGE" artifact; it is passed to the display
     * helpers and used to load the interactive icon.
     */
    public ImageMagician imageMagician = null;
    public TextView guideText;
    /**
     * Read once per holder from ImGrayUtil. It decides which views get padding and long-click
     * state, whether marks use cardView/markerText or markerLayout/markerIcon, and whether
     * updateMarkView or the pre-draw path drives the overlay.
     */
    public final boolean isSelfMessage = ImGrayUtil.isImageXmlOptEnabled();
    /**
     * When set, the picture is bounded by the v2 max-width dimension and loaded through
     * displayImageV2 instead of displayImage.
     */
    public boolean useV2Layout = ImGrayUtil.isMsgImgVideoSizeOptEnabled();
    /**
     * Copy of the constructor flag; when true, bindInteractiveIcon returns at once, so neither the
     * guide nor the interactive icon is shown.
     */
    public final boolean guideDisabled;

    /**
     * Plain holder of a local id and url; the private constructor means only this class creates
     * it.
     */
    public static class PendingImage {
        public String localId;
        public String url;

        private PendingImage() {
        }
    }

    public abstract void bindCardView(View view);

    /**
     * A ViewStub is removed from the hierarchy once inflated, so later calls rely on the cached
     * field rather than finding the stub again. If the stub is missing on first call, the result
     * stays null and the caller gives up on the icon.
     */
    public ImageView getInteractiveIcon() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-805437367")) {
            return (ImageView) ipChange.ipc$dispatch("-805437367", new Object[]{this});
        }
        if (this.competeIcon == null) {
            ViewStub stub = (ViewStub) this.convertView.findViewById(CardViewIds.compete_icon_stub);
            if (stub != null) {
                this.competeIcon = (ImageView) stub.inflate().findViewById(CardViewIds.compete_icon);
            }
        }
        return this.competeIcon;
    }

    /**
     * Passes the guide flag to the parent as well and keeps its own copy; the image loader is
     * fetched here so every bind shares one instance.
     */
    public UserPictureViewHolder(boolean noGuide) {
        super(noGuide);
        this.guideDisabled = noGuide;
        this.imageMagician = (ImageMagician) Doraemon.getArtifact("IMAGE");
    }

    /**
     * Content views are looked up under contentView, while the card and the marker container come
     * from rootView. With the v2 layout, both the max width and the max height get the same width
     * dimension, bounding the picture to a square; updateBubbleLayout later replaces these limits.
     */
    @Override
    public void bindViews(Activity context, View rootView) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "408026393")) {
            ipChange.ipc$dispatch("408026393", new Object[]{this, context, rootView});
            return;
        }
        this.bubbleLayout = this.contentView.findViewById(CardViewIds.layout_bubble);
        this.imageLayout = this.contentView.findViewById(CardViewIds.layout_image);
        this.contentImage = (ImageView) this.contentView.findViewById(CardViewIds.chatting_content_image);
        this.gifIcon = (ImageView) this.contentView.findViewById(CardViewIds.ic_gif);
        this.markerIcon = (FrameLayout) this.contentView.findViewById(CardViewIds.ic_maker);
        this.markerText = (TextView) this.contentView.findViewById(CardViewIds.tv_maker);
        this.longImageIcon = (ImageView) this.contentView.findViewById(CardViewIds.ic_long_image);
        this.cardView = (DtCardView) rootView.findViewById(CardViewIds.chatting_card_view);
        this.markerLayout = (FrameLayout) rootView.findViewById(CardViewIds.fl_marker);
        if (this.useV2Layout) {
            int maxWidth = getDimen(ChatResIds.chat_item_max_width_v2);
            this.contentImage.setMaxWidth(maxWidth);
            this.contentImage.setMaxHeight(maxWidth);
        }
        bindCardView(rootView);
    }

    /**
     * The first call inflates the stub if it is still there, or else finds an already inflated
     * view by id. The background and text color are applied on every call, so the guide follows
     * the current theme even when the view is reused.
     */
    @Override // com.alibaba.android.dingtalkim.imtools.PicGuideChatManager.EmotionGuideChatListener
    public TextView onInitGuideTextView() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-906475497")) {
            return (TextView) ipChange.ipc$dispatch("-906475497", new Object[]{this});
        }
        if (this.guideText == null) {
            ViewStub stub = (ViewStub) this.convertView.findViewById(CardViewIds.img_emotion_guide_stub);
            if (stub != null) {
                this.guideText = (TextView) stub.inflate().findViewById(CardViewIds.img_emotion_guide);
            } else {
                this.guideText = (TextView) this.convertView.findViewById(CardViewIds.img_emotion_guide);
            }
        }
        View view = this.guideText;
        if (view != null) {
            view.setBackgroundResource(DrawableUtils.getGuideBackground());
            ((TextView) this.guideText).setTextColor(DrawableUtils.getGuideTextColor(getActivity()));
        }
        return this.guideText;
    }

    /**
     * Returns early unless the views its layout needs are bound: cardView and contentImage for one
     * layout, bubbleLayout, contentImage and imageLayout for the other.
     */
    @Override
    public void updateBubbleLayout() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1244399281")) {
            ipChange.ipc$dispatch("-1244399281", new Object[]{this});
            return;
        }
        super.updateBubbleLayout();
        if (this.isSelfMessage) {
            if (this.cardView == null || this.contentImage == null) {
                return;
            }
        } else if (this.bubbleLayout == null || this.contentImage == null || this.imageLayout == null) {
            return;
        }
        // Base bound for the picture; the v2 dimension applies when useV2Layout is set.
        int maxWidth = this.useV2Layout ? getDimen(ChatResIds.chat_item_max_width_v2) : getDimen(ChatResIds.chat_item_max_width);
        // The padded view and the long-clickable view depend on the layout: contentView and
        // cardView when isSelfMessage is set, imageLayout and bubbleLayout otherwise.
        View view = this.isSelfMessage ? this.contentView : this.imageLayout;
        View longClickView = this.isSelfMessage ? this.cardView : this.bubbleLayout;
        // With a visible bubble, the picture shrinks by the padding on both sides. For example, a
        // bound of W with padding p gives a max of W - 2p on each axis, and the bottom padding is
        // left at 0 so the image sits on the bubble's lower edge.
        if (this.bubbleStyle.isBubbleVisible()) {
            ViewCompat.setBackground(this.contentView, DrawableUtils.getBubbleBackground(getActivity(), this.isMine, false));
            view.setPadding(DimenConst.bubblePadding, DimenConst.bubblePadding, DimenConst.bubblePadding, 0);
            this.contentImage.setMaxWidth(maxWidth - (DimenConst.bubblePadding * 2));
            this.contentImage.setMaxHeight(maxWidth - (DimenConst.bubblePadding * 2));
            longClickView.setLongClickable(true);
            return;
        }
        // Without a bubble, the background and padding are cleared and the full bound applies;
        // long click is turned off on the outer view, so only the image's own listener handles it.
        ViewCompat.setBackground(this.contentView, null);
        view.setPadding(0, 0, 0, 0);
        this.contentImage.setMaxWidth(maxWidth);
        this.contentImage.setMaxHeight(maxWidth);
        longClickView.setLongClickable(false);
    }

    @Override
    public void bindMessage(final Activity activity, final Message message, int position) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "272904319")) {
            ipChange.ipc$dispatch("272904319", new Object[]{this, activity, message, Integer.valueOf(position)});
            return;
        }
        // The holder is recycled, so the GIF badge, the long-image badge and any load callback
        // left from the previous message are cleared before anything else.
        this.gifIcon.setVisibility(View.GONE);
        clearImageLoadCallback();
        this.longImageIcon.setVisibility(View.GONE);
        boolean encrypted = MessageEncryptManager.getInstance().isEncrypted(message);
        final PhotoObject photoObject = PhotoObjectHelper.fromMessage(message);
        // Shape, margins and card foreground are set from the photo before loading, so the loader
        // draws into the final shape.
        applyImageLayout(photoObject);
        // Defaults are a thumbnail load, no fit-center and load mode 0; the GIF, emotion and
        // third-party branches below change these.
        ChatMsgImageCalculator.Options options = ChatMsgImageCalculator.Options.create();
        options.setOrientation(photoObject.orientation);
        options.setFitCenter(false);
        options.setLoadMode(0);
        options.setThumbnail(true);
        options.setEncrypted(encrypted);
        boolean isGif;
        int thirdWidth;
        int thirdHeight;
        boolean isLongImage;
        boolean isEmotionGif;
        String packageName;
        String imageUrl;
        String mediaId;
        String authMediaId;
        String authCode;
        // Only content types 2 and 251 are read as image content. Any other content falls to the
        // else branch, whose neutral defaults let the click listener and the mark logic still run.
        if (message.messageContent() != null && (message.messageContent().type() == 2 || message.messageContent().type() == 251)) {
            MessageContent.ImageContent content = (MessageContent.ImageContent) message.messageContent();
            MessageTypes.applyAuthInfo(options, AuthEntityHelper.buildAuthInfo("IM", AuthEntityHelper.getAuthEntity(message), content.getAuthCode(), message.extension()));
            // The display url can differ from content.url(). The second media id is kept only in
            // that case and is later passed to the emotion preview as the auth media id.
            imageUrl = ImageMessageHelper.getImageUrl(content, message, false);
            mediaId = MediaUrlResolver.toMediaId(content.url());
            authMediaId = !TextUtils.equals(content.url(), imageUrl) ? MediaUrlResolver.toMediaId(imageUrl) : null;
            // Parsed once here; the GIF branch uses its width and height to decide between an
            // emotion GIF and a badged GIF.
            MediaId parsedId = MediaUrlResolver.parseMediaId(MediaUrlResolver.toMediaId(imageUrl));
            // Encrypted images get their size from the content or the message extension, and an
            // "artifact" request header is added.
            if (encrypted) {
                fillImageSize(message, options, content);
                if (options.requestHeaders == null) {
                    options.requestHeaders = new HashMap<>();
                }
                options.requestHeaders.put("artifact", "ENCRYPT_ARTIFACT");
            }
            authCode = content.getAuthCode();
            // When auth headers exist, they replace the request-header map and are also copied
            // into the extra headers.
            Map authHeaders = ImageAuthHeaders.build(message, authCode, message.extension());
            if (authHeaders != null) {
                options.requestHeaders = new HashMap<>(authHeaders);
                options.extraHeaders = new HashMap<>(authHeaders);
            }
            // GIFs load the full image rather than a thumbnail, and playback is turned off for
            // encrypted ones. When the file exceeds the max GIF size, the badge is shown.
            // Otherwise a missing parsed id, or one at most 500 wide and 500 high, makes it an
            // emotion GIF with load mode 2 and no badge. For example, 400x300 is an emotion GIF,
            // while 800x300 keeps the badge.
            isGif = ImageMessageHelper.isGif(message);
            if (isGif) {
                options.setThumbnail(false);
                options.setPlayGif(!encrypted);
                if (photoObject.picSize > GifConfig.getMaxGifSize()) {
                    this.gifIcon.setVisibility(View.VISIBLE);
                    isEmotionGif = false;
                } else if (parsedId == null || parsedId.getWidth() <= 500L && parsedId.getHeight() <= 500L) {
                    this.gifIcon.setVisibility(View.GONE);
                    options.setLoadMode(2);
                    isEmotionGif = true;
                } else {
                    this.gifIcon.setVisibility(View.VISIBLE);
                    isEmotionGif = false;
                }
                options.setGifMaxHeight(GifConfig.getMaxHeight());
                options.setGifMaxWidth(GifConfig.getMaxWidth());
                // Stores the current max GIF size on the image view under a fixed tag key and
                // clears the background, so no placeholder shows behind transparent frames.
                this.contentImage.setTag(538313479, Long.valueOf(GifConfig.getMaxGifSize()));
                this.contentImage.setBackgroundDrawable(null);
            } else {
                this.gifIcon.setVisibility(View.GONE);
                HashMap<String, String> extension = photoObject.extension;
                // A photo whose extension carries "e_id" is loaded in full rather than as a
                // thumbnail.
                if (extension != null && extension.get("e_id") != null) {
                    options.setThumbnail(false);
                }
                ImageUtils.applyDefaultBackground(activity, this.contentImage);
                isEmotionGif = false;
            }
            packageName = MessageTypes.getEmotionPackageName(content);
            thirdWidth = 0;
            thirdHeight = 0;
            // A third-party emotion's fixed size applies only when the message is not yet SENT,
            // the flag is "1", and both size keys exist. A parse failure is only logged. For
            // example, width "120" with height "abc" leaves thirdWidth 120 and thirdHeight 0: the
            // options stay unchanged, but the preview still receives 120 and 0.
            if (message.status() != Message.MessageStatus.SENT && content.getExtension() != null
                    && "1".equals(content.getExtension().get("is_3rd_emotion"))
                    && content.getExtension().containsKey("3rd_emotion_width")
                    && content.getExtension().containsKey("3rd_emotion_height")) {
                try {
                    thirdWidth = Integer.parseInt((String) content.getExtension().get("3rd_emotion_width"));
                    thirdHeight = Integer.parseInt((String) content.getExtension().get("3rd_emotion_height"));
                    if (thirdWidth > 0 && thirdHeight > 0) {
                        options.setFixedSize(thirdWidth);
                        options.setFixedSize(thirdHeight);
                        options.setScaleEnabled(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The lookup key is the media id of the url. A url that is already a media-id uri is
            // used as it is, and a failed conversion falls back to the raw url.
            String mediaKey;
            if (!MediaIdManagerWrapper.isMediaIdUri(imageUrl)) {
                try {
                    mediaKey = MediaUrlResolver.toMediaId(imageUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                    mediaKey = imageUrl;
                }
            } else {
                mediaKey = imageUrl;
            }
            // The emotion parser's local path is tried first, then the picture cache. Any path
            // found replaces imageUrl, so the loader reads the local file instead of the network.
            String localPath = EmotionParser.parseLocalPath(mediaKey);
            if (TextUtils.isEmpty(localPath)) {
                localPath = PicCacheManager.getInstance().getCachedPath(mediaKey);
            }
            if (!TextUtils.isEmpty(localPath)) {
                imageUrl = localPath;
            }
            int width = content.getWidth();
            int height = content.getHeight();
            // When the content lacks a size, it is read from the image itself. For example, a
            // 1200x800 file with orientation 6 yields width 800 and height 1200.
            if (width == 0 || height == 0) {
                ChatMsgImageCalculator.Size size = ImageUtils.getImageSize(imageUrl);
                if (size != null) {
                    int orientation = options.orientation;
                    // EXIF orientations 5 to 8 are rotated by 90 degrees
                    if (orientation != 8 && orientation != 6 && orientation != 5 && orientation != 7) {
                        width = size.getWidth();
                        height = size.getHeight();
                    } else {
                        width = size.getHeight();
                        height = size.getWidth();
                    }
                }
            }
            // The long-image badge is shown only for non-GIF images whose width and height the
            // helper calls long.
            isLongImage = ImageUtils.isLongImage(width, height);
            if (!isGif && isLongImage) {
                this.longImageIcon.setImageResource(ChatImageIcons.getLongImageIcon());
                this.longImageIcon.setVisibility(View.VISIBLE);
            } else {
                this.longImageIcon.setVisibility(View.GONE);
            }
            String localId = message.localId();
            String loadedUrl;
            // Messages with a local id take the pending-image path. The first bind of a local file
            // records it and loads. A later bind clears the record, and skips loading only when
            // the local id matches and the stored url was a local file that differs from the new
            // url. For example, bind 1 with /sdcard/a.jpg loads, bind 2 with a remote url skips
            // and keeps the shown bitmap, and bind 3 loads again.
            if (!TextUtils.isEmpty(localId)) {
                boolean shouldLoad;
                if (this.pendingImage == null && FileUtils2.isLocalFile(imageUrl)) {
                    PendingImage pending = new PendingImage();
                    this.pendingImage = pending;
                    pending.localId = localId;
                    pending.url = imageUrl;
                    shouldLoad = true;
                } else {
                    PendingImage pending = this.pendingImage;
                    if (pending != null) {
                        // a sent local image whose url was just replaced keeps the picture already shown
                        boolean sameMessage = !TextUtils.isEmpty(pending.localId) && TextUtils.equals(this.pendingImage.localId, localId);
                        boolean urlReplaced = !TextUtils.isEmpty(this.pendingImage.url) && FileUtils2.isLocalFile(this.pendingImage.url) && !TextUtils.equals(this.pendingImage.url, imageUrl);
                        shouldLoad = !(sameMessage && urlReplaced);
                        this.pendingImage = null;
                    } else {
                        shouldLoad = true;
                    }
                }
                if (shouldLoad) {
                    // The digest is taken from the url that was asked for, while the records below
                    // store the url the loader actually returned.
                    String urlDigest = StringUtils2.digest(imageUrl);
                    if (this.useV2Layout) {
                        HashMap<String, String> extension = photoObject.extension;
                        boolean notEmotion = extension == null || extension.get("e_id") == null;
                        loadedUrl = ChatMsgImageCalculator.displayImageV2(activity, this.contentImage, localId, imageUrl, this.imageMagician, (AbsListView) this.listView, options, !isGif, notEmotion);
                    } else {
                        loadedUrl = ChatMsgImageCalculator.displayImage(activity, this.contentImage, localId, imageUrl, this.imageMagician, (AbsListView) this.listView, options, !isGif);
                    }
                    // The loaded url is kept in the message's memory cache and in the url cache
                    // under content.url(), then passed to both recorders.
                    message.putMemoryCache("key_image_url", loadedUrl);
                    ImageUrlCache.getInstance().put(content.url(), loadedUrl);
                    MessageTypes.recordImageUrl(activity, message, loadedUrl, urlDigest);
                    ImageLoadMonitor.record(message, loadedUrl, urlDigest);
                } else {
                    // With no load, loadedUrl stays null, so the hit and full-flow statistics
                    // below are skipped.
                    loadedUrl = null;
                }
            } else {
                // Without a local id, the load is keyed by the message id. Only here do GIFs get
                // the one-shot load callback, which shows the badge if loading fails.
                if (isGif) {
                    setImageLoadCallback();
                }
                if (this.useV2Layout) {
                    HashMap<String, String> extension = photoObject.extension;
                    boolean notEmotion = extension == null || extension.get("e_id") == null;
                    loadedUrl = ChatMsgImageCalculator.displayImageV2(activity, this.contentImage, String.valueOf(message.messageId()), imageUrl, this.imageMagician, (AbsListView) this.listView, options, !isGif, notEmotion);
                } else {
                    loadedUrl = ChatMsgImageCalculator.displayImage(activity, this.contentImage, String.valueOf(message.messageId()), imageUrl, this.imageMagician, (AbsListView) this.listView, options, !isGif);
                }
                message.putMemoryCache("key_image_url", loadedUrl);
                ImageUrlCache.getInstance().put(content.url(), loadedUrl);
                String urlDigest = StringUtils2.digest(imageUrl);
                MessageTypes.recordImageUrl(activity, message, loadedUrl, urlDigest);
                ImageLoadMonitor.record(message, loadedUrl, urlDigest);
            }
            // Statistics run only when a load actually produced a url.
            if (!TextUtils.isEmpty(loadedUrl)) {
                ImageHitStatistics.get(this.context).hitAndCommit(loadedUrl, message);
                FullFlowStatisticsManager.getInstance().getStatistics("LoadThumb", loadedUrl).getFullFlowUnifyStatisticsModel().extra = ImageStatExtras.build(loadedUrl, message);
            }
        } else {
            // Neutral values for content that is not an image; isEmotionGif false routes the click
            // to the image browser unless the photo extension carries "e_id".
            imageUrl = "";
            mediaId = null;
            authMediaId = null;
            authCode = null;
            isGif = false;
            thirdWidth = 0;
            thirdHeight = 0;
            isLongImage = false;
            packageName = null;
            isEmotionGif = false;
        }
        // The locals above are assigned in several branches, so final copies are taken for the
        // click listener to capture.
        final String authEntity = AuthEntityHelper.getAuthEntity(message);
        final boolean emotionGif = isEmotionGif;
        final String clickUrl = imageUrl;
        final String clickMediaId = mediaId;
        final String clickAuthMediaId = authMediaId;
        final String clickAuthCode = authCode;
        final String clickPackageName = packageName;
        final int emotionWidth = thirdWidth;
        final int emotionHeight = thirdHeight;
        this.contentImage.setOnClickListener(new View.OnClickListener() {
            private static transient IpChange $ipChange;

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "508349132")) {
                    ipChange.ipc$dispatch("508349132", new Object[]{this, view});
                    return;
                }
                // Emotion handling applies when the photo extension has "e_id" or the GIF was
                // classed as an emotion GIF; all other taps open the image browser. The click is
                // tracked in both cases.
                HashMap<String, String> extension = photoObject.extension;
                if ((extension != null && extension.get("e_id") != null) || emotionGif) {
                    // emotionId stays 0 when "e_id" is missing or not a number; a null extension
                    // is swapped for an empty map, so every lookup below yields null.
                    long emotionId = 0L;
                    HashMap<String, String> ext = extension != null ? extension : new HashMap<String, String>();
                    String packageId = ext.get("p_id");
                    long topicId = NumberParser.toLong(ext.get("p_t_id"));
                    try {
                        emotionId = Long.parseLong(ext.get("e_id"));
                    } catch (Exception e) {
                    }
                    try {
                        Integer.parseInt(ext.get("p_type"));
                    } catch (Exception e) {
                    }
                    // The emotion type is 2 only when the url parser reports 2, and 1 otherwise.
                    int emotionType = EmotionUrlParser.getEmotionType(clickUrl) == 2 ? 2 : 1;
                    String thirdEmotionId = ext.get("3rd_emotion_id");
                    String prUuid = ext.get("pr_uuid");
                    int prType = NumberParser.toInt(ext.get("pr_type"));
                    String prUrl = ext.get("pr_url");
                    // An empty conversation id is sent when the message has no conversation.
                    String conversationId = message.conversation() != null ? message.conversation().conversationId() : "";
                    UserPictureViewHolder.this.openEmotionPreview(activity, packageId, emotionId, emotionType, clickMediaId, clickAuthMediaId, clickAuthCode, clickUrl, authEntity, topicId, thirdEmotionId, clickPackageName, emotionWidth, emotionHeight, prUuid, prType, prUrl, conversationId, message.messageId());
                } else {
                    ImageBrowserLauncher.open(activity, UserPictureViewHolder.this.listView, UserPictureViewHolder.this.chatItem, null, null);
                }
                ClickTracker.trackImageClick(UserPictureViewHolder.this.context, message);
            }
        });
        this.contentImage.setOnLongClickListener(AbsChatViewHolder.longClickListener);
        // Emotion GIFs are bound as animated content, everything else as static content.
        if (!isEmotionGif) {
            bindStaticContentView(this.contentImage);
        } else {
            bindAnimatedContentView(this.contentImage);
        }
        bindInteractiveIcon(activity, message, (MessageContent.ImageContent) message.messageContent());
        // The image's spoken label comes from getAccessibilityLabel.
        this.contentImage.setContentDescription(getAccessibilityLabel());
        // On this layout the mark is suppressed for long images, GIFs and emotion GIFs. Because of
        // the short-circuit, the mark info is fetched only when none of those apply, and null or
        // an empty container id leads updateMarkView to hide the mark.
        if (this.isSelfMessage) {
            MarkInfo markInfo;
            if (isLongImage || isEmotionGif || isGif || (markInfo = MessageTypes.getMarkInfo(message)) == null || TextUtils.isEmpty(markInfo.getContainerId())) {
                markInfo = null;
            }
            updateMarkView(markInfo);
            return;
        }
        // The other layout also needs mark support on the message and skips long images, GIFs and
        // emotion GIFs.
        if (MessageTypes.isMarkSupported(message) && !isLongImage && !isEmotionGif && !isGif) {
            final MarkInfo markInfo = MessageTypes.getMarkInfo(message);
            if (markInfo != null && !TextUtils.isEmpty(markInfo.getContainerId())) {
                CardStatsTracker.count("message_mark_info", 1.0d);
                ImLogger2.log("im", null, "mark message in");
                if (!this.isSelfMessage) {
                    this.markerIcon.setVisibility(View.VISIBLE);
                } else {
                    ViewUtils.setVisibility(this.markerText, View.VISIBLE);
                }
                this.markerText.setTextColor(ContextCompat.getColor(activity, ResColor.im_chat_marker_normal));
                if (!this.isSelfMessage) {
                    this.markerIcon.setBackgroundDrawable(ContextCompat.getDrawable(activity, ImChatCardDrawables.bg_msg_pic_mark));
                } else {
                    this.markerText.setBackgroundResource(ImChatCardDrawables.bg_msg_pic_mark);
                }
                // Sets the normal style and the count text before the overlay has loaded.
                showMarkCount(activity, markInfo.getMarkCount());
                if (this.markerLayout != null) {
                    this.markerLayout.setVisibility(View.VISIBLE);
                }
                // A different container hides the old overlay until the new one is loaded at the
                // measured size.
                if (!this.containerId.equals(markInfo.getContainerId())) {
                    if (this.tangleView != null) {
                        this.tangleView.setVisibility(View.GONE);
                    }
                }
                // Waits for the next pre-draw, when the image has its measured size, and loads the
                // overlay at that size. The listener removes itself, so it runs once per bind, and
                // returning true lets the frame draw.
                this.contentImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    private static transient IpChange $ipChange;

                    @Override // android.view.ViewTreeObserver.OnPreDrawListener
                    public boolean onPreDraw() {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-1932530964")) {
                            return (Boolean) ipChange.ipc$dispatch("-1932530964", new Object[]{this});
                        }
                        UserPictureViewHolder.this.updateTangleCanvas(activity, UserPictureViewHolder.this.contentImage.getWidth(), UserPictureViewHolder.this.contentImage.getHeight(), markInfo.getContainerId(), markInfo.getMarkCount());
                        UserPictureViewHolder.this.contentImage.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                });
            } else if (this.isSelfMessage) {
                ViewUtils.setVisibility(this.tangleView, View.GONE);
            } else {
                if (this.markerLayout != null) {
                    this.markerLayout.setVisibility(View.GONE);
                }
                this.markerIcon.setVisibility(View.GONE);
            }
        } else if (this.isSelfMessage) {
            ViewUtils.setVisibility(this.tangleView, View.GONE);
        } else {
            if (this.markerLayout != null) {
                this.markerLayout.setVisibility(View.GONE);
            }
            this.markerIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Used by the markerLayout path of bindMessage. The same container at the same size only shows
     * the cached overlay again. Otherwise the key is recorded first, so a later call with the same
     * id and size will not reload even after a failed update.
     */
    public final void updateTangleCanvas(final Context context, int width, int height, final String containerID, final String hintText) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "142782815")) {
            ipChange.ipc$dispatch("142782815", new Object[]{this, context, Integer.valueOf(width), Integer.valueOf(height), containerID, hintText});
        } else if (containerID.equals(this.containerId) && this.tangleWidth == width && this.tangleHeight == height) {
            ITangleCanvasView iTangleCanvasView = this.tangleView;
            if (iTangleCanvasView != null) {
                iTangleCanvasView.setVisibility(View.VISIBLE);
            }
        } else {
            this.containerId = containerID;
            this.tangleWidth = width;
            this.tangleHeight = height;
            // Width, height and scene go to the canvas as strings, for example "320", "240".
            Map<String, String> map = new HashMap<>();
            map.put("width", "" + width);
            map.put("height", "" + height);
            map.put("scene", TangleConstants$TangleScene.IM.toString());
            // On first creation, a zero width or height adds the view as match-parent (-1) in both
            // directions; otherwise it gets the exact pixel size. The parent is cardView or
            // markerLayout according to the layout flag.
            if (this.tangleView == null) {
                this.tangleView = LightAppRuntimeReverseInterface.getInterfaceImpl().getTangleCanvasView(context, map);
                if (width == 0 || height == 0) {
                    if (this.isSelfMessage) {
                        this.cardView.addView(this.tangleView, -1, -1);
                    } else {
                        this.markerLayout.addView(this.tangleView, -1, -1);
                    }
                } else if (this.isSelfMessage) {
                    this.cardView.addView(this.tangleView, width, height);
                } else {
                    this.markerLayout.addView(this.tangleView, width, height);
                }
            } else {
                // An existing view is resized through its frame layout params; a cast failure or
                // missing params is logged, not thrown, and the update still runs.
                try {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.tangleView.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;
                    this.tangleView.setLayoutParams(layoutParams);
                } catch (Throwable t) {
                    ImLogger2.log("im", null, StringUtils4.concat("resize tangle view error", t.getMessage()));
                }
            }
            if (this.tangleView != null) {
                this.tangleView.setVisibility(View.VISIBLE);
                this.tangleView.prepare();
                ImLogger2.log("im", null, StringUtils4.concat("tangleView start update，containerID ：", containerID));
                // Success puts the count text back in the normal style; failure shows the failure
                // text in the error color and hides the overlay.
                this.tangleView.update(containerID, map, new com.alibaba.wukong.Callback<Boolean>() {
                    private static transient IpChange $ipChange;

                    @Override // com.alibaba.wukong.Callback
                    public void onSuccess(Boolean aBoolean) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-1698634721")) {
                            ipChange.ipc$dispatch("-1698634721", new Object[]{this, aBoolean});
                            return;
                        }
                        UserPictureViewHolder.this.showMarkCount(context, hintText);
                        ImLogger2.log("im", null, StringUtils4.concat("tangleView  update onSuccess，containerID ：", containerID));
                    }

                    @Override // com.alibaba.wukong.Callback
                    public void onProgress(Boolean aBoolean, int progress) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "1579903266")) {
                            ipChange.ipc$dispatch("1579903266", new Object[]{this, aBoolean, Integer.valueOf(progress)});
                        }
                    }

                    @Override // com.alibaba.wukong.Callback
                    public void onException(String errorCode, String errorMsg) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "1419905462")) {
                            ipChange.ipc$dispatch("1419905462", new Object[]{this, errorCode, errorMsg});
                            return;
                        }
                        UserPictureViewHolder.this.markerText.setText(context.getString(StringRes4.dt_collaborative_image_mark_failed));
                        if (UserPictureViewHolder.this.tangleView != null) {
                            UserPictureViewHolder.this.tangleView.setVisibility(View.GONE);
                        }
                        UserPictureViewHolder.this.markerText.setTextColor(ContextCompat.getColor(context, ResColor.im_chat_marker_error));
                        if (!UserPictureViewHolder.this.isSelfMessage) {
                            UserPictureViewHolder.this.markerIcon.setBackgroundDrawable(ContextCompat.getDrawable(context, ImChatCardDrawables.bg_msg_pic_mark_red));
                        } else {
                            UserPictureViewHolder.this.markerText.setBackgroundResource(ImChatCardDrawables.bg_msg_pic_mark_red);
                        }
                        ImLogger2.log("im", null, StringUtils4.concat("tangleView  update fail errCode", errorCode, " errorMsg ", errorMsg, " containerID ：", containerID));
                    }
                });
            }
        }
    }

    /**
     * The cardView counterpart of updateTangleCanvas, driven by updateMarkView. With the same
     * container and size it shows the view again and re-attaches it, since updateMarkView may have
     * removed it from the card.
     */
    public final void updateTangleCanvasWithLayout(final Context context, int width, int height, final String containerID, final String hintText) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-762480901")) {
            ipChange.ipc$dispatch("-762480901", new Object[]{this, context, Integer.valueOf(width), Integer.valueOf(height), containerID, hintText});
        } else if (containerID.equals(this.containerId) && this.tangleWidth == width && this.tangleHeight == height) {
            ITangleCanvasView iTangleCanvasView = this.tangleView;
            if (iTangleCanvasView != null) {
                iTangleCanvasView.setVisibility(View.VISIBLE);
                if (this.cardView.indexOfChild(this.tangleView) == -1) {
                    this.cardView.addView(this.tangleView, width, height);
                }
            }
        } else {
            this.containerId = containerID;
            this.tangleWidth = width;
            this.tangleHeight = height;
            Map<String, String> map = new HashMap<>();
            map.put("width", "" + width);
            map.put("height", "" + height);
            map.put("scene", TangleConstants$TangleScene.IM.toString());
            // Zero sizes become match-parent only after the map is built, so the canvas still
            // receives "0". For example, width 0 and height 300 send "0" and "300" but lay the
            // view out at -1 x 300.
            if (width == 0) {
                width = -1;
            }
            if (height == 0) {
                height = -1;
            }
            // A view that already exists and is still attached keeps its old layout size, because
            // only new or re-attached views are added with the new size.
            if (this.tangleView == null) {
                this.tangleView = LightAppRuntimeReverseInterface.getInterfaceImpl().getTangleCanvasView(context, map);
                this.cardView.addView(this.tangleView, width, height);
            } else if (this.cardView.indexOfChild(this.tangleView) == -1) {
                this.cardView.addView(this.tangleView, width, height);
            }
            ITangleCanvasView canvasView = this.tangleView;
            if (canvasView != null) {
                canvasView.prepare();
                ImLogger2.log("im", null, StringUtils4.concat("tangleView start update，containerID ：", containerID));
                // Success shows the online count or the marked text; failure shows the failure
                // text in the error style and detaches the overlay from the card.
                this.tangleView.update(containerID, map, new com.alibaba.wukong.Callback<Boolean>() {
                    private static transient IpChange $ipChange;

                    @Override // com.alibaba.wukong.Callback
                    public void onSuccess(Boolean aBoolean) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-673142722")) {
                            ipChange.ipc$dispatch("-673142722", new Object[]{this, aBoolean});
                            return;
                        }
                        UserPictureViewHolder.this.showMarkOnlineCount(hintText);
                        ImLogger2.log("im", null, StringUtils4.concat("tangleView  update onSuccess，containerID ：", containerID));
                    }

                    @Override // com.alibaba.wukong.Callback
                    public void onProgress(Boolean aBoolean, int progress) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-764763775")) {
                            ipChange.ipc$dispatch("-764763775", new Object[]{this, aBoolean, Integer.valueOf(progress)});
                        }
                    }

                    @Override // com.alibaba.wukong.Callback
                    public void onException(String code, String reason) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-505627849")) {
                            ipChange.ipc$dispatch("-505627849", new Object[]{this, code, reason});
                            return;
                        }
                        UserPictureViewHolder.this.showMarkText(context.getString(StringRes4.dt_collaborative_image_mark_failed), false);
                        if (UserPictureViewHolder.this.tangleView != null) {
                            UserPictureViewHolder.this.cardView.removeView(UserPictureViewHolder.this.tangleView);
                        }
                        ImLogger2.log("im", null, StringUtils4.concat("tangleView  update fail errCode", code, " errorMsg ", reason, " containerID ：", containerID));
                    }
                });
            }
        }
    }

    /**
     * The guide is offered first, even when no icon applies. The icon is handled only inside
     * ChatMsgActivity, whose manager decides the action for this message.
     */
    public void bindInteractiveIcon(Activity context, Message message, MessageContent.ImageContent mediaContent) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-762181449")) {
            ipChange.ipc$dispatch("-762181449", new Object[]{this, context, message, mediaContent});
            return;
        }
        if (this.guideDisabled) {
            return;
        }
        PicGuideChatManager.getInstance().showGuide(context, this.guideText, this.chatItem, this, this.bubbleStyle);
        if (context instanceof ChatMsgActivity) {
            ChatMsgActivity chatActivity = (ChatMsgActivity) context;
            PicInteractiveIconManager.IconAction extraAction = chatActivity.getPicInteractiveIconManager().getIconAction(message, chatActivity);
            if (extraAction != null) {
                ImageView icon = getInteractiveIcon();
                if (icon == null) {
                    return;
                }
                // A resource icon takes precedence over a url. A url is converted to http and
                // loaded; a failed conversion is logged and the icon is still shown with its click
                // listener. No resource and an empty url hide the icon.
                if (extraAction.iconRes != 0) {
                    icon.setImageResource(extraAction.iconRes);
                } else if (TextUtils.isEmpty(extraAction.iconUrl)) {
                    icon.setVisibility(View.GONE);
                    return;
                } else {
                    try {
                        this.imageMagician.setImageDrawable(icon, MediaIdManagerWrapper.transferToHttpUrl(extraAction.iconUrl), null, ImageLoadOptions.defaultOptions(), ImageLoadOptions.defaultOptions());
                    } catch (MediaIdEncodingException e) {
                        ImLogger.log(null, StringUtils4.concat("[displayChildViews]transferToHttpUrl failed, error=", e.getMessage()));
                    }
                }
                icon.setVisibility(View.VISIBLE);
                icon.setOnClickListener(extraAction.clickListener);
                return;
            }
            // With no action, an already inflated icon is hidden; the stub is not inflated just to
            // hide it.
            ImageView existingIcon = this.competeIcon;
            if (existingIcon != null) {
                existingIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each side is taken from the content first, then from the extension keys "height"/"width",
     * then from "image_height"/"image_width", defaulting to 0. For example, content height 0, no
     * "height" and "image_height" "640" give 640.
     */
    public final void fillImageSize(@NonNull Message message, @NonNull ChatMsgImageCalculator.Options options, @NonNull MessageContent.ImageContent content) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "349087637")) {
            ipChange.ipc$dispatch("349087637", new Object[]{this, message, options, content});
            return;
        }
        options.height = content.getHeight();
        options.width = content.getWidth();
        // fall back to the sizes carried in the message extension
        if (options.height == 0 && (options.height = NumberParser.toIntOrDefault(message.extension("height"), 0)) == 0) {
            options.height = NumberParser.toIntOrDefault(message.extension("image_height"), 0);
        }
        if (options.width == 0 && (options.width = NumberParser.toIntOrDefault(message.extension("width"), 0)) == 0) {
            options.width = NumberParser.toIntOrDefault(message.extension("image_width"), 0);
        }
    }

    /**
     * Opens the emotion preview screen through the navigator and passes every emotion detail as an
     * intent extra.
     */
    public final void openEmotionPreview(final Activity context, final String packageIdStr, final long emotionId, final int emotionType, final String mediaUrl, final String tempUrl, final String authCode, final String picUrl, final String authEntity, final long topicId, final String thirdEmotionId, final String pName, final int w, final int h, final String prUuid, final int prType, final String prUrl, final String curConversationId, final long messageId) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1761309819")) {
            ipChange.ipc$dispatch("-1761309819", new Object[]{this, context, packageIdStr, Long.valueOf(emotionId), Integer.valueOf(emotionType), mediaUrl, tempUrl, authCode, picUrl, authEntity, Long.valueOf(topicId), thirdEmotionId, pName, Integer.valueOf(w), Integer.valueOf(h), prUuid, Integer.valueOf(prType), prUrl, curConversationId, Long.valueOf(messageId)});
            return;
        }
        // A package id parsing to -10 also reports a preview click carrying the type and uuid.
        if (NumberParser.toInt(packageIdStr) == -10L) {
            Map<String, String> messageParam = new HashMap<>();
            messageParam.put("type", String.valueOf(prType));
            messageParam.put("uuid", prUuid);
            messageParam.put("userWebview", "0");
            CallbackWrapper.getInstance().ctrlClicked("chat_quickenmotion_like_preview", messageParam);
        }
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(context).to("https://qr.app.example/im/emotion_preview", new IntentRewriter() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.doraemon.navigator.IntentRewriter
            public Intent onIntentRewrite(Intent intent) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "854941362")) {
                    return (Intent) ipChange.ipc$dispatch("854941362", new Object[]{this, intent});
                }
                // Ids, topic and message id go in as long extras, type and sizes as int extras,
                // and the rest as strings; the receiver must read them with the same types.
                intent.putExtra("intent_key_emotion_package_id", packageIdStr);
                intent.putExtra("intent_key_emotion_id", emotionId);
                intent.putExtra("intent_key_emotion_type", emotionType);
                intent.putExtra("intent_key_emotion_media_id", mediaUrl);
                intent.putExtra("intent_key_emotion_auth_media_id", tempUrl);
                intent.putExtra("intent_key_emotion_auth_code", authCode);
                intent.putExtra("intent_key_emotion_url", picUrl);
                intent.putExtra("intent_key_emotion_auth_entity", authEntity);
                intent.putExtra("intent_key_emotion_topic_id", topicId);
                intent.putExtra("3rd_emotion_id", thirdEmotionId);
                intent.putExtra("p_name", pName);
                intent.putExtra("3rd_emotion_width", w);
                intent.putExtra("3rd_emotion_height", h);
                intent.putExtra("pr_uuid", prUuid);
                intent.putExtra("pr_type", prType);
                intent.putExtra("pr_url", prUrl);
                intent.putExtra("conversation_id", curConversationId);
                intent.putExtra("message_id", messageId);
                return intent;
            }
        });
    }

    /**
     * Acts only on a MakeupImageView with a photo. The margin on the sender's side is cleared: the
     * right one for own messages, the left one otherwise.
     */
    public void applyImageLayout(PhotoObject photoObject) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "512776659")) {
            ipChange.ipc$dispatch("512776659", new Object[]{this, photoObject});
        } else if (this.contentImage != null && (this.contentImage instanceof MakeupImageView) && photoObject != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.contentImage.getLayoutParams();
            if (this.isMine) {
                params.rightMargin = 0;
            } else {
                params.leftMargin = 0;
            }
            // Non-emotion pictures get the bubble shape with the arrow and the corner radius plus
            // the card foreground; emotions get a round shape and no foreground.
            if (photoObject.extension == null || photoObject.extension.get("e_id") == null) {
                ViewBackgroundUtils.applyBubbleShape(this.contentImage, ResourceUtils.getDrawable(ImChatCardDrawables.im_chat_arrow_left), ResourceUtils.getDrawable(ImChatCardDrawables.im_chat_image_bg), this.cardView, ResourceUtils.getDimension(ChatResIds.im_chat_pic_corner_radius));
                ViewBackgroundUtils.setForeground(this.cardView, ImChatCardDrawables.fg_im_chat_card_view);
            } else {
                ViewBackgroundUtils.applyRoundShape(this.contentImage, null, this.cardView, 1);
                ViewBackgroundUtils.setForeground(this.cardView, 0);
            }
            this.contentImage.setLayoutParams(params);
        }
    }

    /**
     * A count of "0" shows the marked text; any other value is formatted into the online-count
     * text, for example "3". The text is shown in the normal style.
     */
    public final void showMarkOnlineCount(String markCount) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "240235915")) {
            ipChange.ipc$dispatch("240235915", new Object[]{this, markCount});
        } else {
            showMarkText("0".equals(markCount) ? this.context.getString(StringRes4.dt_collaborative_image_mark_marked) : this.context.getString(StringRes4.dt_collaborative_image_mark_online_count_android, String.valueOf(markCount)), true);
        }
    }

    /**
     * Needs markerText and a context, and on the markerLayout path also markerIcon; otherwise it
     * does nothing. The normal background goes on markerIcon or markerText according to the layout
     * flag.
     */
    public final void showMarkCount(Context context, String hintText) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1119170389")) {
            ipChange.ipc$dispatch("1119170389", new Object[]{this, context, hintText});
        } else if (this.markerText != null && context != null) {
            if (this.isSelfMessage || this.markerIcon != null) {
                this.markerText.setTextColor(ContextCompat.getColor(context, ResColor.im_chat_marker_normal));
                if (!this.isSelfMessage) {
                    this.markerIcon.setBackgroundDrawable(ContextCompat.getDrawable(context, ImChatCardDrawables.bg_msg_pic_mark));
                } else {
                    this.markerText.setBackgroundResource(ImChatCardDrawables.bg_msg_pic_mark);
                }
                if ("0".equals(hintText)) {
                    this.markerText.setText(context.getString(StringRes4.dt_collaborative_image_mark_marked));
                } else {
                    this.markerText.setText(context.getString(StringRes4.dt_collaborative_image_mark_online_count_android, String.valueOf(hintText)));
                }
            }
        }
    }

    /**
     * Makes the mark text visible; isOnline picks the normal or the error color and background
     * together.
     */
    public final void showMarkText(String text, boolean isOnline) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "70229239")) {
            ipChange.ipc$dispatch("70229239", new Object[]{this, text, Boolean.valueOf(isOnline)});
            return;
        }
        TextView textView = this.markerText;
        if (textView != null) {
            ViewUtils.setVisibility(textView, View.VISIBLE);
            this.markerText.setTextColor(ContextCompat.getColor(this.context, isOnline ? ResColor.im_chat_marker_normal : ResColor.im_chat_marker_error));
            this.markerText.setBackgroundResource(isOnline ? ImChatCardDrawables.bg_msg_pic_mark : ImChatCardDrawables.bg_msg_pic_mark_red);
            this.markerText.setText(text);
        }
    }

    /**
     * Only views that accept load callbacks get one. The callback is one-shot, because both
     * outcomes clear it, and a failure also shows the GIF badge.
     */
    public final void setImageLoadCallback() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "293653763")) {
            ipChange.ipc$dispatch("293653763", new Object[]{this});
        } else if (this.contentImage instanceof ImageLoadCallable) {
            ((ImageLoadCallable) this.contentImage).setDrawableLoadCallback(new ImageMagician.DrawableLoadCallback() {
                private static transient IpChange $ipChange;

                @Override // com.alibaba.doraemon.image.ImageMagician.DrawableLoadCallback
                public void onException(String errorCode, String errorMessage) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1863806136")) {
                        ipChange.ipc$dispatch("1863806136", new Object[]{this, errorCode, errorMessage});
                        return;
                    }
                    UserPictureViewHolder.this.gifIcon.setVisibility(View.VISIBLE);
                    UserPictureViewHolder.this.clearImageLoadCallback();
                }

                @Override // com.alibaba.doraemon.image.ImageMagician.DrawableLoadCallback
                public void onSuccess(Drawable drawable) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1961211884")) {
                        ipChange.ipc$dispatch("-1961211884", new Object[]{this, drawable});
                        return;
                    }
                    UserPictureViewHolder.this.clearImageLoadCallback();
                }
            });
        }
    }

    /**
     * Called at the start of each bind, so a load finishing late for an earlier message cannot
     * change this row's badge.
     */
    public final void clearImageLoadCallback() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-752398654")) {
            ipChange.ipc$dispatch("-752398654", new Object[]{this});
        } else if (this.contentImage instanceof ImageLoadCallable) {
            ((ImageLoadCallable) this.contentImage).setDrawableLoadCallback(null);
        }
    }

    /**
     * A null mark hides the text and detaches the overlay from the card.
     */
    public final void updateMarkView(final MarkInfo markInfo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-642771104")) {
            ipChange.ipc$dispatch("-642771104", new Object[]{this, markInfo});
        } else if (markInfo == null) {
            ViewUtils.setVisibility(this.markerText, View.GONE);
            ITangleCanvasView iTangleCanvasView = this.tangleView;
            if (iTangleCanvasView != null) {
                this.cardView.removeView(iTangleCanvasView);
            }
        } else {
            CardStatsTracker.count("message_mark_info", 1.0d);
            ImLogger2.log("im", null, "mark message in");
            // A changed container detaches the old overlay before the new load.
            showMarkOnlineCount(markInfo.getMarkCount());
            if (!this.containerId.equals(markInfo.getContainerId()) && this.tangleView != null) {
                this.cardView.removeView(this.tangleView);
            }
            // The overlay is loaded at the image's laid-out size on its next layout pass; the
            // listener removes itself after one call.
            this.contentImage.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                private static transient IpChange $ipChange;

                @Override // android.view.View.OnLayoutChangeListener
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1007810386")) {
                        ipChange.ipc$dispatch("1007810386", new Object[]{this, v, Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom), Integer.valueOf(oldLeft), Integer.valueOf(oldTop), Integer.valueOf(oldRight), Integer.valueOf(oldBottom)});
                        return;
                    }
                    UserPictureViewHolder.this.updateTangleCanvasWithLayout(UserPictureViewHolder.this.context, UserPictureViewHolder.this.contentImage.getWidth(), UserPictureViewHolder.this.contentImage.getHeight(), markInfo.getContainerId(), markInfo.getMarkCount());
                    UserPictureViewHolder.this.contentImage.removeOnLayoutChangeListener(this);
                }
            });
        }
    }

    /**
     * The sender description is joined with the "sent an image" string for the conversation's
     * spoken summary.
     */
    @Override
    public String getConversationDescription() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1764620203")) {
            return (String) ipChange.ipc$dispatch("1764620203", new Object[]{this});
        }
        return StringUtils4.concat(getSenderDescription(), getResString(StringRes4.dt_accessibility_conversation_send_image));
    }

    /**
     * The same label is set as the picture's content description during bindMessage.
     */
    @Override
    public String getAccessibilityLabel() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "424092620")) {
            return (String) ipChange.ipc$dispatch("424092620", new Object[]{this});
        }
        return getResString(StringRes4.lst_msg_tip_pic);
    }
}
