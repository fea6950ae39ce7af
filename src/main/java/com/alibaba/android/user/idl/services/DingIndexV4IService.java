/*
 * Remote service under app name DD whose single call answers a list of DingGroupScoreModel, each
 * holding an org id and a group score.
 */
package com.alibaba.android.user.idl.services;

import com.alibaba.android.user.idl.models.DingGroupScoreModel;
import com.selrovel.idl.AppName;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

import java.util.List;

@AppName("DD")
public interface DingIndexV4IService extends SRemote {
    void getGroupScore(RequestHandler<List<DingGroupScoreModel>> requestHandler);
}
