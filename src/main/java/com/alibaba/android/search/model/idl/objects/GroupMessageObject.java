package com.alibaba.android.search.model.idl.objects;

import java.io.Serializable;
import java.util.List;

/**
 * The messages that the server's message search found in one conversation: their count (which may
 * be larger than the list), the text to show and the latest match's time.
 */
public class GroupMessageObject implements Serializable {
    public String cid;
    public List<MessageObject> msgList;
    public int msgCount;
    public String content;
    public long latestTime;
}
