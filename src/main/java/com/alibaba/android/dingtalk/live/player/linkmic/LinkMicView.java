/*
 * Drives the link-mic user interface: confirmation dialogs, the preview/handle dialog, the
 * call-list dialog and the embedded live view that shows connected members. It forwards every user
 * choice (apply, accept, reject, end, camera, mic, beauty) to the presenter and reads the
 * activity, container and orientation from the data provider. Two fields each hold the latest
 * dialog of their kind, and most show methods and callbacks dismiss both before opening a new one.
 * On link success initLiveView builds the live view and the preview helper, the view is started,
 * and only then is the presenter told. onEndLinkMic stops and detaches the view again.
 */
package com.alibaba.android.dingtalk.live.player.linkmic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.alibaba.android.avbase.event.Event;
import com.alibaba.android.avbase.linkmic.ILinkMicManager;
import com.alibaba.android.avbase.utils.SimpleCallBack;
import com.alibaba.android.avbase.widget.ConfirmDialog;
import com.alibaba.android.dingtalk.live.ui.linkmic.LinkMicDialogListener;
import com.alibaba.android.dingtalk.live.ui.linkmic.dialog.LinkMicCallListDialogV2;
import com.alibaba.android.dingtalk.live.ui.linkmic.dialog.LinkMicDialog;
import com.alibaba.android.dingtalk.live.ui.linkmic.dialog.LinkMicHandleDialog3;
import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.view.ILiveView;
import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.view.LiveView;
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool;
import com.alibaba.android.mcslive.LiveMember;

import unnamed.DDError;
import unnamed.LinkMicPreviewHelper;
import unnamed.ActivityUtils;
import unnamed.LiveFeatures;
import unnamed.PermissionCallback;
import unnamed.LiveProjectionManager;
import unnamed.StringResIds;
import unnamed.LivePlayerManager;
import unnamed.OneLiveLogger;
import unnamed.PermissionUtils;
import unnamed.LiveColorRes;
import unnamed.ToastUtils2;
import unnamed.DimenRes;
import unnamed.ActivityStack;
import unnamed.CallbackWrapper;

// LinkMicContract连麦View层, 连麦UI操作可以写在这里
public class LinkMicView implements LinkMicContract.View, LinkMicDialogListener, LinkMicHandleDialog3.IPreviewer {
    /**
     * Receives every user action from the dialogs and the live view, and supplies the client,
     * link-mic status, camera-facing and beauty state that the UI reads.
     */
    public final LinkMicContract.Presenter presenter;
    /**
     * Source of the activity, the live view container and the landscape flag; activity and
     * container can be null, so each use checks them first.
     */
    public final ILinkMicManager.DataProvider dataProvider;
    /**
     * Holds whichever link-mic dialog is current, either the handle dialog or the call-list
     * dialog; dismissLinkMicDialog closes it and sets it back to null.
     */
    public LinkMicDialog linkMicDialog;
    /**
     * Shared by the apply, applying, end-warning and unmute prompts, so showing any of them
     * replaces the previous reference.
     */
    public ConfirmDialog confirmDialog;
    /**
     * Null until initLiveView finishes; the member long-click listener reads it when clicked,
     * which is after initLiveView has assigned it.
     */
    public LinkMicPreviewHelper previewHelper;
    /**
     * Null until initLiveView creates it; onEndLinkMic sets it back to null so the next link
     * success builds a fresh view.
     */
    public ILiveView liveView;

    public LinkMicView(LinkMicContract.Presenter presenter, ILinkMicManager.DataProvider dataProvider) {
        this.presenter = presenter;
        this.dataProvider = dataProvider;
    }

    /**
     * Closes both dialog slots so a new prompt does not open on top of an old one.
     */
    public final void dismissDialogs() {
        dismissConfirmDialog();
        dismissLinkMicDialog();
    }

    /**
     * Nulls the field after dismissing, so calling this again, or when nothing is shown, does
     * nothing.
     */
    public final void dismissConfirmDialog() {
        if (this.confirmDialog != null) {
            this.confirmDialog.dismiss();
            this.confirmDialog = null;
        }
    }

    public final void dismissLinkMicDialog() {
        if (this.linkMicDialog != null) {
            this.linkMicDialog.dismiss();
            this.linkMicDialog = null;
        }
    }

    /**
     * Called by the handle dialog through IPreviewer; the presenter owns the camera, so the dialog
     * only lends its container.
     */
    @Override
    public void startPreview(ViewGroup viewGroup, boolean previewFill) {
        this.presenter.startPreview(viewGroup, previewFill);
    }

