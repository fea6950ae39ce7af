// Stand-in for a piece of the streaming engine (the media engine is not rebuilt): see RtmpClient.
package com.alibaba.android.mozisdk.mozi.client;

import unnamed.BaseClient;
import unnamed.ComponentManager;

/** A media client's components (capture, caster, publisher, ...), one of each class. */
public class ComponentLazyManager extends ComponentManager {
    public final BaseClient client;

    public ComponentLazyManager(BaseClient client) {
        this.client = client;
    }
}
