/*
 * Batches requests on the main thread. Every addRequest before the next main-looper pass joins one
 * pending map, and a single posted flush sends all distinct keys through the CombineCallback in
 * one call. The combined answer is then split back, so each waiting callback gets the value for
 * its own key, or every callback gets the shared failure.
 */
package com.alibaba.android.dingtalkbase.utils;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.wukong.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gathers the requests made within one pass of the main thread into one call: each request's
 * callback gets its own answer from the combined result (or the combined failure).
 */
public class RpcCombineManager<K, V> {
    /** Makes the combined call. */
    public interface CombineCallback<K, V> {
        void request(List<K> requests, Callback<Map<K, V>> callback);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Requests for the same key share one entry; each caller's callback is appended to that key's
     * list.
     */
    private final Map<K, List<Callback<V>>> pending = new HashMap<>();
    private CombineCallback<K, V> combineCallback;
    private boolean scheduled;

    public void setCombineCallback(CombineCallback<K, V> callback) {
        combineCallback = callback;
    }

    public synchronized void addRequest(K request, Callback<V> callback) {
        List<Callback<V>> callbacks = pending.get(request);
        if (callbacks == null) {
            callbacks = new ArrayList<>();
            pending.put(request, callbacks);
        }
        callbacks.add(callback);
        // One posted flush per batch. Example: A with c1, B with c2, then A with c3 send [A, B]
        // once, and both c1 and c3 get the value for A.
        if (!scheduled) {
            scheduled = true;
            handler.post(this::flush);
        }
    }

    private void flush() {
        final Map<K, List<Callback<V>>> batch;
        synchronized (this) {
            // Copying and clearing under the lock lets new requests start a fresh batch while this
            // one is in flight.
            batch = new HashMap<>(pending);
            pending.clear();
            scheduled = false;
        }
        // Without a combine callback, the batch is discarded and its callbacks are never called.
        if (batch.isEmpty() || combineCallback == null) {
            return;
        }
        combineCallback.request(new ArrayList<>(batch.keySet()), new Callback<Map<K, V>>() {
            @Override
            public void onSuccess(Map<K, V> result) {
                for (Map.Entry<K, List<Callback<V>>> entry : batch.entrySet()) {
                    // A null result or a missing key reaches that key's callbacks as
                    // onSuccess(null).
                    V value = result == null ? null : result.get(entry.getKey());
                    for (Callback<V> callback : entry.getValue()) {
                        if (callback != null) {
                            callback.onSuccess(value);
                        }
                    }
                }
            }

            @Override
            public void onException(String code, String reason) {
                for (List<Callback<V>> callbacks : batch.values()) {
                    for (Callback<V> callback : callbacks) {
                        if (callback != null) {
                            callback.onException(code, reason);
                        }
                    }
                }
            }

            @Override
            public void onProgress(Map<K, V> data, int progress) {
            }
        });
    }
}
