package com.alibaba.android.search.model.idl.objects;

import java.io.Serializable;
import java.util.List;

/** A page of the server's public-group search. */
public class ConversationSearchObjectList implements Serializable {
    public List<ConversationSearchObject> conversationList;
    public String logMap;
}
