/*
 * ShareSettingView implements this interface. The settings page gives the row a listener and the
 * live's share data. It calls destroy when the row should stop reporting, and in that
 * implementation destroy drops the listener.
 */
package com.alibaba.android.dingtalk.live.ui.setting;

import com.alibaba.android.dingtalk.live.rpc.model.CommerceAbilityObject;
import com.alibaba.android.dingtalk.live.rpc.model.OwnerOrgInfoObject;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;

/** The settings page's row of who may watch the live. */
public interface IShareSettingView {
    void setShareSettingViewListener(IShareSettingViewListener listener);

    void setShareInfo(String liveScene, LiveInfoObject liveInfo, OwnerOrgInfoObject ownerOrgInfo, CommerceAbilityObject commerceAbility);

    void destroy();
}
