/*
 * Serves card dynamic data from a cached data source and fetches keys it lacks from the server. A
 * lookup that returns nothing is repeated on a worker thread. The result is posted back to the
 * main-looper handler, which either notifies the listener or queues a server query for a key not
 * already waiting or loaded. Query and update requests fill separate queues. Each queue is flushed
 * as one batched call 500 ms after its last enqueue. Server results are matched to requests by
 * unique key, stored in the data source on a worker thread, and reported to the listener on the
 * main thread, while requestStates tracks each key's query progress so repeated misses do not
 * queue duplicate queries.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.local;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.DwIcRuntimeContextModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveDynamicDataReqModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.ActivityUtils;
import unnamed.CachingDynamicDataSource;
import unnamed.CardDynamicData2;
import unnamed.CardKeyUtils;
import unnamed.CollectionUtils6;
import unnamed.DynamicDataDao;
import unnamed.InteractiveCardApi;
import unnamed.Logger;

public class DynamicDataSourceRepository {
    /**
     * Receives each key whose data became available, with that request's space context and the
     * card instance id; every call shown here comes from a task posted to handler.
     */
    public DynamicDataChangeListener listener;
    public IDynamicDataSource dataSource;
    /**
     * Bound to the main looper; result handling, listener calls, queue flushes and the
     * requestStates cleanup in clearDatabase all run through it.
     */
    public Handler handler;

    /**
     * Per-key progress of server queries, using the STATE_ constants; a missing entry is treated
     * like STATE_IDLE. Only handlerDBResult adds keys, the listeners only overwrite keys already
     * present, and clearDatabase removes keys in STATE_DATA.
     */
    public Map<String, Integer> requestStates = new HashMap<>();
    /**
     * IDLE and EMPTY let handlerDBResult queue a new server query for the key; WAITING (query
     * queued or sent) and DATA (server answered with data) stop it.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_WAITING = 1;
    private static final int STATE_EMPTY = 2;
    private static final int STATE_DATA = 3;

    /**
     * Query requests collect here until flushQueryRunnable sends them as one batch and clears the
     * list; updateRequests works the same way with flushUpdateRunnable.
     */
    public ArrayList<PendingRequest> queryRequests = new ArrayList<>();
    public ArrayList<PendingRequest> updateRequests = new ArrayList<>();
    public boolean debugEnabled;

    /**
     * Linear scan returning the first entry whose unique key equals key, or null when none does;
     * if the response holds one key twice, only the first is used.
     */
    public final CardDynamicData2 findCardByKey(List<CardDynamicData2> list, @NonNull String key) {
        for (CardDynamicData2 object : list) {
            if (key.equals(object.getUniqueKey())) {
                return object;
            }
        }
        return null;
    }

    /**
     * Returns the space context of the first request whose uniqId equals key; null when no request
     * matches or that request has no runtime context.
     */
    public final Map<String, String> findSpaceContext(List<PendingRequest> requests, @NonNull String key) {
        for (PendingRequest request : requests) {
            if (key.equals(request.getModel().uniqId)) {
                return request.getModel().dwRuntimeContext == null ? null : request.getModel().dwRuntimeContext.spaceContext;
            }
        }
        return null;
    }

    /**
     * One queued server request. version and sentTime are copied onto the matching server result
     * before it is stored.
     */
    public static class PendingRequest {
        public InteractiveDynamicDataReqModel model;
        public long version;
        /**
         * Set by markRequestTime from SystemClock.elapsedRealtime, so it counts milliseconds since
         * boot and ignores wall-clock changes; stays 0 until the batch is sent.
         */
        public long sentTime;

        public InteractiveDynamicDataReqModel getModel() {
            return this.model;
        }

        public long getSentTime() {
            return this.sentTime;
        }

        public void setModel(InteractiveDynamicDataReqModel model) {
            this.model = model;
        }

        public void setSentTime(long sentTime) {
            this.sentTime = sentTime;
        }

        public long getVersion() {
            return version;
        }

        public void setVersion(long version) {
            this.version = version;
        }
    }

    public interface DynamicDataChangeListener {
        void onDynamicDataChange(String key, Map<String,String> context, long cardInstanceId);
    }

    /**
     * Each repository owns its own caching data source, and its handler targets the main looper
     * whatever thread constructs it.
     */
    public DynamicDataSourceRepository(DynamicDataChangeListener listener) {
        this.listener = listener;
        dataSource = new CachingDynamicDataSource(new DynamicDataDao());
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Looks up the card's dynamic data by its unique key; on a miss, starts an
     * asynchronous database lookup and returns null.
     */

    public CardDynamicData2 queryMemory(InteractiveCardObject object, CardRequestObject request) {
        String key = CardKeyUtils.buildKey(object, request);
        if (debugEnabled) {
            Log.e("DynamicDataSource", "queryMemory: key = " + key);
        }
        return getCardDynamicData(key, object, request);
    }

    /**
     * Plain delegation: a miss here returns null with no asynchronous retry and no server request,
     * unlike queryMemory.
     */
    public CardDynamicData2 queryByKey(String key) {
        return dataSource.queryByUniqueKey(key);
    }

    public CardDynamicData2 queryMemoryByKey(String key) {
        return dataSource.queryMemoryByUniqueKey(key);
    }

    public void setDebugEnabled(boolean debugEnable) {
        this.debugEnabled = debugEnable;
    }

    /**
     * Synchronous first lookup. On a miss, queryDbAsync repeats the lookup off the main thread and
     * the caller gets null; it learns of the data only through the listener, if at all.
     */
    public final CardDynamicData2 getCardDynamicData(String key, InteractiveCardObject object, CardRequestObject request) {
        CardDynamicData2 dynamicDataObject = dataSource.queryByUniqueKey(key);
        if (debugEnabled) {
            Log.e("DynamicDataSource", "getCardDynamicDataObject: dynamicDataObject = " + dynamicDataObject);
        }
        if (dynamicDataObject != null) {
            return dynamicDataObject;
        } else {
            queryDbAsync(key, object, request);
            return null;
        }
    }

    /**
     * Worker-thread half of the asynchronous lookup: queries the data source, then hands the
     * result, even a null one, back to the main thread.
     */
    private class QueryDbTask implements Runnable {
        final String key;
        final InteractiveCardObject cardObject;
        final CardRequestObject request;

        @Override
        public void run() {
            CardDynamicData2 cardDynamicDataObject = dataSource.queryByUniqueKey(key);
            if (debugEnabled) {
                Log.e("DynamicDataSource", "asyncGetCardDynamicDataObjectFormDB run: cardDynamicDataObject = " + cardDynamicDataObject);
            }
            // Posting makes handlerDBResult run on the main thread rather than on this worker.
            handler.post(new QueryDbResultPoster(cardDynamicDataObject));
        }

        private class QueryDbResultPoster implements Runnable {
            final CardDynamicData2 dbResult;

            @Override
            public void run() {
                handlerDBResult(key, dbResult, cardObject, request);
            }

            QueryDbResultPoster(CardDynamicData2 dbResult) {
                this.dbResult = dbResult;
            }
        }

        QueryDbTask(String key, InteractiveCardObject cardObject, CardRequestObject request) {
            this.key = key;
            this.cardObject = cardObject;
            this.request = request;
        }
    }

    /**
     * Starts a new thread per call, so lookups for different keys run in parallel with no ordering
     * among their results.
     */
    public final void queryDbAsync(String key, InteractiveCardObject parent, CardRequestObject request) {
        ActivityUtils.newThread("DynamicDataSource").start(new QueryDbTask(key, parent, request));
    }

    /**
     * A found result only notifies the listener. A miss queues a server query only when the key is
     * unknown, IDLE or EMPTY. Example: two cards sharing a key both miss; the first result moves
     * the key to WAITING and queues a query, and the second sees WAITING and returns without
     * queuing.
     */
    public final void handlerDBResult(String key, CardDynamicData2 dynamicDataObject, InteractiveCardObject parent, CardRequestObject request) {
        if (dynamicDataObject != null) {
            listener.onDynamicDataChange(key, request.context, parent.cardInstanceId);
            return;
        }
        Integer state = requestStates.get(key);
        if (debugEnabled) {
            Log.e("DynamicDataSource", "handlerDBResult: state = " + state);
        }
        // An unknown key is recorded as IDLE so the check below treats it like a key never
        // queried.
        if (state == null) {
            state = STATE_IDLE;
            requestStates.put(key, state);
        }
        // EMPTY passes so a key whose last query came back without it, or failed, can be asked for
        // again. DATA does not pass, so a key that got server data sends nothing on a later miss
        // until clearDatabase drops its state.
        if (state == STATE_IDLE || state == STATE_EMPTY) {
            requestStates.put(key, STATE_WAITING);
            enqueueQuery(key, parent.cardInstanceId, parent.version, request);
        }
    }

    /**
     * Queues a refresh whatever requestStates holds; the model gets firstTime false, and results
     * go through UpdateListener, which leaves requestStates unchanged.
     */
    public void enqueueUpdate(String key, long cardInstanceId, long version, CardRequestObject request) {
        if (debugEnabled) {
            Log.e("DynamicDataSource", "updateCardDynamicDataObjectForRemote: key = " + key + ",cardId = " + cardInstanceId);
        }
        PendingRequest pendingRequest = createPendingRequest(key, cardInstanceId, version, request, false);
        updateRequests.add(pendingRequest);
        scheduleUpdateFlush();
    }

    /**
     * Callers shown here set the key to WAITING first (see handlerDBResult); the model gets
     * firstTime true.
     */
    public final void enqueueQuery(String key, long cardInstanceId, long version, CardRequestObject request) {
        if (debugEnabled) {
            Log.e("DynamicDataSource", "getCardDynamicDataObjectFormRemote: key = " + key + ",cardId = " + cardInstanceId + ",version = " + version);
        }
        PendingRequest pendingRequest = createPendingRequest(key, cardInstanceId, version, request, true);
        queryRequests.add(pendingRequest);
        scheduleQueryFlush();
    }

    /**
     * Builds the server request: uniqId is the key, firstTime carries fromDb, and the runtime
     * context copies the card instance id plus the request's space fields. The version is kept on
     * the PendingRequest, not put in the model.
     */
    public final PendingRequest createPendingRequest(String key, long cardInstanceId, long version, CardRequestObject request, boolean fromDb) {
        InteractiveDynamicDataReqModel model = new InteractiveDynamicDataReqModel();
        model.uniqId = key;
        model.firstTime = fromDb;
        DwIcRuntimeContextModel contextModel = new DwIcRuntimeContextModel();
        contextModel.cardInstanceId = cardInstanceId;
        contextModel.spaceContext = request.spaceContext;
        contextModel.spaceTypeCode = request.spaceTypeCode;
        contextModel.orgId = request.orgId;
        contextModel.spaceId = request.spaceId;
        model.dwRuntimeContext = contextModel;
        PendingRequest pendingRequest = new PendingRequest();
        pendingRequest.setModel(model);
        pendingRequest.setVersion(version);
        return pendingRequest;
    }

    /**
     * Handles the batched query response for the snapshot it was created with.
     */
    private class GetListener implements ApiEventListener<List<CardDynamicData2>> {
        final List<PendingRequest> requests;

        @Override
        public void onDataReceived(List<CardDynamicData2> from) {
            // Every requested key with a state first drops to EMPTY, so keys the server leaves out
            // can be queried again; keys that are answered are raised to DATA below.
            for (PendingRequest pendingRequest : requests) {
                String uniqueKey = pendingRequest.getModel().uniqId;
                Integer state = requestStates.get(uniqueKey);
                if (state != null) {
                    requestStates.put(uniqueKey, STATE_EMPTY);
                }
            }
            // When the response is empty, all requested keys stay EMPTY and nothing is stored or
            // notified.
            if (CollectionUtils6.isEmpty(from)) {
                Logger.d("DynamicDataSource", "getDataRequest result null");
                if (debugEnabled) {
                    Log.e("DynamicDataSource", "innerGetDataRequest onDataReceived: isEmpty");
                }
                return;
            }
            Logger.d("DynamicDataSource", "getDataRequest result size = " + from.size());
            if (debugEnabled) {
                Log.e("DynamicDataSource", "innerGetDataRequest onDataReceived: size = " + from.size());
            }
            List<CardDynamicData2> validList = new ArrayList<>();
            // Iterates the requests, not the response, so entries for keys never asked for are
            // ignored; a key requested twice adds the same object twice.
            for (PendingRequest pendingRequest : requests) {
                CardDynamicData2 object = findCardByKey(from, pendingRequest.getModel().uniqId);
                if (object == null) {
                    continue;
                }
                // Stamps the record with the version and send time of the request that produced
                // it.
                object.setVersion(pendingRequest.getVersion());
                object.setRequestTime(pendingRequest.getSentTime());
                validList.add(object);
                if (debugEnabled) {
                    Log.e("DynamicDataSource", "innerGetDataRequest onDataReceived: object = " + object);
                }
            }
            if (debugEnabled) {
                Log.e("DynamicDataSource", "innerGetDataRequest onDataReceived: validList size = " + validList.size());
            }
            // Only keys found in the response reach DATA; keys without a state, such as ones
            // removed by clearDatabase meanwhile, are not re-added.
            for (CardDynamicData2 object : validList) {
                String uniqueKey = object.getUniqueKey();
                Integer state = requestStates.get(uniqueKey);
                if (state != null) {
                    requestStates.put(uniqueKey, STATE_DATA);
                }
            }
            if (validList.size() == 0) {
                return;
            }

            // Storing runs on a new thread; notification follows on the main thread only after the
            // merge call returns.
            ActivityUtils.newThread("DynamicDataSource").start(new GetMergeTask(validList));
        }

        @Override
        public void onProgress(Object data, int progress) {

        }

        /**
         * On failure nothing is stored or notified; each requested key that has a state goes to
         * EMPTY so the next miss queries it again.
         */
        @Override
        public void onException(String code, String reason) {
            if (debugEnabled) {
                Log.e("DynamicDataSource", "innerGetDataRequest exception s = " + code + ",s1 = " + reason);
            }
            Logger.d("DynamicDataSource", "innerGetDataRequest exception s = " + code + ",s1 = " + reason);
            for (PendingRequest pendingRequest : requests) {
                String uniqueKey = pendingRequest.getModel().uniqId;
                if (debugEnabled) {
                    Log.e("DynamicDataSource", "onException: uniqueKey = " + uniqueKey);
                }
                Integer state = requestStates.get(uniqueKey);
                if (state != null) {
                    requestStates.put(uniqueKey, STATE_EMPTY);
                }
            }
        }

        /**
         * merge task
         */

        private class GetMergeTask implements Runnable {
            /**
             * Entries matched to requests, already stamped with version and request time.
             */
            final List<CardDynamicData2> validList;

            @Override
            public void run() {
                // A count that differs from the list size is only logged; the listener is notified
                // for every entry either way.
                long count = dataSource.bulkMergeCardDynamicData(validList);
                if (debugEnabled) {
                    Log.e("DynamicDataSource", "innerGetDataRequest run: db count = " + count);
                }
                if (count != validList.size()) {
                    Logger.d("DynamicDataSource", "innerGetDataRequest merge count = " + count + ",size = " + validList.size());
                }
                handler.post(new GetNotifyTask());
            }

            /**
             * notifies the listener on the main thread
             */

            private class GetNotifyTask implements Runnable {

                @Override
                public void run() {
                    for (CardDynamicData2 object : validList) {
                        // Each notified key carries the space context of its own request, found in
                        // the same snapshot.
                        Map<String,String> context = findSpaceContext(requests, object.getUniqueKey());
                        listener.onDynamicDataChange(object.getUniqueKey(), context, object.getCardInstanceId());
                    }
                }
            }

            GetMergeTask(List<CardDynamicData2> list) {
                this.validList = list;
            }
        }

        GetListener(List<PendingRequest> list) {
            this.requests = list;
        }
    }

    /**
     * Follows GetListener for update batches, except that requestStates is never touched and rows
     * are written with update instead of a bulk merge.
     */
    private class UpdateListener implements ApiEventListener<List<CardDynamicData2>> {

        final List<PendingRequest> requests;

        @Override
        public void onDataReceived(List<CardDynamicData2> from) {
            // An empty response stores and notifies nothing.
            if (CollectionUtils6.isEmpty(from)) {
                if (debugEnabled) {
                    Log.e("DynamicDataSource", "innerUpdateDataRequest onDataReceived: null");
                }
                Logger.d("DynamicDataSource", "updateDataRequest result null");
                return;
            }
            if (debugEnabled) {
                Log.e("DynamicDataSource", "innerUpdateDataRequest onDataReceived: size = " + from.size());
            }
            Logger.d("DynamicDataSource", "updateDataRequest result size = " + from.size());
            List<CardDynamicData2> validList = new ArrayList<>();
            for (PendingRequest pendingRequest : requests) {
                CardDynamicData2 object = findCardByKey(from, pendingRequest.getModel().uniqId);
                if (object == null) {
                    continue;
                }
                object.setVersion(pendingRequest.getVersion());
                object.setRequestTime(pendingRequest.getSentTime());
                validList.add(object);
                if (debugEnabled) {
                    Log.e("DynamicDataSource", "innerUpdateDataRequest onDataReceived: object = " + object);
                }
            }
            if (debugEnabled) {
                Log.e("DynamicDataSource", "innerUpdateDataRequest onDataReceived: validList size = " + validList.size());
            }
            ActivityUtils.newThread("DynamicDataSource").start(new UpdateMergeTask(validList));
        }

        @Override
        public void onProgress(Object data, int progress) {

        }

        /**
         * Failures are only logged; the pending updates are not queued again.
         */
        @Override
        public void onException(String code, String reason) {
            if (debugEnabled) {
                Log.e("DynamicDataSource", "innerGetDataRequest exception s = " + code + ",s1 = " + reason);
            }
            Logger.d("DynamicDataSource", "innerUpdateDataRequest exception s = " + code + ",s1 = " + reason);
        }

        private class UpdateMergeTask implements Runnable {

            final List<CardDynamicData2> validList;

            private class UpdateNotifyTask implements Runnable {

                @Override
                public void run() {
                    for (CardDynamicData2 object : validList) {
                        Map<String,String> context = findSpaceContext(requests, object.getUniqueKey());
                        listener.onDynamicDataChange(object.getUniqueKey(), context, object.getCardInstanceId());
                    }
                }
            }

            @Override
            public void run() {
                // A count that differs from the list size is only logged before the notify task is
                // posted.
                long count = dataSource.update(validList);
                if (debugEnabled) {
                    Log.e("DynamicDataSource", "innerUpdateDataRequest run: update count = " + count);
                }
                if (count != validList.size()) {
                    Logger.d("DynamicDataSource", "innerUpdateDataRequest update count = " + count + ",size = " + validList.size());
                }
                handler.post(new UpdateNotifyTask());
            }

            UpdateMergeTask(List<CardDynamicData2> list) {
                this.validList = list;
            }
        }

        UpdateListener(List<PendingRequest> list) {
            this.requests = list;
        }
    }

    /**
     * Runs on the main looper after the debounce delay; sendGetRequests works on a copy, so
     * clearing the queue afterwards leaves the listener's list intact.
     */
    public Runnable flushQueryRunnable = new Runnable() {
        @Override
        public void run() {
            sendGetRequests(queryRequests);
            queryRequests.clear();
        }
    };

    /**
     * Same pattern as flushQueryRunnable, for the update queue.
     */
    public Runnable flushUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            sendUpdateRequests(updateRequests);
            updateRequests.clear();
        }
    };

    /**
     * Stamps each request with the current elapsedRealtime just before its batch is sent.
     */
    public final void markRequestTime(List<PendingRequest> list) {
        for (PendingRequest request : list) {
            request.setSentTime(SystemClock.elapsedRealtime());
        }
    }

    /**
     * Keeps request order, one model per pending request, so the batch sent lines up with the
     * snapshot.
     */
    public final List<InteractiveDynamicDataReqModel> toReqModels(List<PendingRequest> list) {
        List<InteractiveDynamicDataReqModel> reqModels = new ArrayList<>(list.size());
        for (PendingRequest request : list) {
            reqModels.add(request.getModel());
        }
        return reqModels;
    }

    public final void sendGetRequests(ArrayList<PendingRequest> list) {
        // The copy fixes which requests this batch covers; the listener matches the response
        // against it even after the queue is cleared or refilled.
        List<PendingRequest> snapshot = new ArrayList<>(list);
        markRequestTime(snapshot);
        if (debugEnabled) {
            Log.e("DynamicDataSource", "innerGetDataRequest: size = " + snapshot.size());
        }
        Logger.d("DynamicDataSource", "getDataRequest size = " + snapshot.size());
        // One server call carries the whole batch; GetListener handles its response.
        InteractiveCardApi.getCardDynamicData(toReqModels(snapshot), new GetListener(snapshot));
    }

    public final void sendUpdateRequests(ArrayList<PendingRequest> list) {
        List<PendingRequest> snapshot = new ArrayList<>(list);
        markRequestTime(snapshot);
        if (debugEnabled) {
            Log.e("DynamicDataSource", "innerUpdateDataRequest: size = " + snapshot.size());
        }
        Logger.d("DynamicDataSource", "updateDataRequest size = " + snapshot.size());
        // Updates use the same API call as queries; only the firstTime flag in each model and the
        // listener differ.
        InteractiveCardApi.getCardDynamicData(toReqModels(snapshot), new UpdateListener(snapshot));
    }

    /**
     * Debounce: each enqueue cancels the pending flush and restarts a 500 ms timer. Example:
     * queries at 0, 200 and 400 ms produce one call at 900 ms carrying all three, and enqueues
     * that keep coming less than 500 ms apart keep delaying the send.
     */
    public final void scheduleQueryFlush() {
        handler.removeCallbacks(flushQueryRunnable);
        handler.postDelayed(flushQueryRunnable, 500L);
    }

    /**
     * Same 500 ms debounce for the update queue, with a timer independent of the query one.
     */
    public final void scheduleUpdateFlush() {
        handler.removeCallbacks(flushUpdateRunnable);
        handler.postDelayed(flushUpdateRunnable, 500L);
    }

    /**
     * Runs on a new thread. The pending queues are left as they are; once the wipe is done, keys in
     * DATA are dropped from requestStates on the main thread so they can be queried again.
     */
    public void clearDatabase(final boolean clearMemoryIfNeeded) {
        ActivityUtils.newThread("DynamicDataSource").start(new Runnable() {
            @Override
            public void run() {
                // The delete runs off the main thread; requestStates is cleaned only after it
                // returns.
                dataSource.deleteAll(clearMemoryIfNeeded);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // WAITING and EMPTY keys are kept: EMPTY keys can already be queried
                        // again, and WAITING keys still have a request queued or in flight.
                        Iterator<Map.Entry<String, Integer>> it = requestStates.entrySet().iterator();
                        while (it.hasNext()) {
                            Integer state = it.next().getValue();
                            if (state != null && state == STATE_DATA) {
                                it.remove();
                            }
                        }
                    }
                });
            }
        });
    }
}
