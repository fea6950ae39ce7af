/*
 * Rewrites the intent opened by the find-in-chat action so the chat is anchored on the tapped
 * photo's id, with view-all disabled and the title bar button and input panel hidden.
 */
package com.alibaba.android.dingtalk.photoui.activitys;

import android.content.Intent;

import com.alibaba.doraemon.navigator.IntentRewriter;

public class FindInChatIntentRewriter implements IntentRewriter {
    public final MenuClickListener listener;

    @Override
    public Intent onIntentRewrite(Intent intent) {
        intent.putExtra("anchor_id", this.listener.photo.id);
        intent.putExtra("intent_key_find_in_chat", false);
        intent.putExtra("is_disable_view_all", true);
        intent.putExtra("intent_key_hide_title_bar_right_button",true);
        intent.putExtra("intent_key_hide_input_panel",true);
        // setFlags(0) replaces every flag already on the intent instead of adding to them.
        intent.setFlags(0);
        return intent;
    }

    public FindInChatIntentRewriter(MenuClickListener listener) {
        this.listener = listener;
    }
}
