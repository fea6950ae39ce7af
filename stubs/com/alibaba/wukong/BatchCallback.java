// Stand-in for the IM SDK (outside code): a callback that gathers a fixed number of answers and
// then answers once with all of them; the first failure answers at once, and later answers are dropped.
package com.alibaba.wukong;

import java.util.ArrayList;
import java.util.List;

public class BatchCallback<T> implements Callback<T> {
    private final int expected;
    private final Callback<List<T>> callback;
    private final List<T> results = new ArrayList<>();
    private boolean done;

    public BatchCallback(int expected, Callback<List<T>> callback) {
        this.expected = expected;
        this.callback = callback;
        if (expected <= 0) {
            finish();
        }
    }

    @Override
    public synchronized void onSuccess(T result) {
        if (done) {
            return;
        }
        results.add(result);
        if (results.size() >= expected) {
            finish();
        }
    }

    @Override
    public synchronized void onException(String code, String reason) {
        if (done) {
            return;
        }
        done = true;
        if (callback != null) {
            callback.onException(code, reason);
        }
    }

    @Override
    public void onProgress(T data, int progress) {
    }

    private void finish() {
        done = true;
        if (callback != null) {
            callback.onSuccess(new ArrayList<>(results));
        }
    }
}
