package com.alibaba.android.search.model.idl.services;

import com.alibaba.android.search.model.idl.objects.FunctionObject;
import com.selrovel.idl.AppName;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

import java.util.List;

/** The server's search of the app's functions by name (only those that take a forward, when forwardOnly). */
@AppName("DD")
public interface FunctionSearchIService extends SRemote {
    void searchFunction(String keyword, Boolean forwardOnly, RequestHandler<List<FunctionObject>> requestHandler);
}