    /**
     * The container argument is not passed on, because presenter.stopPreview takes no arguments.
     */
    @Override
    public void stopPreview(ViewGroup viewGroup) {
        this.presenter.stopPreview();
    }

    /**
     * Leaves liveView unchanged and returns early if the container or activity is missing.
     * Listeners and the client are attached before the view is added to the container, and the
     * preview helper is created last with the same client.
     */
    public final void initLiveView() {
        OneLiveLogger.log("[mcs] [LinkMicView]: ", "initLiveView");
        ViewGroup liveViewContainer = this.dataProvider.getLiveViewContainer();
        if (liveViewContainer == null) {
            OneLiveLogger.log("[mcs] [LinkMicView]: ", "initLiveView videoParent = null");
            return;
        }
        final Context activity = this.dataProvider.getActivity();
        if (activity == null) {
            OneLiveLogger.log("[mcs] [LinkMicView]: ", "initLiveView context = null");
            return;
        }
        this.liveView = new LiveView(activity);
        this.liveView.setSmallLayoutParamsProvider(new ILiveView.SmallViewLayoutParamsProvider() {

            @Override
            @SuppressLint({"RtlHardcoded"})
            public FrameLayout.LayoutParams getLayoutParams() {
                // In landscape the width and height dimension resources swap roles, so the small
                // tile takes a landscape shape instead of a portrait one.
                boolean isLiveLandscape = LinkMicView.this.dataProvider.isLiveLandscape();
                int width = activity.getResources().getDimensionPixelSize(isLiveLandscape ? DimenRes.live_small_preview_height_new : DimenRes.live_small_preview_width_new);
                int height = activity.getResources().getDimensionPixelSize(isLiveLandscape ? DimenRes.live_small_preview_width_new : DimenRes.live_small_preview_height_new);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
                // Margins are given in dp and converted to pixels: 72 top and 28 right in
                // landscape, 109 top and 16 right in portrait.
                layoutParams.topMargin = ActivityUtils.dp2px(activity, isLiveLandscape ? 72.0f : 109.0f);
                layoutParams.rightMargin = ActivityUtils.dp2px(activity, isLiveLandscape ? 28.0f : 16.0f);
                return layoutParams;
            }
        });
        this.liveView.setMemberItemViewLongClickListener(new ILiveView.MemberItemViewLongClickListener() {

            @Override
            public boolean onMemberItemViewLongClick(LiveMember liveMember) {
                // Only the user's own tile handles long-press; returning false leaves the event
                // unconsumed for other members or a null member.
                if (liveMember == null || !liveMember.isSelf()) {
                    return false;
                }
                // The second argument is true when the live stream is not landscape.
                LinkMicView.this.previewHelper.showMemberPreview(liveMember, !LinkMicView.this.dataProvider.isLiveLandscape());
                return true;
            }
        });
        this.liveView.initClient(this.presenter.getClient());
        this.liveView.setIsLandscape(this.dataProvider.isLiveLandscape());
        this.liveView.setMemberItemViewClickListener(new ILiveView.MemberItemViewClickListener() {

            @Override
            public void onMemberItemViewClick(LiveMember liveMember) {
                // Tapping any member tile toggles clear-screen through the player's global event
                // bus rather than through the presenter.
                LivePlayerManager.getInstance().publishEvent(Event.UI_TOGGLE_CLEAR_SCREEN, null);
            }
        });
        // Link-mic actions raised inside the live view come back to onLinkMicClick.
        this.liveView.setLinkMicListener(this);
        liveViewContainer.addView((View) this.liveView);
        this.previewHelper = new LinkMicPreviewHelper(activity, this.presenter.getClient(), this);
    }

