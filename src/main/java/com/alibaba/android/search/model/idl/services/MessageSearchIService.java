package com.alibaba.android.search.model.idl.services;

import com.alibaba.android.search.model.idl.objects.MessageObjectList;
import com.selrovel.idl.AppName;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/**
 * The server's message search, merged by conversation: the conversations whose messages hold the
 * keyword (only the one of cid, when given), a page of size from offset.
 */
@AppName("DD")
public interface MessageSearchIService extends SRemote {
    void searchMergedMessage(String keyword, String cid, Integer offset, Integer size,
                             RequestHandler<MessageObjectList> requestHandler);
}
