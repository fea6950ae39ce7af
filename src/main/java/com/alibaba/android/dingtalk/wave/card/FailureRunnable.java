/*
 * Runs when an interaction request fails. It writes status "failed" through the helper, cancels
 * the loading toast if one was shown, and reports the card id to onError when a callback exists.
 */
package com.alibaba.android.dingtalk.wave.card;

public class FailureRunnable implements Runnable {
    public final RequestCallback2 outer;

    public FailureRunnable(RequestCallback2 outer) {
        this.outer = outer;
    }

    @Override // java.lang.Runnable
    public void run() {
        SendRequestHelper.updateStatus(this.outer.helper, "failed");
        if (SendRequestHelper.getToast(this.outer.helper) != null) {
            SendRequestHelper.getToast(this.outer.helper).cancel();
        }
        if (this.outer.callback != null) {
            this.outer.callback.onError(SendRequestHelper.getCardId(this.outer.helper));
        }
    }
}
