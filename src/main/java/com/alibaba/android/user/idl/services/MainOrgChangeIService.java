/*
 * Remote call that changes the main org to the given org id; success carries no value.
 */
package com.alibaba.android.user.idl.services;

import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

public interface MainOrgChangeIService extends SRemote {
    void changeMainOrg(Long orgId, RequestHandler<Void> requestHandler);
}
