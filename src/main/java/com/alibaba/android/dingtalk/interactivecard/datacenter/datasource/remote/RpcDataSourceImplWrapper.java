/*
 * Fetches interactive cards by merging single-card requests into batch RPCs, and passes every
 * other call straight to RpcDataSourceImpl. The id path parks callbacks in pendingCallbacks. The
 * first one arms a 600 ms main-thread timer, and a full queue flushes early. Either way
 * executeBatchRequest takes the whole queue, sends one getCardList call and hands the result back
 * out per id. The CardRequestObject path gives each request to RpcCombineManager, whose combine
 * callback (set in the constructor) sends getCardListV2 and matches responses to requests by
 * cardInstanceId.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.remote;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.android.dingtalk.interactivecard.Callback;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractionResponseObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardListObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.UserInteractionObject;
import com.alibaba.android.dingtalkbase.utils.RpcCombineManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.CollectionUtils5;
import unnamed.DataCenterStatistics;
import unnamed.Logger;

public class RpcDataSourceImplWrapper implements IRpcDataSource {

    private static final String TAG = "RpcDataSourceImplWrapper";
    /**
     * 短时多次调用合并的时间间隔
     */
    static final long TIME_GAP_FETCH_CARD_INFO = 600;
    /**
     * 批量请求时传参上限
     */
    static final int MAX_REQUEST_COUNT = 16;

    /**
     * Callbacks waiting for the next batch, keyed by card instance id, each list in arrival order.
     * The map is also the lock for its own reads and writes, because the timer flush runs on the
     * main thread while enqueue and the early flush run on the caller's thread.
     */
    public final Map<Long, List<Callback<InteractiveCardObject>>> pendingCallbacks = new HashMap<>();

    /**
     * Bound to the main looper, so the delayed flush runs on the main thread whichever thread
     * enqueued.
     */
    @NonNull
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @NonNull
    public final RpcDataSourceImpl remoteDataSource;

    public RpcCombineManager<CardRequestObject, InteractiveCardObject> combineManager = new RpcCombineManager<>();

    public RpcDataSourceImplWrapper() {
        this.remoteDataSource = new RpcDataSourceImpl();
        // Whatever list of requests the combine manager gathers goes out as one getCardListV2
        // call, and the result comes back as a request-to-card map.
        this.combineManager.setCombineCallback(new RpcCombineManager.CombineCallback<CardRequestObject, InteractiveCardObject>() {
            @Override
            public void request(@NonNull List<CardRequestObject> requests, @NonNull final com.alibaba.wukong.Callback<Map<CardRequestObject, InteractiveCardObject>> callback) {
                RpcDataSourceImplWrapper.this.getCardListV2(requests, new Callback<List<InteractiveCardObject>>() {
                    @Override
                    public void onSuccess(List<InteractiveCardObject> icList) {
                        // A null or empty response resolves the whole batch with a null map rather
                        // than an exception.
                        if (CollectionUtils5.isEmpty(icList)) {
                            callback.onSuccess(null);
                            return;
                        }
                        // Requests are indexed by id. If two requests share an id, the later one
                        // overwrites, which matches CardRequestObject.equals comparing ids only.
                        Map<Long, CardRequestObject> requestMap = new HashMap<>();
                        for (CardRequestObject request : requests) {
                            if (request == null) {
                                continue;
                            }
                            requestMap.put(request.cardInstanceId, request);
                        }

                        Map<CardRequestObject, InteractiveCardObject> responseMap = new HashMap<>();
                        // Cards whose id was not requested are dropped, and a repeated id in the
                        // response keeps the last card. Example: requests for ids 1 and 2 with
                        // response [2, 3] give a map holding only request 2 mapped to card 2.
                        for (InteractiveCardObject icObj : icList) {
                            if (icObj == null) {
                                continue;
                            }
                            CardRequestObject request = requestMap.get(icObj.cardInstanceId);
                            if (request == null) {
                                continue;
                            }
                            responseMap.put(request, icObj);
                        }
                        callback.onSuccess(responseMap);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // The failure is forwarded with its code and message unchanged, converted
                        // to the wukong callback's onException.
                        callback.onException(code, msg);
                    }
                });
            }
        });
    }

    /**
     * 请求入队列，延迟后合并为批量请求
     */
    public final void enqueueCardRequest(long cardInstanceId, Callback<InteractiveCardObject> callback) {

        final int queueSize;
        synchronized (pendingCallbacks) {
            // The size is read before inserting, so 0 means this call opened a new batch. The size
            // counts distinct ids, so repeating a queued id does not grow it, yet once 15 ids are
            // queued even a repeat triggers the early flush.
            queueSize = pendingCallbacks.size();

            List<Callback<InteractiveCardObject>> callbacks = pendingCallbacks.get(cardInstanceId);
            if (callbacks == null) {
                callbacks = new ArrayList<>();
                pendingCallbacks.put(cardInstanceId, callbacks);
            }
            callbacks.add(callback);
        }

        // Only the call that opens a batch arms the timer; later calls ride on it. Example: ids 7,
        // 8, 7 within 600 ms give one request for [7, 8], and id 7 gets two callbacks.
        if (queueSize == 0) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    flushQueue(RpcDataSourceImplWrapper.this);
                }
            }, TIME_GAP_FETCH_CARD_INFO);
        } else if (queueSize >= MAX_REQUEST_COUNT - 1) {
            // Flushes at once on the caller's thread. The 16th distinct id sees a size of 15, so a
            // batch flushed this way holds 16 ids. The armed timer still fires later and finds the
            // queue either empty or newly filled.
            executeBatchRequest();
        }
    }

    @WorkerThread
    public final void executeBatchRequest() {
        final Map<Long, List<Callback<InteractiveCardObject>>> requests;
        // The queue is copied and cleared under the lock, so calls that arrive during the RPC
        // start a fresh batch and no callback is served twice. Callbacks run outside the lock.
        synchronized (pendingCallbacks) {
            // An empty queue is expected when the timer of a batch that was already flushed early
            // fires.
            if (pendingCallbacks.isEmpty()) {
                Logger.d(TAG, "queue is empty.");
                return;
            }
            requests = new HashMap<>(pendingCallbacks);
            pendingCallbacks.clear();
        }

        final Set<Long> keys = requests.keySet();
        // Records the number of distinct ids sent, not the number of callbacks.
        DataCenterStatistics.getInstance().recordBatchSize(keys.size());
        Logger.d(TAG, "real rpc request param:", keys.toString());

        getCardList(new ArrayList<Long>(keys), new Callback<List<InteractiveCardObject>>() {
            @Override
            public void onSuccess(List<InteractiveCardObject> icList) {

                Logger.d(TAG, "real rpc success:", keys.toString());
                // Every callback for an id receives the same object. Ids absent from icList receive
                // null.
                Set<Long> delivered = new HashSet<>();
                // A repeated id in icList runs that id's callbacks once per occurrence.
                for (InteractiveCardObject data : icList) {
                    if (data == null) {
                        continue;
                    }
                    List<Callback<InteractiveCardObject>> callbackList = requests.get(data.cardInstanceId);
                    if (callbackList == null) {
                        continue;
                    }
                    delivered.add(data.cardInstanceId);
                    for (Callback<InteractiveCardObject> callback : callbackList) {
                        if (callback == null) {
                            continue;
                        }
                        callback.onSuccess(data);
                    }
                }
                for (Map.Entry<Long, List<Callback<InteractiveCardObject>>> entry : requests.entrySet()) {
                    if (delivered.contains(entry.getKey()) || entry.getValue() == null) {
                        continue;
                    }
                    for (Callback<InteractiveCardObject> callback : entry.getValue()) {
                        if (callback == null) {
                            continue;
                        }
                        callback.onSuccess(null);
                    }
                }
            }

            @Override
            public void onFail(String code, String msg) {
                Logger.d(TAG, "real rpc fail, code:", code, ", reason:", msg, ", list:", keys.toString());
                // A failed RPC fails every waiting callback of every id in this batch with the
                // same code and message.
                for (List<Callback<InteractiveCardObject>> callbackList : requests.values()) {
                    if (callbackList == null) {
                        continue;
                    }
                    for (Callback<InteractiveCardObject> callback : callbackList) {
                        if (callback == null) {
                            continue;
                        }
                        callback.onFail(code, msg);
                    }
                }
            }
        });
    }

    /**
     * 冲刷队列
     */
    public static void flushQueue(RpcDataSourceImplWrapper wrapper) {
        // Used by the timer runnable; it only runs executeBatchRequest on the given wrapper.
        wrapper.executeBatchRequest();
    }

    @Deprecated
    @Override
    public void getCard(long cardInstanceId, Callback<InteractiveCardObject> callback) {
        Logger.d(TAG, "add card request to queue, id:", String.valueOf(cardInstanceId));
        // The callback is not answered here; it runs when the batch holding this id returns.
        enqueueCardRequest(cardInstanceId, callback);
    }

    @Override
    public void getCard(CardRequestObject param, final Callback<InteractiveCardObject> listener) {
        // A null request returns at once, and the listener is never called.
        if (param == null) {
            return;
        }

        Logger.d(TAG, "add card request v2 to queue, card:", param.toString());
        // Success and failure map across one to one; progress updates are discarded.
        this.combineManager.addRequest(param, new com.alibaba.wukong.Callback<InteractiveCardObject>() {
            @Override
            public void onSuccess(InteractiveCardObject data) {
                if (listener != null) {
                    listener.onSuccess(data);
                }
            }

            @Override
            public void onException(String code, String reason) {
                if (listener != null) {
                    listener.onFail(code, reason);
                }
            }

            @Override
            public void onProgress(InteractiveCardObject data, int progress) {
            }
        });
    }

    @Deprecated
    @Override
    public void getCardList(List<Long> cardInstanceIds, Callback<List<InteractiveCardObject>> callback) {
        // A direct, unbatched call; executeBatchRequest uses it to send the merged id list.
        this.remoteDataSource.getCardList(cardInstanceIds, callback);
    }

    @Override
    public void getCardListV2(List<CardRequestObject> params, Callback<List<InteractiveCardObject>> callback) {
        // Also unbatched; the combine callback uses it to send each merged request list.
        this.remoteDataSource.getCardListV2(params, callback);
    }

    @Override
    public void listMyInteractiveCards(long cardBoxId, Callback<InteractiveCardListObject> callback) {
        this.remoteDataSource.listMyInteractiveCards(cardBoxId, callback);
    }

    @Override
    public void sendInteractionRequest(UserInteractionObject object, Callback<InteractionResponseObject> callback) {
        this.remoteDataSource.sendInteractionRequest(object, callback);
    }
}
