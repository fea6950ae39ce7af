package com.alibaba.android.search.model.idl.objects;

import java.io.Serializable;

/** A public group as the server's search sends it: its conversation id, title and size. */
public class ConversationSearchObject implements Serializable {
    public String cid;
    public String title;
    public Integer memberCount;
}
