package com.alibaba.alimei.restfulapi;

import com.alibaba.alimei.restfulapi.exception.ServiceException;
import com.alibaba.alimei.restfulapi.service.FavoriteService;
import com.alibaba.alimei.restfulapi.v2.response.SyncFavoriteResult;
import com.selrovel.idl.server.LocalServer;

/**
 * The mail server's REST client. Its calls run on the caller's (task) thread and answer before
 * they return; they go to the app's server under the service's name.
 */
public final class AlimeiResfulApi {
    private AlimeiResfulApi() {
    }

    public static FavoriteService getFavoriteService(final String accountId, boolean background) {
        return (body, callback) -> {
            SyncFavoriteResult result;
            try {
                result = (SyncFavoriteResult) LocalServer.getInstance().call("FavoriteService", "syncFavorites",
                        new Object[]{accountId, body});
            } catch (LocalServer.ServerError e) {
                callback.onServiceException(new ServiceException(e.code, e.getMessage()));
                return;
            }
            callback.onSuccess(result);
            callback.onPostExecute(result);
        };
    }
}
