package com.alibaba.android.dingtalkim.adapters.systemmsg;

import android.app.Activity;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.alibaba.android.dingtalkim.adapters.SystemMsgViewHolder;
import com.alibaba.android.dingtalkim.base.model.SystemLinkDo;
import com.alibaba.android.dingtalkim.base.model.SystemLinkElementDo;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

import unnamed.MessageContentHelper;
import unnamed.SystemLinkStyle;

/** The display of a system message: its text, with each of its links laid in the colour its style gives. */
public class SystemMsgTextBuilder {
    public SpannableStringBuilder build(Activity activity, Message message, long tag, SystemMsgViewHolder holder,
                                       TextView view) {
        MessageContent content = message.messageContent();
        SpannableStringBuilder text = new SpannableStringBuilder(content instanceof MessageContent.TextContent
                ? ((MessageContent.TextContent) content).text() : "");
        Object extra = MessageContentHelper.parseExtra(message);
        if (!(extra instanceof SystemLinkDo) || ((SystemLinkDo) extra).links == null) {
            return text;
        }
        SystemLinkDo linkDo = (SystemLinkDo) extra;
        SystemLinkStyle style = new SystemLinkStyle(activity, tag, message);
        if (!style.isLinkClickable(linkDo)) {
            return text;
        }
        for (SystemLinkElementDo link : linkDo.links) {
            if (link.loc >= 0 && link.len > 0 && link.loc + link.len <= text.length()) {
                text.setSpan(new SystemMsgViewHolder.SystemLinkSpan(holder, style.getLinkColor(linkDo, link), message, linkDo, link),
                        link.loc, link.loc + link.len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // a live's tip ends with its entry (the replay or the live's detail), as the holder's own display has it
        holder.appendLiveEntry(activity, message, text);
        return text;
    }
}
