/*
 * Completes the asynchronous role-title icon load for the nickname. A loaded drawable is appended
 * to the shared builder as an image span; it is a RoleIconLinkSpan when the icon has a link url
 * and a plain centered span otherwise. The NameCardView callback is then told whether a link was
 * added. On failure the callback still runs with the builder unchanged, so the nickname is always
 * set.
 */
package com.alibaba.android.user.profile.namecard.v5.view;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.doraemon.image.ImageMagician;

import unnamed.ActivityUtils;
import unnamed.CenteredImageSpan;

public class RoleTitleIconDrawableCallback implements ImageMagician.DrawableLoadCallback {
    public final UserContext.RoleTitleIcon roleIcon;
    public final UserProfileExtensionObject profileExtension;
    public final SpannableStringBuilder builder;
    public final NameCardView.RoleTitleIconLoadCallback callback;
    public final NameCardView cardView;

    public RoleTitleIconDrawableCallback(NameCardView cardView, UserContext.RoleTitleIcon roleTitleIcon, UserProfileExtensionObject profileExtensionObject,
                                         SpannableStringBuilder spannableStringBuilder, NameCardView.RoleTitleIconLoadCallback theCallback) {
        this.cardView = cardView;
        this.roleIcon = roleTitleIcon;
        this.profileExtension = profileExtensionObject;
        this.builder = spannableStringBuilder;
        this.callback = theCallback;
    }

    @Override
    public void onSuccess(Drawable drawable) {
        // Fixed 60 by 16 dp bounds, for example 120 by 32 pixels at a density of 2.
        drawable.setBounds(0, 0, ActivityUtils.dp2px(cardView.getContext(), 60f), ActivityUtils.dp2px(cardView.getContext(), 16f));
        CenteredImageSpan centeredImageSpan;
        boolean containsLink;
        if (TextUtils.isEmpty(roleIcon.linkUrl)) {
            centeredImageSpan = new CenteredImageSpan(drawable, 0, 0);
            containsLink = false;
        } else {
            centeredImageSpan = new RoleIconLinkSpan(this, drawable, 0, 0);
            containsLink = true;
        }
        // A single space is the placeholder character the span covers, at index 0 to 1, after a
        // separating space.
        SpannableString spannableString = new SpannableString(" ");
        spannableString.setSpan(centeredImageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(" ");
        builder.append(spannableString);
        // containsLink tells NameCardView to install the link movement method so the span receives
        // taps.
        callback.onLoadCompleted(builder, containsLink);
    }

    @Override
    public void onException(String code, String reason) {
        // A failed load reports no link and appends nothing.
        callback.onLoadCompleted(builder, false);
    }
}
