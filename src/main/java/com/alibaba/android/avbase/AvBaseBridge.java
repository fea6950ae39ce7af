package com.alibaba.android.avbase;

/** The audio-video base's bridge to the app: the factory that the app installs at start. */
public final class AvBaseBridge {
    /** Makes what the audio-video base asks of the app. */
    public interface Factory {
    }

    private static Factory factory;

    private AvBaseBridge() {
    }

    public static void setFactory(Factory bridgeFactory) {
        factory = bridgeFactory;
    }

    public static Factory getFactory() {
        return factory;
    }
}
