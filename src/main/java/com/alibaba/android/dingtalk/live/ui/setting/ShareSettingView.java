/*
 * Holds the live, scene and owner org handed in by setShareInfo, and shows the live's public type
 * as the row's text. A tap opens the share setting through LiveShareSettingHelper. On success it
 * writes the new type and org list into the same LiveInfoObject it holds, refreshes the text, and
 * notifies the listener. A tap before setShareInfo does nothing.
 */
package com.alibaba.android.dingtalk.live.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alibaba.android.dingtalk.live.rpc.model.CommerceAbilityObject;
import com.alibaba.android.dingtalk.live.rpc.model.OwnerOrgInfoObject;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.wukong.Callback;

import unnamed.ActivityUtils;
import unnamed.R;

/**
 * The settings page's row of who may watch the live: it shows the live's public type, and a tap
 * opens the share setting (everyone or the owner org); the choice goes to the listener.
 */
public class ShareSettingView extends TextView implements IShareSettingView {
    private IShareSettingViewListener listener;
    private String liveScene;
    private LiveInfoObject liveInfo;
    private OwnerOrgInfoObject ownerOrgInfo;

    public ShareSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> showShareSetting());
    }

    @Override
    public void setShareSettingViewListener(IShareSettingViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void setShareInfo(String liveScene, LiveInfoObject liveInfo, OwnerOrgInfoObject ownerOrgInfo,
                             CommerceAbilityObject commerceAbility) {
        this.liveScene = liveScene;
        this.liveInfo = liveInfo;
        this.ownerOrgInfo = ownerOrgInfo;
        // The text is refreshed on every setShareInfo, so the row always reflects the latest live
        // passed in.
        showPublicType();
    }

    private void showPublicType() {
        // Only public type 2 shows the org text. Any other value, or a null live, shows the public
        // text.
        setText(liveInfo != null && liveInfo.publicType == 2
                ? R.string.dt_live_share_setting_org : R.string.dt_live_share_setting_public);
    }

    /** A live being created only takes the choice back; a created one has the server save it. */
    public final void showShareSetting() {
        if (liveInfo == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivity(getContext());
        // The scene "create" makes the helper's draft flag true, so a live still being created
        // only takes the choice back.
        LiveShareSettingHelper.showLiveShareSettingDialog(activity, liveInfo.liveUuid, TextUtils.equals(liveScene, "create"),
                null, liveInfo.orgIdList, ownerOrgInfo, new Callback<LiveShareSettingHelper.ShareSettingResult>() {
                    @Override
                    public void onSuccess(LiveShareSettingHelper.ShareSettingResult result) {
                        // The live is changed in place, so any holder of the same LiveInfoObject
                        // sees the new share settings.
                        liveInfo.publicType = result.publicType;
                        liveInfo.orgIdList = result.orgIdList;
                        showPublicType();
                        if (listener != null) {
                            listener.onShareChanged(result.publicType, result.orgIdList);
                        }
                    }

                    @Override
                    public void onException(String code, String reason) {
                    }

                    @Override
                    public void onProgress(LiveShareSettingHelper.ShareSettingResult result, int progress) {
                    }
                });
    }

    @Override
    public void destroy() {
        // After destroy, a late success still updates the live and the text but tells no one.
        listener = null;
    }
}
