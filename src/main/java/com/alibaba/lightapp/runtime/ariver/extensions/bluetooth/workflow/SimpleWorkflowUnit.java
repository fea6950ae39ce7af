package com.alibaba.lightapp.runtime.ariver.extensions.bluetooth.workflow;

import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.fastjson.JSONObject;

/**
 * A step of a JS API call's workflow: it works on the call's answer (the JSON that the steps
 * share) and may answer the call; onNext says whether the next step runs.
 */
public abstract class SimpleWorkflowUnit {
    public abstract void onProcess(JSONObject jsonObject, BridgeCallback bridgeCallback);

    public boolean onNext() {
        return true;
    }
}
