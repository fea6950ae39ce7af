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

    /** Calls the one chosen person (a VoIP call) on the meeting screen. */
    @Override
    public void startCallWithUsers(Context context, List<UserIdentityObject> list, Bundle bundle) {
        if (context == null || list == null || list.size() != 1) {
            return;
        }
        UserIdentityObject user = list.get(0);
        Intent intent = TeleVideoConfActivity.callIntent(context, String.valueOf(user.uid),
                user.displayName != null ? user.displayName : user.nick, false);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Calls the one chosen person by video on the meeting screen (the running video meeting). */
    @Override
    public void startVideoConf(android.app.Activity activity, List<UserIdentityObject> list, Bundle bundle) {
        if (activity == null || list == null || list.size() != 1) {
            return;
        }
        UserIdentityObject user = list.get(0);
        activity.startActivity(TeleVideoConfActivity.videoCallIntent(activity, String.valueOf(user.uid),
                user.displayName != null ? user.displayName : user.nick));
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
}
