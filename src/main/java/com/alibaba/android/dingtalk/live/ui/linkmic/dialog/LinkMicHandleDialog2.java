/*
 * Drives a bottom-sheet dialog for link-mic calls, where the call type (100 to 103) chosen at
 * construction sets the texts and the messages sent to linkMicListener. onCreate inflates the
 * layout, binds views in initView and seeds camera, beauty and preview state from an optional
 * IStateProvider. Clicks on the camera, switch and beauty controls flip local flags, notify the
 * OnBtnClickListener and restyle the buttons, while the camera flag also starts or stops the
 * IPreviewer. For types 101 and 102, show starts a once-per-second countdown on a main-thread
 * Handler that ends the call as accepted when it runs out. dismiss cancels pending ticks and stops
 * the preview.
 */
package com.alibaba.android.dingtalk.live.ui.linkmic.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.avbase.widget.LiveBottomDialog;
import com.alibaba.android.dingtalk.live.ui.linkmic.dialog.preview.IPreviewer;
import com.alibaba.android.dingtalkbase.widgets.AvatarImageView;

import unnamed.CurrentUserProvider;
import unnamed.LiveResIds;
import unnamed.ResourceUtils;
import unnamed.ActivityUtils;
import unnamed.LiveFeatures;
import unnamed.StringResIds;
import unnamed.LinkMicPreviewer;
import unnamed.LiveColorRes;
import unnamed.ToastUtils2;
import unnamed.AppContextHolder;
import unnamed.DimenRes;
import unnamed.LiveDrawableRes;
import unnamed.ActivityStack;
import unnamed.LayoutResIds;

public class LinkMicHandleDialog2 extends LinkMicDialog implements View.OnClickListener {
    /**
     * Message code for countdown ticks; the message's arg1 carries the call type so each tick
     * knows which title to format.
     */
    private static final int LINKMIC_TICK = 2020;
    public IPreviewer previewer;
    /**
     * Seconds left before an unanswered 101/102 call is settled; set to 30 in the constructor and
     * lowered once per tick.
     */
    public long countdown;
    /**
     * Guards startPreview and stopPreview so the previewer is started or stopped at most once per
     * transition.
     */
    public boolean previewing;
    public int callType;
    /**
     * Bound to the main looper, so tickCountdown runs on the UI thread and may touch views
     * directly.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == LINKMIC_TICK) {
                tickCountdown(msg.arg1);
            }
        }
    };

    public View handleView;
    public FrameLayout avatarLayout;
    public RelativeLayout previewLayout;
    public View closeCameraView;
    public TextView closeCameraText;
    public TextView titleView;
    public TextView contentView;
    public Button okButton;
    public View toggleBeautyView;
    public TextView nextBeautyActionText;
    public TextView nextBeautyIconText;
    public View switchCameraView;
    public TextView nextCameraOrientationText;
    public TextView nextCameraStateText;
    public Button cancelButton;

    public OnBtnClickListener listener;
    public boolean landscape;
    public boolean beautyOn;
    /**
     * The camera defaults (open, front) and beautyOn (false) stay in force when no state provider
     * is set before onCreate.
     */
    public boolean cameraOpen = true;
    public boolean cameraFront = true;
    /**
     * Read only once, in initView, so it must be set before the dialog is first shown.
     */
    public IStateProvider stateProvider;

    public LinkMicHandleDialog2(Context context, int calltype, boolean landscape) {
        super(context, LiveBottomDialog.getThemeResId(landscape));
        setCanceledOnTouchOutside(false);
        countdown = 30;
        callType = calltype;
        this.landscape = landscape;
        setUseCustomWindowParams(true);
    }


    @Override
    public void dismiss() {
        // Pending ticks are removed first, so a queued tick cannot re-dispatch a result once the
        // dialog is closing.
        cancelPendingMessages();
        stopPreview();
        super.dismiss();
    }

    @SuppressLint("RtlHardcoded")
    @Override
    public WindowManager.LayoutParams createWindowParams(Window w) {
        // A null window yields null params rather than failing.
        if (w == null) {
            return null;
        }
        WindowManager.LayoutParams p = w.getAttributes();
        p.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        // In landscape the dialog becomes a full-height side panel of fixed width; the preview is
        // set to 107x90 dp, and adjustPreviewSize may then enlarge it. If views are not yet bound,
        // setViewSize ignores the null layout.
        if (landscape) {
            p.width = getContext().getResources().getDimensionPixelOffset(DimenRes.live_select_devie_width);
            p.height = WindowManager.LayoutParams.MATCH_PARENT;
            setViewSize(previewLayout, ActivityUtils.dp2px(getContext(), 107f), ActivityUtils.dp2px(getContext(), 90f));
            adjustPreviewSize();
        } else {
            p.width = WindowManager.LayoutParams.MATCH_PARENT;
            p.height = ActivityUtils.dp2px(getContext(), 371f);
        }
        return p;
    }

