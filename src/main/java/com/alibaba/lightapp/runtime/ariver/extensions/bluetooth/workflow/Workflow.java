package com.alibaba.lightapp.runtime.ariver.extensions.bluetooth.workflow;

import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.lightapp.runtime.monitor.RuntimeTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * The steps of a JS API call, run in order on one answer: a step that stops the flow (onNext false)
 * has answered, and the error listener hears it.
 */
public class Workflow {
    /** Hears that a step stopped the flow. */
    public interface OnErrorListener {
        void onError(JSONObject jsonObject, BridgeCallback bridgeCallback);
    }

    private final BridgeCallback callback;
    private final List<SimpleWorkflowUnit> units = new ArrayList<>();
    private OnErrorListener errorListener;

    private Workflow(BridgeCallback callback) {
        this.callback = callback;
    }

    public static Workflow create(BridgeCallback callback) {
        return new Workflow(callback);
    }

    public Workflow addUnit(SimpleWorkflowUnit unit) {
        units.add(unit);
        return this;
    }

    public Workflow setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
        return this;
    }

    /** Records the call (its app, arguments and API) in the runtime's trace. */
    public Workflow analyse(String appId, JSONObject request, String api) {
        RuntimeTrace.trace("Bluetooth#Workflow", null, api, appId, request);
        return this;
    }

    public void onTrigger() {
        JSONObject answer = new JSONObject();
        for (SimpleWorkflowUnit unit : units) {
            unit.onProcess(answer, callback);
            if (!unit.onNext()) {
                if (errorListener != null) {
                    errorListener.onError(answer, callback);
                }
                return;
            }
        }
    }
}
