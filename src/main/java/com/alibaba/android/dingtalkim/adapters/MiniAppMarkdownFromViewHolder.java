/*
 * Incoming-side variant of the mini-app markdown holder, built with isSelf false. It supplies the
 * "from" bubble and card layouts, and switches the card container between pressed and normal
 * backgrounds. View setup, binding and click handling are empty here.
 */
package com.alibaba.android.dingtalkim.adapters;

import android.app.Activity;
import android.view.View;

import com.alibaba.wukong.im.Message;

import unnamed.ImChatCardDrawables;
import unnamed.MarkdownLayouts;
import unnamed.ChatItemLayouts;

public class MiniAppMarkdownFromViewHolder extends MiniAppMarkdownViewHolder implements View.OnClickListener {

    public MiniAppMarkdownFromViewHolder() {
        super(false);
    }

    @Override
    public int getLayoutId() {
        return MarkdownLayouts.getFromItemLayout();
    }

    @Override
    public int getCardLayoutId() {
        return ChatItemLayouts.chatting_item_from_mini_app_markdown_text;
    }

    @Override
    public void initViews(View view) {
    }

    @Override
    public void onBindMessage(Activity activity, Message message, int position) {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void setPressedBackground() {
        // Both background setters do nothing until cardContainer exists.
        if (cardContainer != null) {
            cardContainer.setBackgroundResource(ImChatCardDrawables.chat_card_bg_press);
        }
    }

    @Override
    public void setNormalBackground() {
        if (cardContainer != null) {
            cardContainer.setBackgroundResource(ImChatCardDrawables.chat_card_bg);
        }
    }
}