    public final void initView() {
        handleView = findViewById(LiveResIds.dialog_handle_view);
        titleView = findViewById(LiveResIds.dialog_title);
        contentView = findViewById(LiveResIds.dialog_content);
        avatarLayout = findViewById(LiveResIds.layout_avatar);
        previewLayout = findViewById(LiveResIds.layout_preview);
        okButton = findViewById(LiveResIds.btn_ok);
        okButton.setOnClickListener(this);
        cancelButton = findViewById(LiveResIds.btn_cancel);
        cancelButton.setOnClickListener(this);
        closeCameraView = findViewById(LiveResIds.close_camera);
        toggleBeautyView = findViewById(LiveResIds.toggle_beauty);
        switchCameraView = findViewById(LiveResIds.switch_camera);
        closeCameraText = findViewById(LiveResIds.tv_close_camera);
        nextCameraStateText = findViewById(LiveResIds.next_camera_state);
        nextBeautyActionText = findViewById(LiveResIds.next_beauty_action);
        nextBeautyIconText = findViewById(LiveResIds.next_beauty_icon);
        nextCameraOrientationText = findViewById(LiveResIds.next_camera_orientation);
        // A previewer passed in earlier through setPreviewer is kept; otherwise the default one is
        // created here.
        if (previewer == null) {
            previewer = new LinkMicPreviewer();
        }
        if (stateProvider != null) {
            updateBeautyButton(beautyOn = stateProvider.isBeautyOn());
            updateCameraOrientation(cameraFront = stateProvider.isCameraFront());
            // The close-camera control is only made visible and clickable when the provider
            // supports it, and only then does updateCameraButton run, which is what can start the
            // preview during setup.
            if (stateProvider.supportLinkMicCloseCamera()) {
                updateCameraButton(cameraOpen = stateProvider.isCameraOpen());
                closeCameraView.setVisibility(View.VISIBLE);
                closeCameraView.setOnClickListener(this);
                AvatarImageView avatarImageView = findViewById(LiveResIds.iv_avatar);
                if (avatarImageView != null) {
                    avatarImageView.showAvatar(CurrentUserProvider.getDisplayName(), CurrentUserProvider.getAvatarUrl());
                }
            }
        }
        // These two stay clickable even while the camera is off; onClick refuses them with a toast
        // in that state.
        switchCameraView.setOnClickListener(this);
        toggleBeautyView.setOnClickListener(this);
    }

    /**
     * True means the camera is open: the button gets the white style, the label offers closing it,
     * and the live preview replaces the avatar. False reverses each of these.
     */
    public final void updateCameraButton(boolean status) {
        closeCameraText.setTextColor(ResourceUtils.getColor(status ? LiveColorRes.ui_common_black1_color : LiveColorRes.ui_common_white1_color));
        closeCameraText.setBackgroundResource(status ? LiveDrawableRes.bg_link_mic_operate_btn_white : LiveDrawableRes.bg_link_mic_operate_btn_black);
        nextCameraStateText.setText(status ? StringResIds.dt_live_close_camera : StringResIds.dt_live_open_camera);
        previewLayout.setVisibility(status ? View.VISIBLE : View.GONE);
        avatarLayout.setVisibility(status ? View.GONE : View.VISIBLE);
        if (status) {
            startPreview();
        } else {
            stopPreview();
        }
    }

    public final void updateCameraOrientation(boolean cameraFront) {
        nextCameraOrientationText.setText(cameraFront ? StringResIds.dt_live_link_back_camera : StringResIds.dt_live_front_camera);
    }

