package com.alibaba.android.rimet.realm.variant.idl;

import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The app server's variable modules of the user's realm. */
public interface VariableModuleIService extends SRemote {
    void getAllVariableModule(VariableModuleQueryModel query, RequestHandler<VariableModuleResultModel> handler);
}