    /**
     * Returns without showing anything when the activity is not safe for a dialog. Link-mic status
     * 2 picks dialog mode 101, and any other status picks 102.
     */
    public final void showLinkMicPreviewDialog() {
        if (!ActivityUtils.isActivitySafeForDialog(this.dataProvider.getActivity())) {
            OneLiveLogger.log("[mcs] [LinkMicView]: ", "[WARNING] showLinkMicPreviewDialog, mDataProvider.getActivity() = null");
            return;
        }
        int mode = this.presenter.getLinkMicStatus() == 2 ? 101 : 102;
        LinkMicHandleDialog3 dialog = new LinkMicHandleDialog3(this.dataProvider.getActivity(), mode, ActivityStack.checkActivity(this.dataProvider.getActivity()));
        // Stored as linkMicDialog so that dismissLinkMicDialog and dismissDialogs can close it
        // later.
        this.linkMicDialog = dialog;
        dialog.setLinkMicDialogListener(this);
        // Each button maps directly to one presenter call, passing the new on/off value through.
        dialog.setOnBtnClickListener(new LinkMicHandleDialog3.OnBtnClickListener() {

            @Override
            public void onCameraSwitch() {
                LinkMicView.this.presenter.switchCamera();
            }

            @Override
            public void onMicOpen(boolean open) {
                LinkMicView.this.presenter.toggleMic(open);
            }

            @Override
            public void onCameraOpen(boolean open) {
                LinkMicView.this.presenter.toggleCamera(open);
            }

            @Override
            public void onBeautyToggle(boolean on) {
                LinkMicView.this.presenter.toggleBeauty(on);
            }
        });
        // The dialog asks for camera-facing and beauty state instead of having them pushed, so it
        // always reads the presenter's current values.
        dialog.setStateProvider(new LinkMicHandleDialog3.IStateProvider() {

            @Override
            public boolean isCameraFront() {
                return LinkMicView.this.presenter.isCameraFront();
            }

            @Override
            public boolean isBeautyOn() {
                return LinkMicView.this.presenter.isBeautyOn();
            }
        });
        // Lets the dialog call startPreview and stopPreview on this view, which forwards them to
        // the presenter.
        dialog.setPreviewer(this);
        this.linkMicDialog.show();
        OneLiveLogger.log("[mcs] [LinkMicView]: ", "showLinkMicPreviewDialog");
    }

