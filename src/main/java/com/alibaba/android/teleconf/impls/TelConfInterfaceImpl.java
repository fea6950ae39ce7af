package com.alibaba.android.teleconf.impls;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.mozi.activity.TeleVideoConfActivity;
import com.alibaba.dingtalk.telebase.TelConfInterface;

import java.util.List;

/**
 * The conference module's facade: it answers from the meeting engine's current meeting; what it
 * does not override keeps the facade's defaults.
 */
public class TelConfInterfaceImpl extends TelConfInterface {

    /** A meeting is current and has not ended. */
    @Override
    public boolean isInConf() {
        IConfSession session = ConfEngine.getInstance().getCurrentSession();
        return session != null && session.getState() != IConfSession.ConfState.Ended;
    }

    /** Calls the chosen people (a VoIP call, each of them invited) on the meeting screen. */
    @Override
    public void startCallWithUsers(Context context, List<UserIdentityObject> list, Bundle bundle) {
        if (context == null || list == null || list.isEmpty()) {
            return;
        }
        Intent intent = TeleVideoConfActivity.callIntent(context, list, false);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Calls the chosen people by video, each of them invited, on the meeting screen (the running video meeting). */
    @Override
    public void startVideoConf(android.app.Activity activity, List<UserIdentityObject> list, Bundle bundle) {
        if (activity == null || list == null || list.isEmpty()) {
            return;
        }
        activity.startActivity(TeleVideoConfActivity.callIntent(activity, list, true));
    }

    /** Quick start: calls that person at once (a VoIP call) on the meeting screen. */
    @Override
    public void quickStartCall(android.app.Activity activity, UserIdentityObject user, com.alibaba.dingtalk.telebase.models.TelQuickStartSource source) {
        if (user != null) {
            startCallWithUsers(activity, java.util.Collections.singletonList(user), null);
        }
    }

    /** Back to the page of the meeting that runs now, if any. */
    @Override
    public void openConfPage(android.app.Activity activity, Bundle bundle) {
        if (activity != null && isInConf()) {
            activity.startActivity(new Intent(activity, TeleVideoConfActivity.class));
        }
    }

    /** The cloud setting of the call and meeting notices (no file names its key: the module's own). */
    private static final String NOTICE_MODULE = "notification_settings";
    private static final String NOTICE_KEY = "tele_conf_notice_enabled";

    /** The call and meeting notices are on unless the user turned them off ("0"). */
    @Override
    public boolean isEnabled() {
        com.alibaba.wukong.settings.CloudSetting setting = com.alibaba.wukong.im.IMEngine
                .getIMService(com.alibaba.wukong.settings.CloudSettingService.class).getSetting(NOTICE_MODULE, NOTICE_KEY);
        return setting == null || !"0".equals(setting.getValue());
    }

    /** Turns the call and meeting notices on or off in the user's cloud settings. */
    @Override
    public void fetchCloudSetting(boolean enabled, com.alibaba.wukong.Callback<com.alibaba.wukong.settings.CloudSetting> callback) {
        com.alibaba.wukong.im.IMEngine.getIMService(com.alibaba.wukong.settings.CloudSettingService.class).updateString(
                NOTICE_MODULE, NOTICE_KEY, enabled ? "1" : "0", com.alibaba.wukong.settings.CloudSetting.EffectScopeType.ALL, callback);
    }
}
