package com.alibaba.android.search.model.idl.services;

import com.alibaba.android.search.model.idl.objects.ExternalContactSearchResult;
import com.selrovel.idl.AppName;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The server's search of an org's external contacts by name (the whole name when exactly), size of them from offset. */
@AppName("DD")
public interface ExternalContactSearchIService extends SRemote {
    void searchExternalContact(Long oid, String keyword, Boolean exactly, Integer offset, Integer size,
                               RequestHandler<ExternalContactSearchResult> requestHandler);
}
