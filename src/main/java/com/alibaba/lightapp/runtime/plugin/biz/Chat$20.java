/*
 * Asks the user to confirm adding a sticker. If they confirm, it downloads the image at the first
 * URL, uploads it through the chat plugin, and then passes the returned media id and file name to
 * IMInterface.updateGroupSetting. Each outcome ends in a chat.success or chat.fail call keyed by
 * req.callbackId: success after the update, or failure on an upload error, a null upload response,
 * an update error, the cancel button or a dialog cancel. Toasts appear only while the chat's
 * context activity is still alive, and their text is read from the application context. run builds
 * and shows a dialog, so it has to run on the main thread.
 */
package com.alibaba.lightapp.runtime.plugin.biz;

import android.content.DialogInterface;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.lightapp.runtime.ActionRequest;
import com.alibaba.lightapp.runtime.Plugin;
import com.alibaba.lightapp.runtime.R;
import com.alibaba.wukong.Callback;

import java.util.List;

import unnamed.ActivityUtils;
import unnamed.AppContextHolder;
import unnamed.ImLogger2;
import unnamed.StringUtils4;
import unnamed.ToastUtils;
import unnamed.UploadResponse;

public class Chat$20 implements Runnable {

    /**
     * Plugin that owns the context and the download, success and fail helpers used below.
     */
    public final Chat chat;
    /**
     * Only element 0 is read, so the list needs at least one element, and that element must be a
     * String.
     */
    public final List urlList;
    /**
     * Supplies the callback id that every outcome reports to.
     */
    public final ActionRequest req;

    @Override
    public void run() {
        final DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(chat.getContext());
        // The negative-slot button carries the confirm label and starts the upload; the
        // positive-slot button carries the cancel label.
        builder.setTitle(R.string.dt_add_sticker_confirm)
                .setMessage(R.string.dt_add_sticker_confirm_message)
                .setNegativeButton(R.string.dt_common_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The cast throws ClassCastException if the first element is not a String.
                        chat.downloadImageAndUploadToSpace((String) urlList.get(0), new Callback<UploadResponse>() {
                            @Override
                            public void onProgress(UploadResponse uploadedFile, int i) {

                            }

                            @Override
                            public void onSuccess(UploadResponse uploadFileResponse) {
                                // A null response is reported with a plain message string instead
                                // of an error object built by buildErrorResult.
                                if (uploadFileResponse != null) {
                                    IMInterface.getInstance().updateGroupSetting(uploadFileResponse.getMediaId(), uploadFileResponse.getFileName(), new ApiEventListener<Void>() {
                                        @Override
                                        public void onException(String errorCode, String errorMsg) {
                                            if (ActivityUtils.isActivityAlive(chat.getContext())) {
                                                ToastUtils.show(chat.getContext(), AppContextHolder.getInstance().getContext().getString(R.string.dt_im_emotion_favorite_fail));
                                            }
                                            String errMessage = StringUtils4.concat("collectEmotion fail: ", errorCode, ",", errorMsg);
                                            ImLogger2.log("JsApi", Plugin.TAG, errMessage);
                                            // Code 3 carries the joined code and message, for
                                            // example "collectEmotion fail: 500,busy".
                                            chat.fail(Plugin.buildErrorResult(3, errMessage), req.callbackId);
                                        }

                                        @Override
                                        public void onProgress(Object o, int i) {

                                        }

                                        @Override
                                        public void onDataReceived(Void aVoid) {
                                            if (ActivityUtils.isActivityAlive(chat.getContext())) {
                                                ToastUtils.show(chat.getContext(), AppContextHolder.getInstance().getContext().getString(R.string.dt_im_emotion_favorite_success));
                                            }
                                            // Success is reported only after the group setting
                                            // update confirms, not after the upload alone.
                                            chat.success(req.callbackId);
                                        }
                                    });
                                } else {
                                    chat.fail("uploadFile response null", req.callbackId);
                                }
                            }

                            @Override
                            public void onException(String code, String reason) {
                                if (ActivityUtils.isActivityAlive(chat.getContext())) {
                                    ToastUtils.show(chat.getContext(), AppContextHolder.getInstance().getContext().getString(R.string.dt_im_emotion_favorite_fail));
                                }
                                // Same format as the update failure, for example
                                // "downloadImageAndUploadToSpace fail: 404,not found", so logs
                                // tell the two stages apart.
                                String errMessage = StringUtils4.concat("downloadImageAndUploadToSpace fail: ", code, ",", reason);
                                ImLogger2.log("JsApi", Plugin.TAG, errMessage);
                                chat.fail(Plugin.buildErrorResult(3, errMessage), req.callbackId);
                            }
                        });
                    }
                }).setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Code -1 marks a user cancel, the same as the dialog cancel listener below.
                chat.fail(Plugin.buildErrorResult(-1, "canceled by user"), req.callbackId);
            }
        });
        // Tapping outside or pressing back cancels the dialog without running either button
        // listener, so the cancel listener reports it as a user cancel.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                chat.fail(Plugin.buildErrorResult(-1, "canceled by user"), req.callbackId);
            }
        });
        // Outside taps are enabled, and they reach the cancel listener above.
        builder.setCanceledOnTouchOutside(true).show();
    }

    public Chat$20(Chat chat, List urlList, ActionRequest req) {
        this.chat = chat;
        this.urlList = urlList;
        this.req = req;
    }
}
