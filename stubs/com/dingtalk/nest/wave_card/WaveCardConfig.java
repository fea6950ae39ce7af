// Stand-in for the Nest wave card module's (outside code) settings, as the app hands them in.
package com.dingtalk.nest.wave_card;

public class WaveCardConfig {
    public final boolean enableCache;
    public final boolean enableSync;
    public final boolean enableSchema;
    public final boolean enableDynamicData;
    public final long memoryCacheSize;
    public final boolean enableTangleData;

    public WaveCardConfig(boolean enableCache, boolean enableSync, boolean enableSchema, boolean enableDynamicData,
                          long memoryCacheSize, boolean enableTangleData) {
        this.enableCache = enableCache;
        this.enableSync = enableSync;
        this.enableSchema = enableSchema;
        this.enableDynamicData = enableDynamicData;
        this.memoryCacheSize = memoryCacheSize;
        this.enableTangleData = enableTangleData;
    }
}
