package com.alibaba.android.mozisdk.conf.beauty;

import java.util.EnumMap;
import java.util.Map;

import owt.conference.videoeffect.beautify.BeautyFilterFeature;

/** A session's beauty settings by feature: each feature's config and whether it is applied. */
public class BeautyFilterConfigService {
    private final Map<BeautyFilterFeature, Float> configs = new EnumMap<>(BeautyFilterFeature.class);
    private final Map<BeautyFilterFeature, Boolean> applied = new EnumMap<>(BeautyFilterFeature.class);

    public BeautyFilterConfigService() {
        configs.put(BeautyFilterFeature.Skin, 0.5f);
    }

    /** The feature's strength, or null when it has none. */
    public Float getBeautyFilterConfig(BeautyFilterFeature feature) {
        return configs.get(feature);
    }

    public void updateBeautyFilterConfig(BeautyFilterFeature feature, boolean apply) {
        applied.put(feature, apply);
    }

    /** Sets the feature's strength (0 to 1). */
    public void setBeautyFilterConfig(BeautyFilterFeature feature, float value) {
        configs.put(feature, value);
    }

    /** Puts the default strengths back (skin 0.5, no filter). */
    public void resetBeautyFilterConfigs() {
        configs.clear();
        configs.put(BeautyFilterFeature.Skin, 0.5f);
    }
}
