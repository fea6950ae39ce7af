package com.alibaba.android.dingtalk.live.business.holmes;

/** Holds a session's worker until the session lets it go. */
public class HolmesWorkerHolder {
    private IHolmesWorker worker;

    public HolmesWorkerHolder(IHolmesWorker worker) {
        this.worker = worker;
    }

    public IHolmesWorker get() {
        return worker;
    }

    public void release() {
        if (worker != null) {
            IHolmesWorker.Instances.release();
            worker = null;
        }
    }
}
