package com.alibaba.android.search.model.idl.services;

import com.alibaba.android.search.model.idl.objects.ContactSearchResult;
import com.selrovel.idl.AppName;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The server's search of the people of an org (0: of every org) by name, those who left or those who stay. */
@AppName("DD")
public interface ContactSearchIService extends SRemote {
    void searchContact(Long oid, String keyword, Boolean onlyLeave, Integer offset, Integer size,
                       RequestHandler<ContactSearchResult> requestHandler);
}
