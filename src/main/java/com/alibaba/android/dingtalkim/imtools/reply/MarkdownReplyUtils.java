package com.alibaba.android.dingtalkim.imtools.reply;

import android.text.TextUtils;

import com.alibaba.android.dingtalkim.base.model.MarkdownExtendDo;
import com.alibaba.wukong.im.Message;

/** Reads where a quoting markdown message came from: its extension "originalCid" and "originalMsgId". */
public final class MarkdownReplyUtils {
    private MarkdownReplyUtils() {
    }

    /** Null when the message quotes nothing. */
    public static MarkdownExtendDo getMarkdownExtend(Message message) {
        if (message == null || TextUtils.isEmpty(message.extension("originalCid"))) {
            return null;
        }
        MarkdownExtendDo extendDo = new MarkdownExtendDo();
        extendDo.originalCid = message.extension("originalCid");
        extendDo.originalMsgId = unnamed.NumberParser.parseLong(message.extension("originalMsgId"), 0L);
        return extendDo;
    }
}
