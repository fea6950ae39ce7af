package com.alibaba.android.search.model.idl.services;

import com.alibaba.android.search.model.idl.models.SearchMicroAppResult;
import com.selrovel.idl.AppName;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The server's search of mini apps by name, a page at a time from a cursor ("" for the first). */
@AppName("DD")
public interface MicroAppSearchIService extends SRemote {
    void searchMicroApp(String keyword, String cursor, Integer size, RequestHandler<SearchMicroAppResult> requestHandler);
}
