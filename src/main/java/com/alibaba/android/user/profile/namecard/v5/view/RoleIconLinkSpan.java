/*
 * Clickable image span for a role-title icon. On tap it builds the link from the owner's url,
 * replaces the placeholder token with the profile's id when that id is set, and opens it in the
 * in-app web view.
 */
package com.alibaba.android.user.profile.namecard.v5.view;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.alibaba.dingtalk.runtimebase.web.WebViewInterface;

import unnamed.ClickableImageSpan;

public class RoleIconLinkSpan extends ClickableImageSpan {
    /**
     * Supplies the link url, the profile and the card view whose context opens the page.
     */
    public final RoleTitleIconDrawableCallback owner;

    public RoleIconLinkSpan(RoleTitleIconDrawableCallback owner, Drawable cacheDrawable, int verticalAlignment, int repeatMode) {
        super(cacheDrawable, verticalAlignment, repeatMode);
        this.owner = owner;
    }

    @Override
    public void onClick(View widget) {
        String tmpUrl = owner.roleIcon.linkUrl;
        // Without an id the link opens with the placeholder left as is.
        if (owner.profileExtension.dingTalkId != null) {
            tmpUrl = tmpUrl.replaceAll("__DINGTALKID__", owner.profileExtension.dingTalkId);
        }
        final String realUrl = tmpUrl;
        WebViewInterface.getInstance().openUrl(owner.cardView.getContext(), realUrl, null);
    }
}
