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

        /** The shared worker (the anchor's live's). */
        public static IHolmesWorker get() {
            return Instances.get();
        }

        public static IHolmesWorker getInstance() {
            return Instances.get();
        }

        public static void release() {
            Instances.release();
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

    /** Records a performance point of the live (its number). */
    default void reportPerformanceEvent(int event) {
        onEvent("performance", String.valueOf(event), null);
    }

    /** Puts a param that every later event carries. */
    default void putExtraParams(String module, String key, String value) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put(key, value);
        onEvent(module, "extra", params);
    }

    /** The shared worker. */
    final class Holder {
        private Holder() {
        }

        public static IHolmesWorker getInstance() {
            return Instances.get();
        }

        public static IHolmesWorker get() {
            return Instances.get();
        }
    }

    /** The shared worker. */
    final class Provider {
        private Provider() {
        }

        public static IHolmesWorker get() {
            return Instances.get();
        }
    }
}
