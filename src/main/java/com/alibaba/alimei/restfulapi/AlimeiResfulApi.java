package com.alibaba.alimei.restfulapi;

import com.alibaba.alimei.restfulapi.exception.ServiceException;
import com.alibaba.alimei.restfulapi.service.FavoriteService;
import com.alibaba.alimei.restfulapi.v2.response.SyncFavoriteResult;

/**
 * The mail server's REST client. Its calls run on the caller's (task) thread and answer before
 * they return; they go to the mail server's remote service of the same name.
 */
public final class AlimeiResfulApi {
    private AlimeiResfulApi() {
    }

    public static FavoriteService getFavoriteService(final String accountId, boolean background) {
        return (body, callback) -> {
            SyncFavoriteResult result = unnamed.ServiceLocator.get(com.alibaba.alimei.idl.service.FavoriteService.class)
                    .syncFavorites(accountId, body);
            if (result == null) {
                callback.onServiceException(new ServiceException("-1", "syncFavorites refused for " + accountId));
                return;
            }
            callback.onSuccess(result);
            callback.onPostExecute(result);
        };
    }
}
