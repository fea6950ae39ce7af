package com.alibaba.android.search.model.idl.services;

import com.alibaba.android.search.model.MainPageWidgetDataModel;
import com.selrovel.idl.AppName;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The server's hub card for a search keyword: the mini-app page that the card hosts, or null. */
@AppName("DD")
public interface HubCardSearchIService extends SRemote {
    void searchHubCard(String keyword, RequestHandler<MainPageWidgetDataModel> requestHandler);
}
