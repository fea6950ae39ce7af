/*
 * Runs one favorites sync request for an account and space and reports it through the account's
 * EventCenter. execute posts an initial event, stops with an AccountNotLogin error if the account
 * is unknown, then builds a V2SyncReqeustData from the stored sync key and the server IDs of
 * locally modified favorites to exclude. The syncFavorites callback stores favorites with action 0
 * or 1, deletes those with action 3, saves the new sync key, load-more ID and time cursor, and
 * records failures in lastError. After the call returns, execute posts the same event again with
 * state 2 and the error, or state 1 and syncStatus.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.alimei.cspace.db.datasource.DatasourceCenter;
import com.alibaba.alimei.fav.db.datasource.IFavoriteDatasource;
import com.alibaba.alimei.fav.db.datasource.IFavoriteSyncDatasource;
import com.alibaba.alimei.fav.model.FavoriteModel;
import com.alibaba.alimei.fav.model.FavoriteSyncModel;
import com.alibaba.alimei.framework.SDKError;
import com.alibaba.alimei.framework.eventcenter.EventCenter;
import com.alibaba.alimei.framework.exception.AlimeiSdkException;
import com.alibaba.alimei.restfulapi.AlimeiResfulApi;
import com.alibaba.alimei.restfulapi.exception.NetworkException;
import com.alibaba.alimei.restfulapi.exception.ServiceException;
import com.alibaba.alimei.restfulapi.service.RpcCallback;
import com.alibaba.alimei.restfulapi.v2.data.Favorite;
import com.alibaba.alimei.restfulapi.v2.request.SyncQueryParam;
import com.alibaba.alimei.restfulapi.v2.request.V2SyncReqeustData;
import com.alibaba.alimei.restfulapi.v2.response.SyncFavoriteResult;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 *  同步任务
 */
public class FavoriteSyncTask extends BaseTask {
    private static transient IpChange $ipChange;
    public String accountId;
    public String spaceId;
    /**
     * Filled by the success callback with hasMore and hasNewData and attached to the final event.
     */
    public SyncStatus syncStatus;
    /**
     * Set by any failing callback; execute reads it right after syncFavorites returns, so the
     * final event reflects the callback only if it has run by then.
     */
    public AlimeiSdkException lastError = null;

    public FavoriteSyncTask(String accountId, String spaceId) {
        this.accountId = accountId;
        this.spaceId = spaceId;
        this.syncStatus = new SyncStatus();
    }

