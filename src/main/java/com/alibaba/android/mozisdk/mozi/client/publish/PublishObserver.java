package com.alibaba.android.mozisdk.mozi.client.publish;

/** Hears a publisher's channels start, succeed, fail and stop. */
public interface PublishObserver {
    void onPublishStart(String type);

    void onPublishStop(String type);

    void onPublishFailed(String type);

    void onPublishSuccess(String type);
}
