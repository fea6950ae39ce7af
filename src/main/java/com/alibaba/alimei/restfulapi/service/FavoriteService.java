package com.alibaba.alimei.restfulapi.service;

import com.alibaba.alimei.restfulapi.v2.request.V2SyncReqeustData;
import com.alibaba.alimei.restfulapi.v2.response.SyncFavoriteResult;

/** The mail server's favourite calls; each answers its callback before it returns. */
public interface FavoriteService {
    void syncFavorites(V2SyncReqeustData body, RpcCallback<SyncFavoriteResult> callback);
}