    @Override
    public boolean execute() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-164142720")) {
            return (boolean) change.ipc$dispatch("-164142720", new Object[]{this});
        }

        // The same event object is posted at the start and reposted at the end with its state and
        // error or status filled in.
        FavoriteSyncEvent event = new FavoriteSyncEvent("favorite_sync", accountId, 0);
        EventCenter eventCenter = AccountManager.getEventCenter();
        eventCenter.postEventMessage(event);

        // An unknown account ends the task after an error event, without setting the event's
        // state.
        if (AccountManager.getAccountService().getAccount(accountId) == null) {
            event.error = AlimeiSdkException.buildSdkException(SDKError.AccountNotLogin);
            eventCenter.postEventMessage(event);
            Logger.e("not exist account: " + accountId);
            return true;
        }

        V2SyncReqeustData body = new V2SyncReqeustData();
        body.spaceId = spaceId;
        body.dataScope = 22;

        // The window size is fixed at 20; result.isMore later tells, through syncStatus, whether
        // more remain.
        int size = 20;
        body.setWindowSize(size);

        final IFavoriteSyncDatasource favoriteSyncDatasource = DatasourceCenter.getFavoriteSyncDatasource();
        final FavoriteSyncModel syncModel = favoriteSyncDatasource.querySyncInfo(accountId);

        // A missing sync record and an empty stored key both send an empty sync key.
        if (syncModel == null || TextUtils.isEmpty(syncModel.getSyncKey())) {
            body.setSyncKey("");
        } else {
            body.setSyncKey(syncModel.getSyncKey());
        }

        final IFavoriteDatasource favoriteDatasource = DatasourceCenter.getFavoriteDatasource();
        // Exclusions are built only when a stored modified time exists and is positive; favorites
        // without a server ID are skipped, and the query param is attached only if at least one ID
        // remains.
        if (syncModel != null && syncModel.getModifiedTime() > 0) {
            // Exclude favorites already changed locally since the last sync
            List<FavoriteModel> list = favoriteDatasource.queryByModifiedTime(accountId, syncModel.getModifiedTime());
            if (list != null && list.size() > 0) {
                SyncQueryParam param = new SyncQueryParam();
                List<String> ids = new ArrayList<>();
                for (FavoriteModel favorite : list) {
                    if (!TextUtils.isEmpty(favorite.getServerId())) {
                        ids.add(favorite.getServerId());
                    }
                }
                if (ids.size() > 0) {
                    param.setExcludes(ids);
                    body.setQueryParam(param);
                }
            }
        }
        AlimeiResfulApi.getFavoriteService(accountId, false).syncFavorites(body, new RpcCallback<SyncFavoriteResult>() {
            private static transient IpChange $ipChange;

            @Override
            public void onSuccess(SyncFavoriteResult result) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1005738441")) {
                    ipChange.ipc$dispatch("-1005738441", new Object[]{this, result});
                    return;
                }
                // A null result maps to FavriteUnKnownError and an unsuccessful one goes through
                // ErrorCodeMapper; neither touches the stored sync info.
                if (result == null || !result.isSuccess()) {
                    if (result == null) {
                        lastError = AlimeiSdkException.buildSdkException(SDKError.FavriteUnKnownError);
                    } else {
                        lastError = ErrorCodeMapper.map(result.getErrorCode());
                    }
                } else {
                    syncStatus.setHasMore(result.isMore());
                    if (result.getItems() != null && result.getItems().size() > 0) {
                        syncStatus.setHasNewData(true);
                        // The cursor starts at the stored modified time (or 0) and rises to the
                        // newest modified time among action 0 or 1 items, e.g. stored 1000 with
                        // items at 1200 and 900 gives 1200; deletions do not move it and other
                        // actions are ignored.
                        long timeCursor = 0;
                        if (syncModel != null) {
                            timeCursor = syncModel.getModifiedTime();
                        }
                        for (Favorite favorite : result.getItems()) {
                            if (favorite.getAction() == 1 || favorite.getAction() == 0) {
                                if (favorite.getModifiedTime() > timeCursor) {
                                    timeCursor = favorite.getModifiedTime();
                                }
                                favoriteDatasource.insertFavorite(accountId, favorite);
                            } else if (favorite.getAction() == 3) {
                                //delete favorite
                                favoriteDatasource.deleteFavorite(accountId, favorite.getId());
                            }
                        }

                        // A missing sync record is passed as ID 0, together with the server's
                        // load-more ID and sync key.
                        favoriteSyncDatasource.updateSyncInfo(syncModel != null ? syncModel.getId() : 0,
                                result.getLoadMoreId(), result.getSyncKey(), timeCursor);
                    } else {
                        // With no items the cursor becomes the current wall-clock time but never
                        // drops below the stored value: stored 5000 and clock 4000 keeps 5000.
                        long modifyTime = new Date().getTime();
                        if (syncModel != null && modifyTime < syncModel.getModifiedTime()) {
                            modifyTime = syncModel.getModifiedTime();
                        }
                        favoriteSyncDatasource.updateSyncInfo(syncModel != null ? syncModel.getId() : 0,
                                result.getLoadMoreId(), result.getSyncKey(), modifyTime);
                    }
                }
            }

            // Nothing is done here; all handling happens in onSuccess and the exception callbacks.
            @Override
            public void onPostExecute(SyncFavoriteResult result) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-276163131")) {
                    ipChange.ipc$dispatch("-276163131", new Object[]{this, result});
                }
            }

            @Override
            public void onNetworkException(NetworkException networkException) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-623697289")) {
                    ipChange.ipc$dispatch("-623697289", new Object[]{this, networkException});
                    return;
                }
                // Network and service failures only record lastError; reporting happens in execute
                // after syncFavorites returns.
                lastError = AlimeiSdkException.buildSdkException(networkException);
            }

            @Override
            public void onServiceException(ServiceException e) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1352200133")) {
                    ipChange.ipc$dispatch("1352200133", new Object[]{this, e});
                    return;
                }
                lastError = AlimeiSdkException.buildSdkException(e);
            }
        });

        if (lastError != null) {
            event.state = 2;
            event.error = lastError;
            eventCenter.postEventMessage(event);
            return true;
        }

        // With no error recorded, the final event carries state 1 and the syncStatus filled by the
        // callback.
        event.state = 1;
        event.syncStatus = syncStatus;
        eventCenter.postEventMessage(event);

        return true;
    }

}
