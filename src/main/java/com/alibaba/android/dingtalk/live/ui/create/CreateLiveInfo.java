package com.alibaba.android.dingtalk.live.ui.create;

import com.alibaba.android.dingtalk.live.rpc.model.CommerceAbilityObject;
import com.alibaba.android.dingtalk.live.rpc.model.OwnerOrgInfoObject;
import com.alibaba.android.dingtalk.live.rpc.model.StartLiveSettingObject;
import com.alibaba.android.dingtalk.livebase.model.LiveEventUploadRspObject;

/** How the anchor started the live: camera and beauty, bit rates, comments, and what the plan allows. */
public class CreateLiveInfo implements java.io.Serializable {
    public boolean isBeautyOn;
    public int cameraId;
    public boolean isBarrageOn = true;
    public boolean isClassGroup;
    public boolean isEnableLinkMicSubstitute;
    public boolean isEnableHDBeauty;
    public int bitrate;
    public int bitrateHD;
    public StartLiveSettingObject startLiveSetting;
    public CommerceAbilityObject commerceAbility;
    public transient OwnerOrgInfoObject ownerOrgInfo;
    public LiveEventUploadRspObject liveEventUploadConfig;
    public LiveCloudEncodeConfig.LiveEncodeInfo liveEncodeInfo;

    public static String commerceJumpUrl(CreateLiveInfo info) {
        return info == null ? null : CommerceAbilityObject.commerceJumpUrl(info.commerceAbility);
    }

    /** Whether the live may be broadcast to more groups, as its plan says. */
    public static boolean shareGroupAbility(CreateLiveInfo info) {
        return info != null && CommerceAbilityObject.allowLinkShare(info.commerceAbility);
    }

    @Override
    public String toString() {
        return "CreateLiveInfo{cameraId=" + cameraId + ", beauty=" + isBeautyOn + ", barrage=" + isBarrageOn + "}";
    }
}
