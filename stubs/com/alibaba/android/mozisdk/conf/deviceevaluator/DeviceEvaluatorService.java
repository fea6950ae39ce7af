// Stand-in for a piece of the meeting engine (the media engine is not rebuilt): see ConfEngine.
package com.alibaba.android.mozisdk.conf.deviceevaluator;

import com.alibaba.android.mozisdk.conf.service.ApiService;

/** The meeting's rating of the device: 2 is the top level. */
public interface DeviceEvaluatorService extends ApiService {
    int getCurrentPerformanceLevel();
}
