package com.alibaba.android.dingtalk.live.commerce;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.dingtalk.live.rpc.model.CommerceAbilityObject;

import unnamed.LiveNavigator;
import unnamed.PraiseTracker;
import unnamed.StringResIds;

/** What the live's plan allows, as the settings show it, and the upgrade guide of a feature it does not. */
public final class CommerceUtils {
    private CommerceUtils() {
    }

    /** The watermark is allowed only where the server said so. */
    public static boolean isWaterMaskAllowed(CommerceAbilityObject ability) {
        return ability != null && ability.allowWaterMask;
    }

    /** Shows the "upgrade" label on a feature's row while the plan does not allow the feature. */
    public static void updateGuideLabel(String feature, CommerceAbilityObject ability, TextView label) {
        if (label == null) {
            return;
        }
        boolean allowed = "live_watermark".equals(feature) ? isWaterMaskAllowed(ability) : CommerceAbilityObject.allowLinkMic(ability);
        label.setText(allowed ? null : label.getContext().getString(StringResIds.dt_live_setting_upgrade));
        label.setVisibility(allowed ? View.GONE : View.VISIBLE);
    }

    /** Opens the plan's upgrade guide for the feature; action names the tap for the statistics. */
    public static void showUpgradeGuide(Context context, String feature, CommerceAbilityObject ability, String action) {
        if (action != null) {
            PraiseTracker.track(action);
        }
        LiveNavigator.openUpgradeDialog(context, CommerceAbilityObject.commerceJumpUrl(ability), feature);
    }
}
