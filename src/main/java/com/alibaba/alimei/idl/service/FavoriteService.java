package com.alibaba.alimei.idl.service;

import com.alibaba.alimei.restfulapi.v2.request.V2SyncReqeustData;
import com.alibaba.alimei.restfulapi.v2.response.SyncFavoriteResult;

/** The mail server's favourites of a mailbox (the REST client's FavoriteService calls it). */
public interface FavoriteService {
    /** The favourites changed after the request's sync key, at once; null where the server refused. */
    SyncFavoriteResult syncFavorites(String accountId, V2SyncReqeustData body);
}
