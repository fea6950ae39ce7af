/*
 * Declares one remote call of the cloud-space server, which deletes a batch of dentries of one
 * space and delivers its answer to the given RequestHandler.
 */
package com.alibaba.alimei.restfulapi.service;

import com.alibaba.alimei.restfulapi.v2.request.dentry.DentryBatchRequest;
import com.alibaba.alimei.restfulapi.v2.response.DentryBooleanResult;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The cloud-space server's dentry calls. */
public interface DentryService extends SRemote {
    void deleteDentries(String accountName, DentryBatchRequest request, RequestHandler<DentryBooleanResult> handler);
}
