/*
 * Splits a live's audience link-mic into a presenter and a view. The presenter takes the user's
 * steps (apply, cancel, accept, reject, end), drives the local camera, mic, mirror, beauty and
 * video effects through its link-mic client, and answers state queries. The view shows the apply,
 * applying, member-list and invitation dialogs, asks before unmuting or closing, and is told each
 * outcome.
 */
package com.alibaba.android.dingtalk.live.player.linkmic;

import android.content.DialogInterface;
import android.view.ViewGroup;

import com.alibaba.android.avbase.utils.SimpleCallBack;
import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface;
import com.alibaba.android.teleconf.mozi.biz.videoeffect.VideoEffectType;

/** The audience link-mic of a live: the presenter (LinkMicController) and its view (LinkMicView). */
public interface LinkMicContract {

    interface Presenter {
        void acceptLinkMic();

        void applyLinkMic();

        void cancelApply();

        void endLinkMic(int reason);

        void onLivePlayerAttached();

        void onLiveViewCreated();

        void rejectLinkMic(boolean timeout, boolean byPermission);

        void setMirror(boolean mirror);

        /**
         * parent is the container the local preview is placed in, and stopPreview is its
         * counterpart.
         */
        void startPreview(ViewGroup parent, boolean fill);

        void stopPreview();

        void switchCamera();

        void toggleBeauty(boolean on);

        void toggleCamera(boolean open);

        void toggleMic(boolean open);

        ILinkMicClientInterface getClient();

        /**
         * Returns an int code, and the contract itself defines no values for it.
         */
        int getLinkMicStatus();

        boolean isBeautyOn();

        boolean isCameraFront();

        boolean isCameraMirror();

        boolean isCameraOpen();

        void videoEffectSetting(VideoEffectType type);
    }

    interface View {
        void showApplyDialog();

        void showApplyingDialog();

        void showLinkListDialog();

        void showInviteOrAgreedDialog();

        void tryCloseLinkMicWithWarning(SimpleCallBack<Object> callback);

        void showUnMuteMicDialog(String name, DialogInterface.OnClickListener onConfirm);

        void showUnMuteCameraDialog(String name, DialogInterface.OnClickListener onConfirm);

        void onLinkmicSuccess();

        void onCommandMute(String name);

        void onCommandMuteVideo(String name);

        void onEndLinkMic();

        void onDestroy();

        void onCancelApplySuccess();

        void onApplyRejected();

        void onApplySuccess();
    }
}
