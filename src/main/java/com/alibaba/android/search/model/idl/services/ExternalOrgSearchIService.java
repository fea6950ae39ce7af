package com.alibaba.android.search.model.idl.services;

import com.alibaba.android.search.model.idl.objects.ExternalOrgSearchResult;
import com.selrovel.idl.AppName;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The server's search of an org's external organizations by name, size of them from offset. */
@AppName("DD")
public interface ExternalOrgSearchIService extends SRemote {
    void searchExternalOrg(Long orgId, String keyword, Integer offset, Integer size,
                           RequestHandler<ExternalOrgSearchResult> requestHandler);
}
