package com.alibaba.android.search.model.idl.objects;

import java.io.Serializable;
import java.util.List;

/** A page of the server's message search: the conversations with matches, and whether more follow. */
public class MessageObjectList implements Serializable {
    public List<GroupMessageObject> groupMsgModelList;
    public boolean hasMore;
}
