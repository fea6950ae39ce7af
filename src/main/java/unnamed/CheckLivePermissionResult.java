/*
 * Turns the live service's permission-check response into a plain result object that the anchor
 * screen is opened with. fromRsp copies the fields across one by one and maps a null response to
 * null.
 */
package unnamed;

import android.os.Bundle;

import com.alibaba.android.dingtalk.live.idl.models.CheckLivePermissionRsp;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;

import java.util.List;

/** The answer of the start-live permission check, with the settings the anchor screen is opened with. */
public class CheckLivePermissionResult {
    /**
     * fromRsp does not set extraBundle, so it stays null until a caller fills it.
     */
    public Bundle extraBundle;
    public boolean enableHwCode;
    public boolean enableHd;
    public boolean enableHdBeauty;
    public boolean enableSaveLive;
    public String linkMicOn;
    public boolean enableHevc;
    public String commerceAbility;
    public String startLiveSetting;
    public boolean degradeMcs;
    /**
     * Copied by reference, as are liveInfo and permissionItems, so the result and the response
     * share those objects.
     */
    public BitrateSettings bitrateSettings;
    public String h265Bitrate;
    public String ownerOrgInfo;
    public String eventUploadConfig;
    public LiveInfoObject liveInfo;
    public List<PermissionItem> permissionItems;

    /**
     * A null model returns null rather than an empty result, so callers must check for null.
     */
    public static CheckLivePermissionResult fromRsp(CheckLivePermissionRsp model) {
        if (model == null) {
            return null;
        }
        CheckLivePermissionResult result = new CheckLivePermissionResult();
        result.enableHwCode = model.enableHwCode;
        result.enableHd = model.enableHd;
        result.enableHdBeauty = model.enableHdBeauty;
        result.enableSaveLive = model.enableSaveLive;
        result.linkMicOn = model.linkMicOn;
        result.enableHevc = model.enableHevc;
        result.commerceAbility = model.commerceAbility;
        result.startLiveSetting = model.startLiveSetting;
        result.degradeMcs = model.degradeMcs;
        result.bitrateSettings = model.bitrateSettings;
        result.h265Bitrate = model.h265Bitrate;
        result.ownerOrgInfo = model.ownerOrgInfo;
        result.eventUploadConfig = model.eventUploadConfig;
        result.liveInfo = model.liveInfo;
        result.permissionItems = model.permissionItems;
        return result;
    }
}