    public final void updateBeautyButton(boolean beautyOn) {
        // The label names the next action, so beauty on shows the close-beauty text.
        nextBeautyActionText.setText(!beautyOn ? StringResIds.dt_live_open_beauty : StringResIds.dt_live_close_beauty);
        nextBeautyActionText.setTextColor(ResourceUtils.getColor(LiveColorRes.ui_common_white1_color));
        nextBeautyIconText.setTextColor(ResourceUtils.getColor(beautyOn ? LiveColorRes.ui_common_black1_color : LiveColorRes.ui_common_white1_color));
        nextBeautyIconText.setBackgroundResource(beautyOn ? LiveDrawableRes.bg_link_mic_operate_btn_white : LiveDrawableRes.bg_link_mic_operate_btn_black);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The flag is flipped before the listener is told, so the listener receives the new state;
        // updateCameraButton then starts or stops the preview to match.
        if (id == closeCameraView.getId()) {
            cameraOpen = !cameraOpen;
            if (listener != null) {
                listener.onCameraOpen(cameraOpen);
            }
            updateCameraButton(cameraOpen);
        } else if (id == switchCameraView.getId()) {
            // Switching is refused while the camera is closed, so cameraFront only changes while
            // it is open.
            if (!cameraOpen) {
                ToastUtils2.showToast(StringResIds.dt_live_link_close_camera_switch_tips);
                return;
            }
            if (listener != null) {
                listener.onCameraSwitch();
            }
            cameraFront = !cameraFront;
            updateCameraOrientation(cameraFront);
        } else if (id == toggleBeautyView.getId()) {
            if (!cameraOpen) {
                ToastUtils2.showToast(StringResIds.dt_live_link_close_camera_beauty_tips);
                return;
            }
            if (listener != null) {
                // The flag is flipped inside the call argument, so with no listener set the beauty
                // state does not change but the button is still restyled.
                listener.onBeautyToggle(beautyOn = !beautyOn);
            }
            updateBeautyButton(beautyOn);
        } else if (id == okButton.getId()) {
            // Accepting dismisses the dialog and sends the type's start message (3, 5 or 6).
            dispatchStartAction(callType);
        } else if (id == cancelButton.getId()) {//作为挂断、拒绝
            if (listener != null) {
                listener.onCancel();
            }
            // dispatchCallResult calls dismiss again; by then previewing is false and no ticks
            // remain, so the second call only reaches super.dismiss. Type 103 has no result code,
            // so nothing is sent for it.
            dismiss();
            dispatchCallResult(callType, false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound by initView before updateContent writes the texts for the call type.
        setContentView(LayoutResIds.dialog_linkmic_fans_handle2);
        initView();
        updateContent(callType);
    }

    @Override
    public void show() {
        super.show();
        // Only these two types are timed calls; the first tick is sent without delay so the title
        // shows the full count at once.
        if (callType == 101 || callType == 102) {
            sendTick(callType, 0);
        }
    }


    /**
     * A delay of zero or less posts immediately; otherwise the tick is queued for later.
     */
    public final void sendTick(int type, long delay) {
        Message msg = Message.obtain();
        msg.what = LINKMIC_TICK;
        msg.arg1 = type;
        if (delay <= 0) {
            handler.sendMessage(msg);
        } else {
            handler.sendMessageDelayed(msg, delay);
        }
    }

    public final void cancelPendingMessages() {
        // A null token clears every callback and message on this handler, not just ticks.
        handler.removeCallbacksAndMessages(null);
    }


    public final void tickCountdown(int type) {
        // A tick that fires after the dialog is hidden stops the chain, since no further tick is
        // scheduled.
        if (!isShowing()) {
            return;
        }
        if (countdown <= 0) {//没有反馈的就当成同意
            dispatchCallResult(type, true);
            return;
        }
        if (titleView != null) {
            int resId = 0;
            if (type == 101) {
                resId = StringResIds.dt_live_link_mic_call_res_title;
            } else if (type == 102) {
                resId = StringResIds.dt_live_link_mic_called_req_title;
            }
            // Only types 101 and 102 map to a title, so other types leave the title unchanged but
            // keep ticking.
            if (resId > 0) {
                Context c = AppContextHolder.getInstance().getContext();
                titleView.setText(c.getString(resId, String.valueOf(countdown)));
            }
        }
        // Starting from 30, ticks show 30 down to 1 and reduce the count to 0; the tick about 30
        // seconds after show then sees 0 and reports acceptance.
        countdown--;
        sendTick(type, 1000);
    }

    public final void dispatchStartAction(int type) {
        // Start codes: 100 gives 3, 101 and 102 give 5, 103 gives 6; any other type keeps -1 and
        // only dismisses.
        int msgWhat = -1;
        switch (type) {
            case 100:
                msgWhat = 3;
                break;
            case 101:
            case 102:
                msgWhat = 5;
                break;
            case 103:
                msgWhat = 6;
                break;
        }
        dismiss();
        if (msgWhat > 0 && linkMicListener != null) {
            Message msg = Message.obtain();
            msg.what = msgWhat;
            linkMicListener.onLinkMicClick(msg);
        }
    }

    public final void dispatchCallResult(int type, boolean ok) {
        // Result codes: 100 gives 2, 101 and 102 give 4; 103 and others send nothing.
        int msgWhat = -1;
        switch (type) {
            case 100:
                msgWhat = 2;
                break;
            case 101:
            case 102:
                msgWhat = 4;
                break;
        }
        dismiss();
        if (msgWhat > 0 && linkMicListener != null) {
            Message msg = Message.obtain();
            msg.what = msgWhat;
            // The outcome travels boxed in obj, true for acceptance or timeout and false for
            // cancel.
            msg.obj = ok;
            linkMicListener.onLinkMicClick(msg);
        }
    }

    public final void updateContent(int type) {
        // Types outside 100 to 102 leave every text as the layout defines it.
        switch (type) {
            case 100:
                if (handleView != null) {
                    handleView.setVisibility(View.VISIBLE);
                }
                titleView.setText(StringResIds.dt_live_link_mic_call_req_title);
                if (contentView != null) {
                    contentView.setText(StringResIds.dt_live_link_mic_call_req_content);
                }
                okButton.setText(StringResIds.dt_live_link_mic_action_send_req);
                cancelButton.setText(StringResIds.dt_common_cancel);
                break;
            case 101:
                handleView.setVisibility(View.VISIBLE);
                Context c = AppContextHolder.getInstance().getContext();
                // The title template takes the remaining seconds, so it reads the same way the
                // countdown ticks later format it.
                String caption = c.getString(StringResIds.dt_live_link_mic_call_res_title, String.valueOf(countdown));
                titleView.setText(caption);
                contentView.setText(StringResIds.dt_live_link_mic_call_res_content);
                okButton.setText(StringResIds.dt_live_link_mic_action_start);
                cancelButton.setText(StringResIds.dt_lv_linkmic_reject);
                break;
            case 102:
                handleView.setVisibility(View.VISIBLE);
                c = AppContextHolder.getInstance().getContext();
                caption = c.getString(StringResIds.dt_live_link_mic_called_req_title, String.valueOf(countdown));
                titleView.setText(caption);
                contentView.setText(StringResIds.dt_live_link_mic_call_res_content);
                okButton.setText(StringResIds.dt_live_link_mic_action_start);
                cancelButton.setText(StringResIds.dt_lv_linkmic_reject);
                break;
        }
    }

    public final void setViewSize(View view, int width, int height) {
        // A null view is ignored; otherwise the new size is written back through setLayoutParams
        // so it takes effect.
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams p = view.getLayoutParams();
        p.width = width;
        p.height = height;
        view.setLayoutParams(p);
    }

    public final void adjustPreviewSize() {
        Context context = getContext();
        // Enlarging applies only on large screens with the big-preview feature enabled; otherwise
        // the sizes set by the caller stay.
        if (!ActivityStack.isLargeScreen(context) || !LiveFeatures.isBigPreviewEnabled()) {
            return;
        }

        if (previewLayout != null) {
            // The preview is resized only while it is on screen, but the avatar placeholder is
            // always given the big size.
            if (previewLayout.isShown()) {
                View previewView = previewLayout;
                int w = context.getResources().getDimensionPixelSize(DimenRes.live_big_preview_width);
                int h = context.getResources().getDimensionPixelSize(DimenRes.live_big_preview_height);
                setViewSize(previewView, w, h);
            }
        }
        if (avatarLayout != null) {
            int w = context.getResources().getDimensionPixelSize(DimenRes.live_big_preview_width);
            int h = context.getResources().getDimensionPixelSize(DimenRes.live_big_preview_height);
            setViewSize(avatarLayout, w, h);
        }

    }

    public void startPreview() {
        // Nothing happens without a preview container, yet the flag is set even when no previewer
        // exists, so stopPreview later still clears it.
        if (!previewing && previewLayout != null) {
            if (previewer != null) {
                previewer.startPreview(previewLayout);
            }
            previewing = true;
        }
    }

    public void stopPreview() {
        // Stopping only when previewing makes repeated calls, such as from dismiss, do nothing
        // after the first.
        if (previewing) {
            if (previewer != null) {
                previewer.stopPreview(previewLayout);
            }
            previewing = false;
        }
    }

    public void setStateProvider(IStateProvider provider) {
        this.stateProvider = provider;
    }

    /**
     * Supplies the current camera and beauty state so the dialog opens matching the live session
     * instead of its defaults.
     */
    public interface IStateProvider {
        boolean supportLinkMicCloseCamera();

        boolean isCameraOpen();

        boolean isCameraFront();

        boolean isBeautyOn();
    }

    public void setOnBtnClickListener(OnBtnClickListener l) {
        listener = l;
    }

    /**
     * Receives camera, beauty and cancel actions; each callback is made before the dialog restyles
     * its own buttons.
     */
    public interface OnBtnClickListener {
        void onCameraOpen(boolean open);

        void onCameraSwitch();

        void onBeautyToggle(boolean on);

        void onCancel();
    }

    /**
     * A null argument is ignored, so an existing or default previewer is never cleared.
     */
    public void setPreviewer(@Nullable IPreviewer previewer) {
        if (previewer == null) {
            return;
        }
        this.previewer = previewer;
    }
}
