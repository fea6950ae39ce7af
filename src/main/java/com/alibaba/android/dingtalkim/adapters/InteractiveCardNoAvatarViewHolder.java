/*
 * Renders interactive cards without an avatar so that they span the screen width minus fixed side
 * paddings. Once the view is inflated, the card width is set from getMaxWidth. That method fills a
 * reused DisplayMetrics from the default display, subtracts the two paddings and converts the
 * result with pxToDip. It uses a no-avatar unknown view, and its findViews and onBindMessage do
 * nothing.
 */
package com.alibaba.android.dingtalkim.adapters;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalkim.views.unknowview.NoAvatarUnknownView;
import com.alibaba.wukong.im.Message;

import unnamed.ActivityUtils;
import unnamed.ChatItemLayouts;
import unnamed.ChatResIds;
import unnamed.ImGrayUtil;

public class InteractiveCardNoAvatarViewHolder extends InteractiveCardViewHolder {

    /**
     * Kept as a field so that each getMaxWidth call fills the same object again instead of
     * creating a new one.
     */
    public final DisplayMetrics displayMetrics = new DisplayMetrics();

    public InteractiveCardNoAvatarViewHolder() {
        super(false);
    }

    @Override
    public int getCardLayoutId() {
        if (useNewCardLayout) {
            // The reply white-list flag picks the v2 layout in both the optimized and the older
            // families.
            return ImGrayUtil.isReplyWhiteListAnyEnabled()
                    ? ChatItemLayouts.chatting_item_no_avatar_card_opt_v2
                    : ChatItemLayouts.chatting_item_no_avatar_card_opt;
        }
        return ImGrayUtil.isReplyWhiteListAnyEnabled()
                ? ChatItemLayouts.im_chatting_item_no_avatar_interactive_card_v2
                : ChatItemLayouts.im_chatting_item_no_avatar_interactive_card;
    }

    @Override
    public void onViewInflated(Activity activity, View convertView) {
        // The superclass inflation runs first; only then is the width computed from this
        // activity's display and applied.
        super.onViewInflated(activity, convertView);
        setCardWidth(getMaxWidth(activity));
    }

    @Override
    public void onBindMessage(Activity activity, Message message, int position) {
    }

    @Override
    public void createUnknownView() {
        // The view is built from the inherited activity field, not from a parameter.
        unknownView = new NoAvatarUnknownView(activity);
    }

    @Override
    public void findViews(View convertView) {
    }

    @Override
    public int getContentWidth(Activity activity) {
        // This holder reports -1 rather than a measured content width.
        return -1;
    }

    @Override
    public float getMaxWidth(@NonNull Activity activity) {
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int paddingLeft = activity.getResources().getDimensionPixelOffset(
                ChatResIds.chat_card_no_avatar_padding_left);
        int paddingRight = activity.getResources().getDimensionPixelOffset(
                ChatResIds.chat_card_no_avatar_padding_right);

        // For example, a 1080 px wide display with 48 px padding on each side leaves 984 px before
        // conversion.
        int maxWidth = displayMetrics.widthPixels - paddingLeft - paddingRight;

        return ActivityUtils.pxToDip(activity, maxWidth);
    }

    @Override
    public int getFallbackLayoutResId() {
        // The fallback is a markdown no-avatar layout rather than the CardLayouts helper used by
        // the sent and received holders.
        return ChatItemLayouts.chatting_item_markdown_no_avatar_card;
    }
}