    public final void requestAvPermissions(PermissionCallback permissionCallback) {
        // Camera and audio are requested together with request code 10; the callback decides what
        // happens next.
        PermissionUtils.requestPermissions(this.dataProvider.getActivity(), 10, new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"}, permissionCallback);
    }

    @Override
    public void showApplyDialog() {
        OneLiveLogger.log("[mcs] [LinkMicView]: ", "showApplyDialog");
        // Dialogs are dismissed before the activity check, so old prompts close even when the new
        // one cannot be shown.
        dismissDialogs();
        if (!ActivityUtils.isActivityUsable(this.dataProvider.getActivity())) {
            OneLiveLogger.log("[mcs] [LinkMicView]: ", "showApplyDialog activity = null");
            return;
        }
        // Cancel has no listener and only closes the dialog; confirm calls applyLinkMic.
        this.confirmDialog = new ConfirmDialog.Builder(this.dataProvider.getActivity()).useDefaultStyle().setTitleRes(StringResIds.dt_live_apply_link).setNegativeButton(StringResIds.dt_common_cancel, null).setPositiveButton(StringResIds.dt_common_confirm, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                LinkMicView.this.presenter.applyLinkMic();
            }
        }).create();
        this.confirmDialog.show();
    }

    @Override
    public void tryCloseLinkMicWithWarning(final SimpleCallBack<Object> simpleCallBack) {
        // The callback only hears about failures: an unsafe activity gives a DDError, and
        // cancelling gives a plain string. Confirming ends the link without calling it back. Only
        // the confirm slot is cleared, so an open link-mic dialog stays underneath.
        final Activity activity = this.dataProvider.getActivity();
        if (!ActivityUtils.isActivitySafeForDialog(activity)) {
            if (simpleCallBack != null) {
                simpleCallBack.onFail(DDError.create("activity not safe for dialog"));
            }
            return;
        }
        dismissConfirmDialog();
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
        this.confirmDialog = builder.useDefaultStyle().setTitleRes(StringResIds.dt_live_confirm_to_end_linkmic).setPositiveButton(StringResIds.dt_common_end, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The end request goes to the presenter first, then the click is recorded for
                // tracking.
                LinkMicView.this.presenter.endLinkMic(1);
                CallbackWrapper.getInstance().uploadClickPropsWithSpmD("stopLinkInList");
            }
        }).setNegativeButton(StringResIds.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (simpleCallBack != null) {
                    simpleCallBack.onFail("user canceled");
                }
            }
        }).setPositiveButtonColor(activity.getResources().getColor(LiveColorRes.live_confirm_red_color)).create();
        this.confirmDialog.show();
    }

    @Override
    public void showLinkListDialog() {
        OneLiveLogger.log("[mcs] [LinkMicView]: ", "showLinkListDialog");
        if (!ActivityUtils.isActivityUsable(this.dataProvider.getActivity())) {
            OneLiveLogger.log("[mcs] [LinkMicView]: ", "showLinkListDialog activity not safe for dialog");
            return;
        }
        // Only an open link-mic dialog is dismissed first. The new list dialog replaces the
        // linkMicDialog reference.
        dismissLinkMicDialog();
        // The same activity is passed twice, once directly and once through
        // ActivityStack.checkActivity.
        LinkMicCallListDialogV2 linkMicCallListDialogV2 = new LinkMicCallListDialogV2(this.dataProvider.getActivity(), ActivityStack.checkActivity(this.dataProvider.getActivity()));
        this.linkMicDialog = linkMicCallListDialogV2;
        linkMicCallListDialogV2.setLinkMicDialogListener(this);
        // The list dialog shares the presenter's client to read the members it shows.
        linkMicCallListDialogV2.setClient(this.presenter.getClient());
        linkMicCallListDialogV2.setEnabled(true);
        linkMicCallListDialogV2.show();
    }

    @Override
    public void showInviteOrAgreedDialog() {
        OneLiveLogger.log("[mcs] [LinkMicView]: ", "showInviteOrAgreedDialog");
        dismissDialogs();
        // There is no activity check here; showLinkMicPreviewDialog runs its own check after
        // permission is granted.
        requestAvPermissions(new PermissionCallback() {

            @Override
            public void onDenied() {
                // Base denial handling runs first, then the invite is rejected with false and true
                // as the two flags.
                super.onDenied();
                LinkMicView.this.presenter.rejectLinkMic(false, true);
            }

            @Override
            public void grant() {
                // The preview dialog is shown only once both camera and audio permissions are
                // granted.
                LinkMicView.this.showLinkMicPreviewDialog();
            }
        });
    }

    @Override
    public void showApplyingDialog() {
        OneLiveLogger.log("[mcs] [LinkMicView]: ", "showApplyingDialog");
        // Clears old dialogs before the safety check, as showApplyDialog does.
        dismissDialogs();
        if (!ActivityUtils.isActivitySafeForDialog(this.dataProvider.getActivity())) {
            OneLiveLogger.log("[mcs] [LinkMicView]: ", "showApplyingDialog activity not safe for dialog");
            return;
        }
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this.dataProvider.getActivity());
        // The positive button only closes the prompt; only the negative button cancels the pending
        // application.
        this.confirmDialog = builder.setTitleRes(StringResIds.dt_live_applying).setMessageRes(StringResIds.dt_live_applying_content).setPositiveButton(StringResIds.dt_common_i_know, null).setNegativeButton(StringResIds.dt_live_linkmic_hands_up_cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                LinkMicView.this.presenter.cancelApply();
            }
        }).create();
        this.confirmDialog.show();
    }

    @Override
    public void showUnMuteMicDialog(String nick, DialogInterface.OnClickListener onClickListener) {
        // The activity is checked before dismissing, so if it is unsafe the existing dialogs stay
        // open.
        Activity activity = this.dataProvider.getActivity();
        if (!ActivityUtils.isActivitySafeForDialog(activity)) {
            OneLiveLogger.log("[mcs] [LinkMicView]: ", "showUnMuteMicDialog activity not safe for dialog");
            return;
        }
        dismissDialogs();
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
        // The caller's listener runs on the positive button, and the nick is formatted into the
        // title; the negative button only closes.
        this.confirmDialog = builder.useDefaultStyle().setTitleText(activity.getString(StringResIds.dt_live_mic_open_request_by_anchor, nick)).setNegativeButton(StringResIds.dt_live_keep_mute, null).setPositiveButton(StringResIds.dt_live_cancel_mute, onClickListener).create();
        this.confirmDialog.show();
        OneLiveLogger.log("[mcs] [LinkMicView]: ", "showUnMuteMicDialog");
    }

    @Override
    public void showUnMuteCameraDialog(String nick, DialogInterface.OnClickListener onClickListener) {
        Activity activity = this.dataProvider.getActivity();
        if (!ActivityUtils.isActivitySafeForDialog(activity)) {
            OneLiveLogger.log("[mcs] [LinkMicView]: ", "showUnMuteCameraDialog activity not safe for dialog");
            return;
        }
        dismissDialogs();
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
        this.confirmDialog = builder.useDefaultStyle().setTitleText(activity.getString(StringResIds.dt_live_camera_open_request_by_anchor, nick)).setNegativeButton(StringResIds.dt_live_common_reject, null).setPositiveButton(StringResIds.dt_live_open_camera, onClickListener).create();
        this.confirmDialog.show();
        OneLiveLogger.log("[mcs] [LinkMicView]: ", "showUnMuteCameraDialog");
    }

    /**
     * The conditions short-circuit in order, and the toast appears only when setMute(true) returns
     * true.
     */
    public final void trySetProjectionMute() {
        if (LiveFeatures.isProjectionV4Enabled() && this.dataProvider.getActivity() != null && LiveProjectionManager.getInstance().isProjection() && LiveProjectionManager.getInstance().setMute(true)) {
            DtToastTool.showToast(this.dataProvider.getActivity().getResources().getString(StringResIds.dt_projection_set_value_tip), Toast.LENGTH_LONG);
            OneLiveLogger.log("[mcs] [LinkMicView]: ", "trySetProjectionMute setMute");
        }
    }

    @Override
    public void onLinkmicSuccess() {
        // initLiveView can return early without creating a view, and the null check below catches
        // that case.
        initLiveView();
        if (this.liveView == null) {
            OneLiveLogger.log("[mcs] [LinkMicView]: ", "onLinkmicSuccess liveView = null");
            return;
        }
        // Projection is muted and success is tracked before the view starts.
        trySetProjectionMute();
        CallbackWrapper.getInstance().uploadClickPropsWithSpmD("linkMicSuccessedInvite");
        this.liveView.start();
        // The presenter is told only after the view has started.
        this.presenter.onLiveViewCreated();
        OneLiveLogger.log("[mcs] [LinkMicView]: ", "onLinkmicSuccess");
    }

    @Override
    public void onCommandMute(String nick) {
        // Dialogs close whether or not the toast can be shown; the nick is formatted into the
        // message.
        dismissDialogs();
        if (this.dataProvider.getActivity() != null) {
            ToastUtils2.showText(this.dataProvider.getActivity().getString(StringResIds.dt_live_mic_close_by_anchor, nick));
        }
    }

    @Override
    public void onCommandMuteVideo(String nick) {
        // Same as onCommandMute, but uses the camera-closed message.
        dismissDialogs();
        if (this.dataProvider.getActivity() != null) {
            ToastUtils2.showText(this.dataProvider.getActivity().getString(StringResIds.dt_live_camera_close_by_anchor, nick));
        }
    }

    @Override
    public void onEndLinkMic() {
        // The view is stopped before it is removed from its parent, and the field is cleared so a
        // later success rebuilds it.
        dismissDialogs();
        if (this.liveView != null) {
            this.liveView.stop();
            ((ViewGroup) ((View) this.liveView).getParent()).removeView((View) this.liveView);
            this.liveView = null;
        }
        OneLiveLogger.log("[mcs] [LinkMicView]: ", "onEndLinkMic");
    }

    @Override
    public void onDestroy() {
        // Only dialogs are closed here; the live view is torn down in onEndLinkMic.
        dismissDialogs();
    }

    @Override
    public void onLinkMicClick(Message message) {
        // A null message is ignored. Dispatch is on what: 3 applies, 4 rejects, 5 accepts and 6
        // asks to end with a warning; any other value does nothing.
        if (message == null) {
            return;
        }
        if (message.what == 3) {
            CallbackWrapper.getInstance().uploadClickPropsWithSpmD("applyLinkMic");
            this.presenter.applyLinkMic();
        } else if (message.what == 4) {
            CallbackWrapper.getInstance().uploadClickPropsWithSpmD("linkMicRefuse");
            boolean isTimeout = false;
            // A Boolean true obj marks the rejection as a timeout; null, false or any other type
            // counts as not a timeout.
            if ((message.obj instanceof Boolean) && ((Boolean) message.obj).booleanValue()) {
                isTimeout = true;
            }
            this.presenter.rejectLinkMic(isTimeout, false);
        } else if (message.what == 5) {
            CallbackWrapper.getInstance().uploadClickPropsWithSpmD("linkMicAccept");
            this.presenter.acceptLinkMic();
        } else if (message.what == 6) {
            // Passing null means no outcome is reported back.
            tryCloseLinkMicWithWarning(null);
        }
    }

    @Override
    public void onCancelApplySuccess() {
        // A successful cancel leaves no dialog open.
        dismissDialogs();
    }

    @Override
    public void onApplyRejected() {
        // The rejection toast shows after any dialogs are closed.
        dismissDialogs();
        ToastUtils2.showToast(StringResIds.dt_live_link_apply_rejected);
    }

    @Override
    public void onApplySuccess() {
        // Closes the apply prompt and shows a toast that the request was sent.
        dismissDialogs();
        ToastUtils2.showToast(StringResIds.dt_live_link_mic_calling_req_tip);
    }
}
