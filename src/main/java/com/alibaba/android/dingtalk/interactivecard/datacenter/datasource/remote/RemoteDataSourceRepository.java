/*
 * Acts as the remote-facing card source that the rest of the data center calls. It forwards each
 * fetch or interaction to an RPC source and copies usable results into an optional local
 * `DataSourceRepository` before handing them back. Sync pushes arrive through `syncCreate` and
 * `syncUpdate` and go straight to local storage. Most failure paths and null results are also
 * reported to `DataCenterStatistics` with code "400". The local repository may be null; in that
 * case every write is skipped, but callbacks still fire.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.remote;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.dingtalk.interactivecard.Callback;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractionResponseObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardListObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardUpdateObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.UserInteractionObject;
import com.alibaba.wukong.sync.SyncService;
import com.alibaba.wukong.sync.SyncType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import unnamed.DataCenterStatistics;
import unnamed.CollectionUtils4;
import unnamed.DataSourceRepository;
import unnamed.Logger;

/**
 * 远程数据源代理实现，屏蔽了多个远程数据源的使用和合并。
 */
public class RemoteDataSourceRepository implements ISyncDataSource, IRpcDataSource {

    private static final String TAG = "RemoteDataSourceRepository";

    /**
     * 本地数据源
     */
    public final DataSourceRepository<InteractiveCardObject> localDataSource;

    /**
     * rpc数据源
     */
    @NonNull
    public final IRpcDataSource rpcDataSource;

    /**
     * Construction also has side effects. It builds a `SyncDataSourceWrapper` and a stream
     * listener around this instance and registers the listener with the `SyncService` singleton.
     * Creating several repositories therefore registers several listeners.
     */
    public RemoteDataSourceRepository(DataSourceRepository<InteractiveCardObject> dataSource) {
       // May be null. Each method that writes locally checks for null first, so a null repository
       // only turns off caching.
       this.localDataSource = dataSource;

       // rpc data source
       IRpcDataSource rpcDS = new RpcDataSourceImplWrapper();
       this.rpcDataSource = rpcDS;

       // sync data source
       new SyncDataSourceWrapper(this);
       // register sync stream event listener
       SyncService.getInstance().addStreamEventListener(SyncType.SYNC_A, "7", new CardTooLong2Listener(this));

       // A null local source does not abort construction; it is only logged after the listeners
       // are already registered.
       if (dataSource == null) {
           Logger.d("RemoteDataSourceRepository", "local data source is null.");
       }
    }

    /**
     * Fetches one card by numeric id and caches a non-null result. The wrapping callback below is
     * never null, so the RPC layer's own null-callback check never stops the request.
     */
    @Deprecated
    @Override
    public void getCard(long id, @Nullable final Callback<InteractiveCardObject> callback) {

        rpcDataSource.getCard(id, new Callback<InteractiveCardObject>() {

            @Override
            public void onSuccess(@Nullable InteractiveCardObject result) {
                // A null card counts as a failure for statistics, but it is still delivered to the
                // caller through `onSuccess`, not `onFail`.
                if (result == null) {
                    Logger.d(TAG, "finish get rpc card, null");
                    DataCenterStatistics.getInstance().reportFailure("400", 1);
                } else {
                    if (localDataSource != null) {
                        // `Collections.nCopies(1, result)` gives a one-element immutable list,
                        // which matches the collection-based insert API.
                        localDataSource.insertData(Collections.nCopies(1, result));
                    }
                }
                // The caller's callback is optional; caching and statistics happen even when
                // nobody is listening.
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                Logger.d(TAG, "getCard error:", code, ", msg:", msg);
                DataCenterStatistics.getInstance().reportFailure("400", 1);
                if (callback != null) {
                    callback.onFail(code, msg);
                }
            }
        });
    }

    /**
     * Stores cards pushed by sync. A null or empty collection is logged and ignored, so
     * `insertData` never sees it.
     */
    @Override
    public void syncCreate(Collection<InteractiveCardObject> objects) {
        if (CollectionUtils4.isEmpty(objects)) {
            Logger.d(TAG, "syncCreate(Collection) param is null.");
            return;
        }

        if (localDataSource != null) {
            localDataSource.insertData(objects);
        }
    }

    @Override
    public void syncUpdate(Collection<InteractiveCardUpdateObject> objects) {
        // Same empty-input guard as `syncCreate`, applied to update records.
        if (CollectionUtils4.isEmpty(objects)) {
            Logger.d(TAG, "sync update data is null.");
            return;
        }

        if (localDataSource != null) {
            Logger.d(TAG, "start update version...");
            // Builds the list of card objects whose versions will be updated. Null update records
            // are skipped, and so are records whose `toObject()` returns null. For example, three
            // updates where one is null and one converts to null leave one entry in the list.
            Collection<InteractiveCardObject> data = new ArrayList<>();
            for (InteractiveCardUpdateObject object : objects) {
                if (object == null) {
                   continue;
                }
                InteractiveCardObject cardObject = object.toObject();
                if (cardObject != null) {
                    data.add(cardObject);
                }
            }
            // Called even when filtering has left the list empty.
            localDataSource.updateVersions2(data);
        }
    }

