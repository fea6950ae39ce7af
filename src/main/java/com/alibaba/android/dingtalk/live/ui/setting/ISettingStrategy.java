package com.alibaba.android.dingtalk.live.ui.setting;

import android.view.View;

import com.alibaba.android.dingtalk.live.rpc.model.CommerceAbilityObject;
import com.alibaba.android.dingtalk.live.rpc.model.OwnerOrgInfoObject;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;

/** How the live settings page sets up and fills its views for one kind of live. */
public interface ISettingStrategy {
    void initView(View contentView);

    void disableThumbup(boolean disableThumbup);

    SettingObject getSettingObject();

    void bindData(SettingObject dataObject, LiveInfoObject liveInfoObject, CommerceAbilityObject commerceAbility,
                  OwnerOrgInfoObject ownerOrgInfo);

    void destroy();
}
