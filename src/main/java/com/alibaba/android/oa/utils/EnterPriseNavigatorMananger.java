/*
 * Opens a micro app by handing an address to the shared navigator. The navigator's intent goes
 * through the optional rewriter and then gets the org's corp id and the caller's extras.
 * getMicroAppUrl supplies the app's homepage link as that address, or null for a null app.
 */
package com.alibaba.android.oa.utils;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.doraemon.navigator.Navigator;
import com.alibaba.dingtalk.oabase.models.MicroAPPObject;

/** Opens an org's micro app: its homepage address, with the caller's extras. */
public final class EnterPriseNavigatorMananger {
    private EnterPriseNavigatorMananger() {
    }

    public static String getMicroAppUrl(MicroAPPObject microApp) {
        return microApp == null ? null : microApp.homepageLink;
    }

    public static void navigate(Activity activity, String url, IntentRewriter rewriter, Bundle extras, MicroAPPObject microApp, String corpId) {
        // Without an activity or with an empty address, including the null from getMicroAppUrl,
        // nothing opens.
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(activity).to(url, intent -> {
            android.content.Intent rewritten = rewriter == null ? intent : rewriter.onIntentRewrite(intent);
            // Added after rewriting so the rewriter cannot drop it; extras go in last, so a
            // corp_id key in them replaces this value.
            rewritten.putExtra("corp_id", corpId);
            if (extras != null) {
                rewritten.putExtras(extras);
            }
            return rewritten;
        });
    }
}
