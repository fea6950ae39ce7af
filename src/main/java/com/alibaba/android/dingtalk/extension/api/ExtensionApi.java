package com.alibaba.android.dingtalk.extension.api;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiRequest;

/**
 * An open API that mini-apps and H5 pages call by name: a subclass names its APIs in init() and
 * answers them in process, synchronously or through a callback.
 */
public abstract class ExtensionApi {

    /** One API of this extension, by name, and whether it is answered synchronously. */
    public static class ApiDefinition {
        public final String name;
        public final boolean sync;

        public ApiDefinition(String name, boolean sync) {
            this.name = name;
            this.sync = sync;
        }
    }

    private final List<ApiDefinition> apis = new ArrayList<>();

    public ExtensionApi() {
        init();
    }

    public void init() {
    }

    public void addApi(ApiDefinition definition) {
        apis.add(definition);
    }

    public List<ApiDefinition> getApis() {
        return apis;
    }

    /** A synchronous call of an API that this extension does not answer has no result. */
    public ApiResponse process(String bundleId, ApiRequest request) {
        return new ApiResponse(null);
    }

    public void process(String bundleId, ApiRequest request, ApiCallback<ApiResponse> callback) {
        callback.onException("1001", "not support");
    }
}
