package com.alibaba.android.search.model.idl.services;

import com.alibaba.android.search.model.idl.objects.ConversationSearchObjectList;
import com.selrovel.idl.AppName;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The server's search of public groups by title, a page of size from offset. */
@AppName("DD")
public interface ConversationSearchIService extends SRemote {
    void searchPublicConversation(String uuid, String keyword, Integer offset, Integer size,
                                  RequestHandler<ConversationSearchObjectList> requestHandler);
}
