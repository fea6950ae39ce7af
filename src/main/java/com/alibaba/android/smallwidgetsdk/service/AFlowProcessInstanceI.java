/*
 * Declares one remote call that counts OA to-do items for a widget; the count comes back through
 * the handler, as the method returns nothing.
 */
package com.alibaba.android.smallwidgetsdk.service;

import com.alibaba.android.smallwidgetsdk.idl.OAWaitCountRequest;
import com.alibaba.android.smallwidgetsdk.idl.OAWaitCountResponse;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The OA approval-flow service (remote). */
public interface AFlowProcessInstanceI extends SRemote {
    void getListTotalCountForWidget(OAWaitCountRequest request, RequestHandler<OAWaitCountResponse> handler);
}
