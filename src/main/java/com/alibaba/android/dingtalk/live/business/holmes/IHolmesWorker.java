package com.alibaba.android.dingtalk.live.business.holmes;

import java.util.Map;

import unnamed.HolmesServerConfig;

/** Records a live's play-flow events (holmes, the play quality log) for upload. */
public interface IHolmesWorker {
    void onEvent(String module, String event, Map<String, String> params);

    void updateServerConfig(HolmesServerConfig config);

    /** Makes workers. */
    final class Factory {
        private Factory() {
        }

        public static IHolmesWorker create() {
            return new BaseHolmesWorker();
        }
    }

    /** The worker shared by the live being watched. */
    final class Instances {
        private static IHolmesWorker instance;

        private Instances() {
        }

        public static synchronized IHolmesWorker get() {
            if (instance == null) {
                instance = Factory.create();
            }
            return instance;
        }

        public static synchronized void release() {
            instance = null;
        }
    }
}
