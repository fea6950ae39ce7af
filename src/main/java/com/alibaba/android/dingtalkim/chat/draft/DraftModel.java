package com.alibaba.android.dingtalkim.chat.draft;

import java.util.Map;

/** The draft of a chat: its text, the members it mentions, and the store it came from (1 memory, 2 persistent). */
public class DraftModel {
    public String mText;
    public Map<Long, String> mAtOpenIds;
    public int mMode;
}
