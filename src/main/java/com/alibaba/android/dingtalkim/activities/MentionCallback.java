package com.alibaba.android.dingtalkim.activities;

import android.text.SpannableString;
import android.text.Spanned;

import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.dingtalkbase.widgets.views.emoji.EmojiconEditText;
import com.alibaba.wukong.Callback;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.MentionSpanUtils;
import unnamed.RegularCard;
import unnamed.StringUtils4;

public class MentionCallback implements Callback<RegularCard> {
    private static transient IpChange $ipChange;

    public MentionCallback(final ChatMsgActivity$15 owner, final UserIdentityObject userIdentityObject, final EmojiconEditText emojiconEditText) {
        this.owner = owner;
        this.user = userIdentityObject;
        this.editText = emojiconEditText;
    }

    @Override
    public void onException(final String code, final String reason) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1578816903")) {
            ipChange.ipc$dispatch("1578816903", new Object[]{this, code, reason});
        }
    }

    @Override
    public void onSuccess(final RegularCard regularCard) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1064488044")) {
            ipChange.ipc$dispatch("1064488044", new Object[]{this, regularCard});
            return;
        }
        if (regularCard != null && regularCard.isValid()) {
            if (!this.owner.chatActivity.atOpenIds.containsKey(this.user.uid)) {
                this.owner.chatActivity.atOpenIds.put(this.user.uid, regularCard.getName());
            }
            SpannableString spannableString;
            if (ChatMsgActivity.isMentionSpanEnabled(this.owner.chatActivity)) {
                spannableString = MentionSpanUtils.createMentionSpan(this.user.uid, StringUtils4.concat("@", regularCard.getName(), "\u0007"));
            }
            else {
                spannableString = new SpannableString(StringUtils4.concat("@", regularCard.getName(), "\u0007"));
            }
            spannableString.setSpan(this.owner.chatActivity.getPlaceholderObject(), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            final int selectionStart = this.editText.getSelectionStart();
            if (selectionStart < 0) {
                this.editText.append(spannableString);
            }
            else {
                this.editText.getText().insert(selectionStart, spannableString);
            }
            ChatMsgActivity.onAtInserted(this.owner.chatActivity);
        }
    }

    @Override
    public void onProgress(final RegularCard regularCard, final int progress) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2018076301")) {
            ipChange.ipc$dispatch("-2018076301", new Object[]{this, regularCard, progress});
        }
    }

    public final UserIdentityObject user;
    public final EmojiconEditText editText;
    public final ChatMsgActivity$15 owner;
}
