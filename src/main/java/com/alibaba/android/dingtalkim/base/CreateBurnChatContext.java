package com.alibaba.android.dingtalkim.base;

/** A secret (burn-after-reading) chat being created, and who hears how it ends. */
public class CreateBurnChatContext {
    /** Told whether the secret chat was created. */
    public interface Listener {
        void onSuccess();

        void onException(String errorCode, String errorMessage);
    }

    /** Told of the secret chat that was created. */
    public interface ListenerV2 {
    }
}
