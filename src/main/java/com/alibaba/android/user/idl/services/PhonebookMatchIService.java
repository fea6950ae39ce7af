package com.alibaba.android.user.idl.services;

import com.selrovel.idl.AppName;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The server's switch that matches the user's phone book to find friends. */
@AppName("DD")
public interface PhonebookMatchIService extends SRemote {
    void getPhonebookMatch(RequestHandler<Boolean> requestHandler);

    void updatePhonebookMatch(Boolean enable, String statisticId, RequestHandler<Void> requestHandler);
}
