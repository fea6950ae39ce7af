/*
 * Adds collaborative marking to the picture viewer: a menu entry for marking, opening the marking
 * screen for an image message, overlaying saved marks on the previewed image, and saving the photo
 * merged with its marks. Preview refresh creates a TangleCanvasView once per page holder and
 * caches it there, then draws its bitmap onto the gesture image view whenever that view reports a
 * canvas change; each refresh then asks the canvas view to update for the message's container id.
 * Saving depends on that cached canvas view, so checkAndSaveImageWithMark does nothing for a page
 * that refreshTangleMarker has not yet set up. The menu, navigation and refresh entry points first
 * check FeatureSwitch3 and return quietly when it is off.
 */
package unnamed;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.photoui.activitys.PicViewActivity;
import com.alibaba.android.dingtalkbase.tools.DingtalkMenuAdapter;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;
import com.alibaba.doraemon.impl.MediaIdManagerWrapper;
import com.alibaba.laiwang.photokit.browser.BaseBrowserFragment;
import com.alibaba.laiwang.photokit.browser.PhotoObject;
import com.alibaba.laiwang.photokit.rules.ChatMsgImageCalculator;
import com.alibaba.laiwang.photokit.utils.ImageUtils;
import com.alibaba.lightapp.runtime.synergy.activity.TanglePhotoDealActivity;
import com.alibaba.lightapp.runtime.synergy.view.TangleCanvasView;
import com.alibaba.lightapp.runtime.tangle.ITangleCanvasView;
import com.alibaba.lightapp.runtime.tangle.TangleConstants$TangleScene;
import com.alibaba.lightapp.runtime.weex.util.ScreenUtil;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;
import com.davemorrissey.labs.subscaleview.BaseGestureImageView;
import com.davemorrissey.labs.subscaleview.GestureImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TangleMarkerManager {

    private static final String tag = "TangleMarkerManager";
    /**
     * Storage write permission needed before a merged image is written; checkAndSaveImageWithMark
     * requests it only when it is not already held.
     */
    public static final String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 点击后标注图片
     */
    public Callback<String> createImagePathCallback(final PicViewActivity activity, final Message message) {
        // Returns null when either argument is null, so callers must check the result before using
        // it; on success the received path goes straight to navigateToTangleMarkPage, which
        // repeats its own checks.
        if (activity != null && message != null) {
            return new Callback<String>() {
                @Override
                public void onSuccess(String imagePath) {
                    navigateToTangleMarkPage(activity, message, imagePath);
                }

                @Override
                public void onException(String code, String reason) {
                    // Failures are reported and logged only; the marking page is not opened and
                    // nothing is shown to the user from here.
                    ActivityUtils.reportError(code, reason);
                    LogUtil2.log(tag, StringUtils4.join("fail to get img path code:", code, "reason:", reason));
                }

                @Override
                public void onProgress(String s, int i) {
                }
            };
        }
        return null;
    }

    public void addTangleMarkerMenu(PhotoObject photoObject, DingtalkMenuAdapter menuAdapter) {
        if (!FeatureSwitch3.isEnabled()) {
            return;
        }
        if (menuAdapter == null) {
            return;
        }
        if (photoObject == null) {
            return;
        }

        // Remote switch read with a default of true, so the entry stays visible when no value is
        // configured for this key.
        if (!GaeaConfigInterface.getInstance().getBoolean("im", "5140x_tangle_preview_show_menu_item", true)) {
            return;
        }

        // Read from local preferences with a default of true and handed to PicMenuItem as its
        // closable flag.
        boolean closable = PreferenceStore.getBoolean("k_point_tangle_mark_img_txt", true);
        // The same resource constant serves as both the label and the id of the item.
        menuAdapter.addItem(new PicMenuItem(CommonResIds.dt_collaborative_image_mark, CommonResIds.dt_collaborative_image_mark, closable), false);

        LogUtil2.log(tag, "addTangleMarkerMenu show");
    }

    public final void navigateToTangleMarkPage(PicViewActivity activity, Message message, String path) {
        if (!FeatureSwitch3.isEnabled()) {
            return;
        }
        // An inactive activity, a null message or a null path all end here with a log line, so the
        // caller gets no signal that nothing was opened.
        if (!ActivityUtils.isActive(activity) || message == null || path == null) {
            LogUtil2.log("TangleMarkerManager", "navigateToTangleMarkPage param null");
            return;
        }

        if (message.conversation() != null) {
            // Blocks only when isInGroup is false and the conversation also reports
            // isUserBanWords; with a null conversation this check is skipped entirely and
            // navigation goes ahead.
            if (!IMInterface.getInstance().isInGroup(message.conversation()) && message.conversation().isUserBanWords()) {
                ActivityUtils.showToastRes(CommonResIds.dt_collaborative_image_mark_ban_tips);
                return;
            }
        }

        try {
            Context context = activity;
            Intent intent = new Intent(context, TanglePhotoDealActivity.class);
            // The extras carry what the marking screen is given: the local image path, the
            // conversation id when one exists, the message id, the sender id, and whether the
            // current account sent the message.
            intent.putExtra("intent_key_pic_path", path);
            if (message.conversation() != null) {
                intent.putExtra("intent_key_conversation_id", message.conversation().conversationId());
            }
            intent.putExtra("intent_key_msg_id", message.messageId());
            intent.putExtra("intent_key_msg_send_uid", message.senderId());
            // True only when the sender id equals the current account's uid, so a message the
            // current user sent yields true and any other sender yields false.
            intent.putExtra("intent_key_is_owner", message.senderId() == AppContextHolder.getInstance().getAccountService().getCurrentUid());

            activity.startActivity(intent);
            LogUtil2.log("TangleMarkerManager", "navigateToTangleMarkPage");
        } catch (Exception e) {
            // Any failure while building or starting the intent, including one from the account
            // lookup above, is logged and swallowed.
            LogUtil2.log("TangleMarkerManager", "navigateToTangleMarkPage ", e.getMessage());
        }
    }

    public void refreshCurrentImage(final PicViewActivity activity, BaseBrowserFragment pictureBrowserFragment, final Message message) {
        if (!FeatureSwitch3.isEnabled()) {
            return;
        }
        // The refresh proceeds only while this remote flag is true, which is also its value when
        // nothing is configured.
        if (!GaeaConfigInterface.getInstance().getBoolean("im", "5140x_disable_mark_preview_show_android", true)) {
            return;
        }
        if (!ActivityUtils.isActive(activity)) {
            return;
        }
        if (pictureBrowserFragment == null) {
            return;
        }
        if (message == null) {
            return;
        }

        List<BaseBrowserFragment.PageItem> list = pictureBrowserFragment.getPageItems();
        // Guards against a stale or empty page list: a position of -1, or one equal to the list
        // size, would otherwise throw from list.get.
        if (list == null || pictureBrowserFragment.getCurrentPosition() >= list.size() || pictureBrowserFragment.getCurrentPosition() < 0) {
            LogUtil2.log(tag, "refreshCurrentImgTangleMarker list size illegal");
            return;
        }

        // The page item is taken now, not inside the posted task, so the refresh targets the page
        // that was current at call time even if the user swipes before the task runs.
        final BaseBrowserFragment.PageItem item = list.get(pictureBrowserFragment.getCurrentPosition());
        // Posting defers the work to MainHandler3, where the view creation and listener setup in
        // refreshTangleMarker take place.
        MainHandler3.getInstance().post(new Runnable() {
            @Override
            public void run() {

                refreshTangleMarker(activity, message, item);
            }
        });
    }

    /**
     * Minimum gap in milliseconds between repeated log lines from the per-draw callback; 1000
     * means at most about one log line per second even though onChanged can run on every repaint.
     */
    private static final long LOG_OVER_TIME_THRESHOLD = 1000;

    /**
     * Returns silently unless the message is a marked image with a non-empty container id and the
     * page item has a view holder. Builds the parameters for the canvas view, creates and caches
     * that view on first use, then calls update so the marks are fetched again for the container.
     */
    public final void refreshTangleMarker(final PicViewActivity activity, Message message, final BaseBrowserFragment.PageItem holder) {
        if (message == null || holder == null || holder.getHolder() == null) {
            return;
        }
        if (!MessageUtils.isTangleImage(message)) {
            return;
        }
        TangleContainerInfo tangleContainerInfo = MessageUtils.getTangleContainer(message);
        if (tangleContainerInfo != null && !TextUtils.isEmpty(tangleContainerInfo.getContainerId())) {
            int width;
            int height;
            final String containerId = tangleContainerInfo.getContainerId();
            LogUtil2.log(tag, "refreshCurrentImgTangleMarker containerId:", containerId);

            BaseBrowserFragment.PageHolder viewHolder = holder.getHolder();

            if (viewHolder == null) {
                LogUtil2.log(tag, "refreshCurrentImgTangleMarker holder==null", containerId);
                return;
            }

            // Every value is stored as a String, because later code reads width and height back
            // with a String cast and tests them with TextUtils.isEmpty.
            final Map extraParam = new HashMap();

            extraParam.put("msgId", String.valueOf(message.messageId()));

            extraParam.put("scene", TangleConstants$TangleScene.PREVIEW.name());

            extraParam.put("tagVisible", "true");


            // 拿到图片的实际大小，按屏幕宽度缩放
            try {
                // The size source depends on the content: encrypted and downloadable images use
                // the dimensions stored in the message, while other images have their size read
                // from the URL through ImageUtils. Each result passes through calculateImageSize
                // so rotated images report their displayed width and height.
                if (message.messageContent() instanceof MessageContent.EncryptImageContent) {
                    MessageContent.EncryptImageContent content = (MessageContent.EncryptImageContent) message.messageContent();
                    ChatMsgImageCalculator.Size size = calculateImageSize(content.getPicWidth(), content.getPicHeight(), content.getOrientation());
                    width = size.getWidth();
                    height = size.getHeight();
                } else {
                    MessageContent.ImageContent content = (MessageContent.ImageContent) message.messageContent();
                    if (IMInterface.getInstance().isDownloadable(message)) {
                        ChatMsgImageCalculator.Size size = calculateImageSize(content.getWidth(), content.getHeight(), content.getOrientation());
                        width = size.getWidth();
                        height = size.getHeight();
                    } else {
                        ChatMsgImageCalculator.Size size = ImageUtils.getImageSize(content.url());
                        ChatMsgImageCalculator.Size scaledSize = calculateImageSize(size.getWidth(), size.getHeight(), content.getOrientation());
                        width = scaledSize.getWidth();
                        height = scaledSize.getHeight();
                    }
                }
                int displayWidth = ScreenUtil.getDisplayWidth(activity);
                // Scales the height to the screen width with integer math, keeping the aspect
                // ratio: a 3000 by 4000 image on a 1080 pixel wide display gives 4000 * 1080 /
                // 3000 = 1440. A width of zero throws ArithmeticException, which the catch below
                // turns into full screen size.
                int displayHeight = height * displayWidth / width;

                extraParam.put("width", String.valueOf(displayWidth));
                extraParam.put("height", String.valueOf(displayHeight));
                LogUtil2.log(tag, "refreshCurrentImgTangleMarker pic scaled size:" + extraParam.get("width") + " " + extraParam.get("height"));
            } catch (Exception e) {
                // Any failure above, including a ClassCastException when the content is neither
                // image type, falls back to the full display width and height so the canvas view
                // still receives dimensions.
                LogUtil2.log(tag, "refreshCurrentImgTangleMarker get pic size error:" + e.getMessage());
                TangleReporter.getInstance().report(message.conversation() != null ? message.conversation().conversationId() : null, String.valueOf(message.messageId()), "previewRefreshCalcPic", false, e.getClass().getSimpleName());
                if (TextUtils.isEmpty((String) extraParam.get("width")) || TextUtils.isEmpty((String) extraParam.get("height"))) {
                    extraParam.put("width", String.valueOf(ScreenUtil.getDisplayWidth(activity)));
                    extraParam.put("height", String.valueOf(ScreenUtil.getDisplayHeight(activity)));
                }
            }

            // canvasView 缓存在 viewHolder 中，没有时才创建
            try {
                // The holder keeps the canvas view across refreshes, so the listeners below are
                // attached only on the first refresh of a page holder; later calls go straight to
                // update.
                ITangleCanvasView canvasView = viewHolder.getCanvasView();
                if (canvasView == null) {
                    final GestureImageView imageView = viewHolder.getImageView();
                    // 宽高缺失时保底为全屏大小
                    if (TextUtils.isEmpty((String) extraParam.get("width")) || TextUtils.isEmpty((String) extraParam.get("height"))) {
                        extraParam.put("width", String.valueOf(ScreenUtil.getDisplayWidth(activity)));
                        extraParam.put("height", String.valueOf(ScreenUtil.getDisplayHeight(activity)));
                    }
                    // Created through the runtime's reverse interface with the parameters built
                    // above; the result is stored in the holder before its type is checked.
                    canvasView = LightAppRuntimeReverseInterface.getInterfaceImpl().getTangleCanvasView(activity, extraParam);
                    viewHolder.setCanvasView(canvasView);
                    if (canvasView instanceof TangleCanvasView) {
                        final TangleCanvasView tangleCanvasView = (TangleCanvasView) canvasView;
                        LogUtil2.log(tag, "refreshCurrentImgTangleMarker getTangleCanvasView success ", containerId);
                        tangleCanvasView.setCanvasUpdateListener(new TangleCanvasView.CanvasUpdateListener() { // 设置 tangleCanvasView 的更新监听
                            @Override
                            public void onUpdate() {
                                // Invalidating forces the image view to redraw, so the overlay
                                // drawn in onChanged can pick up the updated canvas bitmap.
                                imageView.invalidate();
                            }
                        });
                        imageView.g(new BaseGestureImageView.OnCanvasLayoutChangeListener() { // 监听大图 view 的 Canvas 变化
                            private long lastLogTime; // 用于日志节流

                            @Override
                            public void onChanged(BaseGestureImageView image, Canvas canvas, Rect srcRect, Matrix transform, Paint paint) {
                                String conversationId = null;
                                try {
                                    // Drawing is skipped when the view is not a GestureImageView
                                    // or when there is no canvas or paint, since the cast and
                                    // drawBitmap below need all three.
                                    if (!(image instanceof GestureImageView) || canvas == null || paint == null) {
                                        LogUtil2.log(tag, "refreshCurrentImgTangleMarker onChanged context null", containerId);
                                        return;
                                    }
                                    Bitmap canvasBitmap = tangleCanvasView.getCanvasBitmap();
                                    // A missing or recycled bitmap means there is nothing to
                                    // overlay; drawing a recycled bitmap would throw.
                                    if (canvasBitmap == null || canvasBitmap.isRecycled()) {
                                        LogUtil2.log(tag, "refreshCurrentImgTangleMarker onChanged canvasBitmap null ", containerId);
                                        return;
                                    }
                                    // Draw the canvas bitmap over the image's on-screen area
                                    GestureImageView gestureImageView = (GestureImageView) image;
                                    Rect source = new Rect();
                                    // source spans the full image from 0,0 to its width and height
                                    // before it is passed along with vTarget to the view.
                                    source.right = gestureImageView.getSWidth();
                                    source.bottom = gestureImageView.getSHeight();
                                    Rect vTarget = new Rect();
                                    gestureImageView.S0(source, vTarget);
                                    // An all-zero vTarget is treated as no result, and srcRect
                                    // from the callback is used instead when it exists; with a
                                    // null srcRect the empty rect is kept, so nothing visible is
                                    // drawn.
                                    if (vTarget.top == 0 && vTarget.bottom == 0 && vTarget.left == 0 && vTarget.right == 0 && srcRect != null) {
                                        vTarget = srcRect;
                                    }
                                    // A null source rect stretches the whole canvas bitmap to fill
                                    // vTarget, so the marks line up with the area the image
                                    // occupies.
                                    canvas.drawBitmap(canvasBitmap, null, vTarget, paint);
                                    if (System.currentTimeMillis() - lastLogTime > LOG_OVER_TIME_THRESHOLD) {
                                        LogUtil2.log(tag, "refreshCurrentImgTangleMarker onChanged " + source + " " + vTarget, containerId);
                                        lastLogTime = System.currentTimeMillis(); // 明确该日志每隔一秒打印一次
                                    }
                                } catch (Throwable e) {
                                    // Errors share the same timer as normal logs, so during a
                                    // burst of failing repaints only about one error per second is
                                    // logged and reported.
                                    if (System.currentTimeMillis() - lastLogTime > LOG_OVER_TIME_THRESHOLD) {
                                        LogUtil2.log(tag, "refreshCurrentImgTangleMarker onChanged error " + e.getMessage(), containerId);
                                        TangleReporter.getInstance().report(message.conversation() != null ? message.conversation().conversationId() : conversationId, String.valueOf(message.messageId()), "previewOnChanged", false, e.getClass().getSimpleName());
                                        lastLogTime = System.currentTimeMillis();
                                    }
                                }
                            }
                        });
                    } else {
                        LogUtil2.log(tag, "refreshCurrentImgTangleMarker unknown canvasView", containerId);
                        return;
                    }
                }
                if (canvasView == null) {
                    return;
                }

                final ITangleCanvasView finalCanvasView = canvasView;
                // Runs on every refresh, whether the view was just created or came from the
                // holder; both outcomes post their visibility change through MainHandler3.
                canvasView.update(containerId, extraParam, new Callback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        MainHandler3.getInstance().post(new Runnable() {
                            @Override
                            public void run() {

                                // Success shows the canvas view, and onException below hides it
                                // with GONE.
                                finalCanvasView.setVisibility(View.VISIBLE);
                                LogUtil2.log(tag, "refreshCurrentImgTangleMarker update success " + containerId);
                            }
                        });
                    }

                    @Override
                    public void onProgress(Boolean aBoolean, int i) {
                    }

                    @Override
                    public void onException(String code, String reason) {
                        MainHandler3.getInstance().post(new Runnable() {
                            @Override
                            public void run() {

                                finalCanvasView.setVisibility(View.GONE);
                                LogUtil2.log(tag, "refreshCurrentImgTangleMarker update fail " + containerId);
                            }
                        });
                    }
                });
                LogUtil2.log(tag, "refreshCurrentImgTangleMarker getTangleCanvasView update " + containerId);
            } catch (Throwable e) {
                // Errors from creating or updating the canvas view are logged and reported with
                // the conversation id when known; the image itself is left as it was.
                LogUtil2.log(tag, StringUtils4.join("refreshCurrentImgTangleMarker err=", e.getMessage()));
                TangleReporter.getInstance().report(message.conversation() != null ? message.conversation().conversationId() : null, String.valueOf(message.messageId()), "previewRefreshUpdate", false, e.getClass().getSimpleName());
            }
        }
    }

    /**
     * Builds a two-item dialog: save with marks, or save the original. The marked option is
     * handled here through checkAndSaveImageWithMark, while the original option is handed back
     * through originalCallback with the current page position.
     */
    public void showImageMenu(final Message message, final PicViewActivity activity, final BaseBrowserFragment pictureBrowserFragment,
                              final Callback<Integer> originalCallback, final Callback<DialogInterface> cancelCallback) {
        if (!FeatureSwitch3.isEnabled()) {
            return;
        }
        if (activity == null) {
            return;
        }
        if (pictureBrowserFragment == null) {
            return;
        }

        final DingtalkMenuAdapter menuAdapter = new DingtalkMenuAdapter(activity);


        menuAdapter.addItem(new PicMenuItem(CommonResIds.dt_collaborative_image_mark_save_marked_image, CommonResIds.dt_collaborative_image_mark_save_marked_image), false);
        menuAdapter.addItem(new PicMenuItem(CommonResIds.dt_collaborative_image_mark_save_original_image, CommonResIds.dt_collaborative_image_mark_save_original_image), false);

        DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(activity);
        builder.setAdapter(menuAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, final int which) {
                // which is range-checked against the adapter, and the chosen item is matched by
                // resource id rather than by index, so reordering the two items does not change
                // which action runs.
                if (menuAdapter != null && which >= 0 && which < menuAdapter.getCount()) {
                    PicMenuItem menuItem = (PicMenuItem) menuAdapter.getItem(which);
                    if (menuItem.resId == CommonResIds.dt_collaborative_image_mark_save_marked_image) {
                        checkAndSaveImageWithMark(message, activity, pictureBrowserFragment);
                    } else if (menuItem.resId == CommonResIds.dt_collaborative_image_mark_save_original_image) {
                        if (pictureBrowserFragment != null) {
                            originalCallback.onSuccess(pictureBrowserFragment.getCurrentPosition());
                        }
                    }
                }
            }
        });
        if (cancelCallback != null) {
            // Cancel reporting is wired only when a callback is given; a tap outside the dialog
            // also cancels it because of setCanceledOnTouchOutside below.
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    cancelCallback.onSuccess(dialog);
                }
            });
        }
        Dialog dialog = builder.show();
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Needs the current page's holder to carry both an image view and a TangleCanvasView, which
     * exist only after refreshTangleMarker has set them up for that page; otherwise it logs and
     * returns.
     */
    public final void checkAndSaveImageWithMark(final Message message, final PicViewActivity activity, BaseBrowserFragment pictureBrowserFragment) {
        if (pictureBrowserFragment == null) {
            return;
        }

        List<BaseBrowserFragment.PageItem> list = pictureBrowserFragment.getPageItems();
        if (list == null || pictureBrowserFragment.getCurrentPosition() >= list.size()) {
            return;
        }

        final BaseBrowserFragment.PageItem holder = list.get(pictureBrowserFragment.getCurrentPosition());

        if (holder == null || holder.getHolder() == null || holder.getHolder().getImageView() == null ||
                !(holder.getHolder().getCanvasView() instanceof TangleCanvasView)) {
            LogUtil2.log(tag, "onClickSaveImageWithMarkToPhone conext is null");
            return;
        }

        final GestureImageView imageView = holder.getHolder().getImageView();
        final TangleCanvasView canvasView = (TangleCanvasView) holder.getHolder().getCanvasView();

        // With the permission already held, saving starts at once; otherwise it starts only from
        // grant, and a denial leaves nothing saved.
        if (!PermissionUtils.hasPermissions(activity, storagePermissions)) {
            PermissionUtils.requestPermissions(activity, 1041, storagePermissions, new PermissionCallback() {
                @Override
                public void grant() {
                    saveImageWithMarkToPhone(message, activity, imageView, canvasView);
                }

                @Override
                public void onDenied() {
                    super.onDenied();
                }

                @Override
                public void onNeverAsk() {
                    super.onNeverAsk();
                }
            });
        } else {
            saveImageWithMarkToPhone(message, activity, imageView, canvasView);
        }
    }

    /**
     * Loads the full image, then on a worker thread draws it under the marks and writes the result
     * as a PNG to the save directory, showing a toast with the saved path or a failure toast.
     */
    public final void saveImageWithMarkToPhone(final Message message, final PicViewActivity activity, final ImageView imageView, final TangleCanvasView canvasView) {
        try {
            ImageMagician imageMagician = (ImageMagician) Doraemon.getArtifact("IMAGE");
            String url;
            // Encrypted images use the message key, downloadable images the auth URL, and others
            // the plain URL; a media-id URI is then turned into an HTTP URL before loading.
            if (message.messageContent() instanceof MessageContent.EncryptImageContent) {
                url = IMInterface.getInstance().getMessageKey(message);
            } else {
                MessageContent.ImageContent content = (MessageContent.ImageContent) message.messageContent();
                if (IMInterface.getInstance().isDownloadable(message)) {
                    url = content.getAuthUrl();
                } else {
                    url = content.url();
                }
            }

            if (MediaIdManagerWrapper.isMediaIdUri(url)) {
                url = MediaIdManagerWrapper.transferToHttpUrl(url);
            }
            String finalUrl = url;
            LogUtil2.log("TangleMarkerManager", "saveImageWithMarkToPhone url:" + finalUrl);

            imageMagician.loadImageDrawable(finalUrl, 8, false, null, null, new ImageMagician.DrawableLoadCallback() {
                @Override
                public void onSuccess(final Drawable drawable) {
                    // Composing and writing run on a new worker thread, off the thread that
                    // delivered the drawable.
                    ActivityUtils.newWorkerThread("TangleMarkerManager").start(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil2.log("TangleMarkerManager", "saveImageWithMarkToPhone onsuccess");
                            Bitmap spBitmap = null;
                            try {
                                // A drawable that is not a BitmapDrawable throws
                                // ClassCastException here and ends in the failure toast below.
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                                Bitmap imageBitmap = bitmapDrawable.getBitmap();

                                Bitmap markBitmap = canvasView.getCanvasBitmap();
                                if (markBitmap == null || markBitmap.isRecycled()) {
                                    LogUtil2.log("TangleMarkerManager", "saveImageWithMarkToPhone canvas bitmap b2 null");
                                    TangleReporter.getInstance().report(null, null, "saveTangleImage", false, "canvas bitmap null");
                                    return;
                                }

                                // The output takes the mark bitmap's size and config, so the photo
                                // is scaled to it: a 3000 by 4000 photo under a 1080 by 1440 mark
                                // layer is drawn at 1080 by 1440.
                                spBitmap = Bitmap.createBitmap(markBitmap.getWidth(), markBitmap.getHeight(), markBitmap.getConfig());
                                Canvas canvas = new Canvas(spBitmap);

                                Rect source = new Rect();
                                source.right = markBitmap.getWidth();
                                source.bottom = markBitmap.getHeight();
                                // The photo is drawn first, stretched into the whole output, and
                                // the marks go on top at 0,0 with an identity matrix; reversing
                                // the two draws would hide the marks under the photo.
                                canvas.drawBitmap(imageBitmap, null, source, null);

                                canvas.drawBitmap(markBitmap, new Matrix(), null);


                                // Written as PNG into the save directory; the returned path is
                                // appended to the success toast.
                                String path = BitmapSaver.save(spBitmap, AppContextHolder.getInstance().getSaveDir(), Bitmap.CompressFormat.PNG, true);

                                ActivityUtils.showToast(StringUtils4.join(activity.getResources().getString(CommonResIds.and_pic_save_success), path));
                                LogUtil2.log("TangleMarkerManager", "saveImageWithMarkToPhone success:" + path + " " + canvasView.getContainerUri());
                                TangleReporter.getInstance().report(null, null, "saveTangleImage", true, null);
                            } catch (Throwable e) {
                                ActivityUtils.showToast(activity.getResources().getString(CommonResIds.and_pic_save_fail));
                                LogUtil2.log("TangleMarkerManager", "saveImageWithMarkToPhone fail:" + canvasView.getContainerUri());
                                TangleReporter.getInstance().report(null, null, "saveTangleImage", false, e.getClass().getSimpleName());
                            } finally {
                                try {
                                    // Only the composed bitmap is recycled, on success and failure
                                    // alike. imageBitmap and markBitmap belong to the loaded
                                    // drawable and the canvas view.
                                    if (spBitmap != null && !spBitmap.isRecycled()) {
                                        spBitmap.recycle();
                                    }
                                } catch (Throwable e) {
                                }
                            }
                        }
                    });
                }

                @Override
                public void onException(String errorCode, String message) {
                    // A load failure shows the failure toast and reports the error code; no worker
                    // thread is started and no bitmap is created.
                    LogUtil2.log("TangleMarkerManager", "saveTangleImage onException" + errorCode + " " + message);
                    ActivityUtils.showToast(activity.getResources().getString(CommonResIds.and_pic_save_fail));
                    TangleReporter.getInstance().report(null, null, "saveTangleImage", false, "download error " + errorCode);
                }
            });
        } catch (Throwable e) {
            // Failures before loading starts, such as a cast error on the message content or a
            // missing image artifact, land here.
            ActivityUtils.showToast(activity.getResources().getString(CommonResIds.and_pic_save_fail));
            LogUtil2.log("TangleMarkerManager", "refreshCurrentImgTangleMarker get pic size error:" + e.getMessage());
            TangleReporter.getInstance().report(null, null, "saveTangleImage", false, "error");
        }
    }

    /**
     * Swaps width and height when the orientation is 5, 6, 7 or 8 and returns them unchanged
     * otherwise; for example 4000 by 3000 with orientation 6 becomes 3000 by 4000, while
     * orientation 1 keeps 4000 by 3000.
     */
    public static ChatMsgImageCalculator.Size calculateImageSize(int width, int height, int mediaOrientation) {
        if (mediaOrientation == 8 || mediaOrientation == 6 || mediaOrientation == 5 || mediaOrientation == 7) {
            // 旋转90度等情况宽高对调
            int tmp = height;
            //noinspection SuspiciousNameCombination
            height = width;
            width = tmp;
        }
        return new ChatMsgImageCalculator.Size(width, height);
    }

    public static boolean canShowTangleMarker(Message message) {
        // The message must be non-null, since its conversation is read directly; the answer comes
        // entirely from shouldNotify with both flags set to true.
        return IMInterface.getInstance().shouldNotify(message.conversation(), true, true);
    }

    public boolean isMarkPreviewMenuDisabled() {
        // Reads the remote flag with a default of true, so without a configured value the menu
        // counts as disabled.
        return GaeaConfigInterface.getInstance().getBoolean("im", "5140x_disable_mark_preview_menu_android", true);
    }
}
