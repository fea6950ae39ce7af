/*
 * Extends MediaPlayCenter so that each player instance carries a business type and a random
 * instance id, reports its lifecycle to a StatisticListener, and adds screen-keep-on handling,
 * position clamping, decoder setup and a watermark overlay. The constructor registers the listener
 * as a media lifecycle listener. Start events then turn keep-screen-on on, and pause, completion
 * and error events turn it off, but only when the feature flag read at construction allowed it.
 * Release notifies the listener. Destroy hands the player to PlayerReleaseHelper and drops the
 * listener, so a release after destroy reports nothing. Each overridden or added method first
 * consults the $ipChange hook.
 */
package com.alibaba.android.dingtalk.videokit;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.android.dingtalk.videokit.base.sdk.IMediaPlayer;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.dd.mediaplay.MediaPlayCenter;

import java.util.UUID;

import unnamed.LogUtil;
import unnamed.PlayerFeatureFlags;
import unnamed.PlayerReleaseHelper;
import unnamed.StatisticListener;
import unnamed.VideoKitConfig;
import unnamed.WaterMarkHelper;
import unnamed.DecoderHelper;

public class MediaPlayCenterKit extends MediaPlayCenter {

    /**
     * Shared hook read at the start of every method: when AndroidInstantRuntime.support accepts it
     * for that method's key, the call and its arguments go to ipc$dispatch, and the body that
     * follows is skipped.
     */
    private static transient IpChange $ipChange;
    private final String mBizType;
    /**
     * Read once from PlayerFeatureFlags in the constructor, so a later change of the flag does not
     * affect an existing instance.
     */
    private final boolean mEnableKeepScreenOn;

    /**
     * A fresh random UUID for each instance, logged with the business type at construction, so log
     * lines can be matched to one player.
     */
    private final String mInstanceUuid = UUID.randomUUID().toString();

    /** 统计关联 **/
    private StatisticListener mStatisticListener;

    /** 视频水印相关 **/
    private ImageView mWaterMaskView;

    public MediaPlayCenterKit(Context context, String bizType) {
        super(context);
        mBizType = bizType;
        // The listener gets this player and its business type, and is registered right away so
        // that it sees every lifecycle event from the first one.
        mStatisticListener = new StatisticListener(bizType, this);
        registerMediaLifecycleListener(mStatisticListener);
        mEnableKeepScreenOn = PlayerFeatureFlags.isKeepScreenOnEnabled();
        LogUtil.log("MediaPlayCenterKit-MediaPlayCenterKit: uuid = ", mInstanceUuid, "; bizType = ", mBizType);
    }

