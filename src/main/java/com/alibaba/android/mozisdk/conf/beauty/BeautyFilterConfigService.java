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
}
