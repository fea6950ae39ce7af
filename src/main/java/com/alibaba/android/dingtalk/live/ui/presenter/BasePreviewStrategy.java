/*
 * Manages the camera preview shown before a live stream starts, around one link-mic client held in
 * linkMicClient. initLinkMic creates the client. When the client's init listener reports done, it
 * sets soInitialized and, if the app is in the foreground, asks for camera and microphone
 * permission before starting the preview. The preview, camera and beauty methods forward to the
 * client and do nothing, or return false, while it is null, so after destroy they have no effect.
 * Whether beauty is supported is decided from feature flags and from the live info that the
 * ICallback host supplies.
 */
package com.alibaba.android.dingtalk.live.ui.presenter;

import android.Manifest;
import android.app.Activity;
import android.widget.RelativeLayout;

import com.alibaba.android.dingtalk.live.ui.create.CreateLiveInfo;
import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalkbase.utils.IActionListener;
import com.alibaba.doraemon.utils.AppUtil;

import unnamed.InitParams;
import unnamed.LinkMicClientImpl;
import unnamed.LiveFeatures;
import unnamed.PermissionCallback;
import unnamed.PermissionUtils;

/**
 * 直播开始前窗口的相关操作
 */
public class BasePreviewStrategy {

    public ICallback callback;
    public ILinkMicClientInterface linkMicClient;
    // so加载完成
    public boolean soInitialized;
    public RelativeLayout previewParent;
    public Activity activity;
    /**
     * Blocks overlapping permission requests: it is set before the request and cleared in each of
     * the three outcomes (granted, denied, never ask).
     */
    public boolean requestingPermission;


    public BasePreviewStrategy(Activity activity, RelativeLayout parent, ICallback callback) {
        this.activity = activity;
        this.previewParent = parent;
        this.callback = callback;
    }

    public void destroy() {
        if (this.linkMicClient != null) {
            this.linkMicClient.destroy();
            this.linkMicClient = null;
        }
    }

    public void initLinkMic() {
        // Each call creates a new client and stores it in the field.
        linkMicClient = new LinkMicClientImpl();
        boolean videoEffect = LiveFeatures.isVideoEffectEnabled(); //是否提供美颜功能

        InitParams initParam = new InitParams();
        initParam.type = 1;
        initParam.autoStart = true;
        initParam.beautyEnabled = videoEffect;

        linkMicClient.init(initParam, new IActionListener() {
            @Override
            public void onDone() {
                soInitialized = true;
                // Preview starts here only in the foreground; otherwise it waits for a later
                // startPreviewWithPermission call.
                if (!AppUtil.isAppBackgroundCompat()) {
                    startPreviewWithPermission(false);
                }
                // With the video-effect feature off, beauty is forced off on the client, and the
                // host hears refreshBeauty(supported, false).
                if (!videoEffect) {
                    updateBeauty(false);
                }
            }
        });

        // This runs right after init is invoked, not from onDone, so soInitialized may still be
        // false when the host is notified.
        if (callback != null) {
            callback.initSoCompleted();
        }
    }

    public void updateBeauty(boolean enabled) {
        boolean supported;
        if (!LiveFeatures.isFaceBeautyDisabled()) {
            LiveInfoObject liveInfo = callback.getLiveInfo();
            CreateLiveInfo createLiveInfo = callback.getCreateLiveInfo();

            // Since && binds tighter than ||, support is lost only when live info exists with
            // codeLevel 3 and either create info says HD beauty is off or HD beauty is flagged
            // unsupported; with codeLevel 3, null create info and no unsupported flag, supported
            // stays true.
            supported = !(liveInfo != null && (liveInfo.codeLevel == 3 && (createLiveInfo != null && !createLiveInfo.isEnableHDBeauty || LiveFeatures.isHdBeautyUnsupported())));
        } else {
            supported = false;
        }
        // A request for true on an unsupported setup becomes false, so the client gets false and
        // the host gets (false, false).
        enabled = enabled & supported;
        boolean result = setBeautyEnabled(enabled);
        // The host is refreshed only when a client existed to apply the setting.
        if (result) {
            callback.refreshBeauty(supported, enabled);
        }
    }

    public boolean setBeautyEnabled(boolean enabled) {
        if (linkMicClient != null) {
            linkMicClient.setBeautyEnable(enabled);
            return true;
        }
        return false;
    }

    public void startPreviewWithPermission(final boolean switchBack3) {
        // Returns silently unless a client exists, init is done and no request is pending.
        if (linkMicClient != null && !requestingPermission && soInitialized) {
            requestingPermission = true;
            PermissionUtils.requestPermissions(activity, 2018, new String[]{
                    Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
            }, new PermissionCallback() {
                @Override
                public void grant() {
                    requestingPermission = false;
                    // The client may have been destroyed while the permission prompt was open.
                    if (linkMicClient == null) {
                        return;
                    }
                    // The parent is set before previewSelf so the preview attaches to the given
                    // layout.
                    linkMicClient.setPreviewParent(previewParent);
                    linkMicClient.previewSelf();

                    if (switchBack3) {
                        linkMicClient.switchCamera(false);
                    }
                }

                @Override
                public void onDenied() {
                    super.onDenied();
                    requestingPermission = false;
                }

                @Override
                public void onNeverAsk() {
                    super.onNeverAsk();
                    requestingPermission = false;
                }
            });
        }
    }

    public void stopPreview() {
        if (linkMicClient != null) {
            linkMicClient.stopPreviewSelf();
        }
    }

    public void switchCamera3() {
        if (linkMicClient != null) {
            linkMicClient.switchCamera();
        }
    }

    public ILinkMicClientInterface getLinkMicClient() {
        return linkMicClient;
    }

    public boolean isBeautyEnabled() {
        return linkMicClient != null && linkMicClient.isBeautyEnable();
    }

    public boolean isCameraFront() {
        return linkMicClient != null && linkMicClient.isCameraFront();
    }

    public interface ICallback {
        void initSoCompleted();

        void refreshBeauty(boolean supported, boolean enabled);

        LiveInfoObject getLiveInfo();

        CreateLiveInfo getCreateLiveInfo();
    }

}