    @Override
    public void destroy() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-662001790")) {
            ipChange.ipc$dispatch("-662001790", new Object[]{ this });
            return;
        }
        super.destroy();
        // Runs after the base class has torn down. Nulling the listener afterwards makes release()
        // skip onRelease from then on.
        PlayerReleaseHelper.onDestroy(this);
        mStatisticListener = null;
    }

    public String getBizType() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1227032521")) {
            return (String) ipChange.ipc$dispatch("1227032521", new Object[]{ this });
        }
        return mBizType;
    }

    public String getInstanceUuid() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-786004278")) {
            return (String) ipChange.ipc$dispatch("-786004278", new Object[]{ this });
        }
        return mInstanceUuid;
    }

    @Override
    public int getCurrentPosition() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-356772939")) {
            return (int) ipChange.ipc$dispatch("-356772939", new Object[]{ this });
        }
        int position = super.getCurrentPosition();
        // A negative position from the base player is logged here and then clamped, so callers
        // never see a negative value: -1 is logged and 0 is returned, while 1500 is returned
        // unchanged.
        if (position < 0) {
            LogUtil.log("MediaPlayCenterKit-getCurrentPosition: ", position);
        }
        position = Math.max(position, 0);
        return position;
    }

    @Override
    public void initConfig(VideoKitConfig config) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "47844942")) {
            ipChange.ipc$dispatch("47844942", new Object[]{ this, config });
            return;
        }
        super.initConfig(config);
        // Decoder setup runs after the base config is applied, and only when at least one of the
        // three decoder flags is on.
        if (PlayerFeatureFlags.isDecoderTypeConfigEnabled() || PlayerFeatureFlags.isDecoderTypeOverrideEnabled()
            || PlayerFeatureFlags.isDecoderTypeSwitchEnabled()) {
            setupDecoderType();
        }
    }

    public boolean isWaterMaskEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "493667178")) {
            return (boolean) ipChange.ipc$dispatch("493667178", new Object[]{ this });
        }
        // The watermark counts as enabled exactly while its overlay view exists; the view is
        // created and cleared only in enableWaterMask.
        return (mWaterMaskView != null);
    }

    @Override
    public void onMediaComplete(IMediaPlayer mp) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1664107172")) {
            ipChange.ipc$dispatch("1664107172", new Object[]{ this, mp });
            return;
        }
        super.onMediaComplete(mp);
        // Screen-keep-on is toggled only when the constructor-time flag is set; otherwise the base
        // class's keep-screen-on state is left alone.
        if (mEnableKeepScreenOn) {
            setKeepScreenOn(false);
        }
    }

    @Override
    public void onMediaError(IMediaPlayer mp, int what, int extra) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "588805591")) {
            ipChange.ipc$dispatch("588805591", new Object[]{ this, mp, what, extra });
            return;
        }
        super.onMediaError(mp, what, extra);
        if (mEnableKeepScreenOn) {
            setKeepScreenOn(false);
        }
    }

    @Override
    public void onMediaPause(IMediaPlayer mp, boolean userOperational) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1907217329")) {
            ipChange.ipc$dispatch("-1907217329", new Object[]{ this, mp, userOperational });
            return;
        }
        super.onMediaPause(mp, userOperational);
        if (mEnableKeepScreenOn) {
            setKeepScreenOn(false);
        }
    }

    @Override
    public void onMediaStart(IMediaPlayer mp) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1070257775")) {
            ipChange.ipc$dispatch("-1070257775", new Object[]{ this, mp });
            return;
        }
        super.onMediaStart(mp);
        if (mEnableKeepScreenOn) {
            // Start is the only event that turns keep-screen-on on. Pause, completion and error
            // each turn it off.
            setKeepScreenOn(true);
        }
    }

    @Override
    public void release(boolean audioFocusLost) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1146374881")) {
            ipChange.ipc$dispatch("-1146374881", new Object[]{ this, Boolean.valueOf(audioFocusLost) });
            return;
        }
        super.release(audioFocusLost);
        // The listener is null after destroy(), so this guard stops a release that comes after
        // destroy from reaching it.
        if (mStatisticListener != null) {
            mStatisticListener.onRelease(true);
        }
    }

    private void setupDecoderType() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-604863859")) {
            ipChange.ipc$dispatch("-604863859", new Object[]{ this });
            return;
        }
        DecoderHelper.setupDecoderType(this);
    }

    @Override
    public void enableWaterMask(boolean enable) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1823500792")) {
            ipChange.ipc$dispatch("1823500792", new Object[]{ this, Boolean.valueOf(enable) });
            return;
        }
        ViewGroup parentView = getView();
        // With no container view, the call does nothing and mWaterMaskView is left as it was, so
        // isWaterMaskEnabled still reports the earlier state.
        if (parentView == null) {
            return;
        }
        // These checks make both directions idempotent: a second enable(true) adds no second
        // overlay, and enable(false) with no overlay does nothing.
        if (enable && mWaterMaskView == null) {
            mWaterMaskView = new ImageView(parentView.getContext());
            // The overlay fills the container and is appended after the existing children.
            parentView.addView(mWaterMaskView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            WaterMarkHelper.applyWaterMark(mWaterMaskView);
        }else if (!enable && mWaterMaskView != null) {
            parentView.removeView(mWaterMaskView);
            mWaterMaskView = null;
        }
    }
}