    /**
     * Request-object variant of `getCard`. It caches and reports statistics the same way as the id
     * variant, except that on failure the caller is notified before logging and reporting.
     */
    @Override
    public void getCard(CardRequestObject object, @Nullable final Callback<InteractiveCardObject> callback) {
        rpcDataSource.getCard(object, new Callback<InteractiveCardObject>() {

            @Override
            public void onSuccess(@Nullable InteractiveCardObject result) {
                if (result == null) {
                    Logger.d(TAG, "finish get rpc card, null");
                    DataCenterStatistics.getInstance().reportFailure("400", 1);
                } else {
                    if (localDataSource != null) {
                        localDataSource.insertData(Collections.nCopies(1, result));
                    }
                }
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                if (callback != null) {
                    callback.onFail(code, msg);
                }

                Logger.d(TAG, "getCard error:", code, ", msg:", msg);
                DataCenterStatistics.getInstance().reportFailure("400", 1);
            }
        });
    }

    /**
     * Plain pass-through. Results from this deprecated path are not written to local storage, and
     * no statistics are reported, unlike `getCardListV2`.
     */
    @Deprecated
    @Override
    public void getCardList(List<Long> ids, @Nullable Callback<List<InteractiveCardObject>> callback) {
        rpcDataSource.getCardList(ids, callback);
    }

    /**
     * Fetches several cards by request objects and inserts the whole returned list locally.
     */
    @Override
    public void getCardListV2(List<CardRequestObject> objects, @Nullable final Callback<List<InteractiveCardObject>> callback) {
        rpcDataSource.getCardListV2(objects, new Callback<List<InteractiveCardObject>>() {
            @Override
            public void onSuccess(@Nullable List<InteractiveCardObject> result) {
                if (result == null) {
                    Logger.d(TAG, "finish get rpc card, null");
                    DataCenterStatistics.getInstance().reportFailure("400", 1);
                } else {
                    if (localDataSource != null) {
                        // A non-null but empty list is still passed to `insertData` and counted as
                        // a success.
                        localDataSource.insertData(result);
                    }
                }
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                if (callback != null) {
                    callback.onFail(code, msg);
                }
                Logger.d(TAG, "getCard error:", code, ", msg:", msg);
                DataCenterStatistics.getInstance().reportFailure("400", 1);
            }
        });
    }

    /**
     * Lists the cards belonging to a user and caches `cardList` from the response.
     */
    @Override
    public void listMyInteractiveCards(long userId, @Nullable final Callback<InteractiveCardListObject> callback) {
        rpcDataSource.listMyInteractiveCards(userId, new Callback<InteractiveCardListObject>() {
            @Override
            public void onSuccess(@Nullable InteractiveCardListObject result) {
                // Failure is reported when any of three things is missing: the local source, the
                // response, or its card list. A plain empty result and a missing cache are counted
                // the same way.
                if (localDataSource == null || result == null || result.cardList == null) {
                    DataCenterStatistics.getInstance().reportFailure("400", 1);
                } else {
                    localDataSource.insertData(result.cardList); // 同步数据至本地数据存储中
                }
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                if (callback != null) {
                    callback.onFail(code, msg);
                }
                Logger.d(TAG, "listMyInteractiveCards error:", code, ", msg:", msg);
                DataCenterStatistics.getInstance().reportFailure("400", 1);
            }
        });
    }

    /**
     * Sends a user interaction to the server and only touches local storage when the server asks
     * for a sync update.
     */
    @Override
    public void sendInteractionRequest(UserInteractionObject object, @Nullable final Callback<InteractionResponseObject> callback) {
        rpcDataSource.sendInteractionRequest(object, new Callback<InteractionResponseObject>() {
            @Override
            public void onSuccess(@Nullable InteractionResponseObject result) {

                // Logs whether a sync update was requested, with a null response logged as false.
                Logger.d(TAG, "send interaction request success :", String.valueOf(result != null && result.isSyncUpdateData));
                if (result == null) {
                    DataCenterStatistics.getInstance().reportFailure("400", 1);
                } else if (result.isSyncUpdateData) {
                    if (result.interactiveCardObject == null) {
                        DataCenterStatistics.getInstance().reportFailure("400", 1);
                    } else {

                        Logger.d(TAG, "insert interaction request:", result.interactiveCardObject.toString());

                        if (localDataSource != null) {
                            // Uses `updateData`, not `insertData`, because the returned card
                            // replaces an existing local entry.
                            localDataSource.updateData(Collections.nCopies(1, result.interactiveCardObject));
                        }
                    }
                }

                // The caller gets the response in every success case, including a null one or one
                // whose card was missing.
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFail(String code, String msg) {

                Logger.d(TAG, "send interaction request error:", code, ", msg:", msg);
                if (callback != null) {
                    callback.onFail(code, msg);
                }
                DataCenterStatistics.getInstance().reportFailure("400", 1);
            }
        });
    }
}
