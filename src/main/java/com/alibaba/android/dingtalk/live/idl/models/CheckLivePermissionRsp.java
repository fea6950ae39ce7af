/*
 * Answer of OnePunchLiveService.checkLivePermissionV2. Its boolean flags are primitives, so each
 * reads false until set, while linkMicOn, commerceAbility, startLiveSetting, h265Bitrate,
 * ownerOrgInfo and eventUploadConfig are kept as plain strings.
 */
package com.alibaba.android.dingtalk.live.idl.models;

import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.selrovel.idl.Marshal;

import java.util.List;

import unnamed.BitrateSettings;
import unnamed.PermissionItem;

/** Wire model of the live service: the answer of the start-live permission check. */
public class CheckLivePermissionRsp implements Marshal {
    public boolean enableHwCode;
    public boolean enableHd;
    public boolean enableHdBeauty;
    public boolean enableSaveLive;
    public String linkMicOn;
    public boolean enableHevc;
    public String commerceAbility;
    public String startLiveSetting;
    public boolean degradeMcs;
    public BitrateSettings bitrateSettings;
    public String h265Bitrate;
    public String ownerOrgInfo;
    public String eventUploadConfig;
    /**
     * liveInfo comes from the livebase model package, not from idl.models.
     */
    public LiveInfoObject liveInfo;
    public List<PermissionItem> permissionItems;

    @Override
    public void decode(int index, Object value) {
    }
}
