package com.alibaba.android.dingtalk.extension.api;

import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ApiRequest;

/**
 * The open APIs of the registers that the plugin table's "openapi_manager" names
 * ("openapi_get_api_registers"), by API name: a page's call of one runs in its extension, synchronously
 * or through the callback, as the API's definition says.
 */
public final class OpenApiManager {
    private static final OpenApiManager INSTANCE = new OpenApiManager();

    private final Map<String, ExtensionApi> apis = new ConcurrentHashMap<>();
    private final Map<String, ExtensionApi.ApiDefinition> definitions = new ConcurrentHashMap<>();

    public static OpenApiManager getInstance() {
        return INSTANCE;
    }

    /** Takes the APIs that a register hands in; a later one of the same name replaces the earlier. */
    public void register(OpenApiRegister register) {
        for (ExtensionApi api : register.getOpenApis()) {
            for (ExtensionApi.ApiDefinition definition : api.getApis()) {
                apis.put(definition.name, api);
                definitions.put(definition.name, definition);
            }
        }
    }

    /** Runs the open API of that name for the page (its extension id); false when no register names it. */
    public boolean execute(Activity activity, String bundleId, String apiName, JSONObject args, ApiCallback<ApiResponse> callback) {
        ExtensionApi api = apis.get(apiName);
        if (api == null) {
            return false;
        }
        ApiRequest request = new ApiRequest(apiName, activity, toMap(args));
        String extensionId = bundleId == null ? "" : bundleId;
        if (definitions.get(apiName).sync) {
            callback.onSuccess(api.process(extensionId, request));
        } else {
            api.process(extensionId, request, callback);
        }
        return true;
    }

    private static Map<String, Object> toMap(JSONObject args) {
        Map<String, Object> params = new HashMap<>();
        if (args == null) {
            return params;
        }
        for (Iterator<String> keys = args.keys(); keys.hasNext(); ) {
            String key = keys.next();
            params.put(key, toValue(args.opt(key)));
        }
        return params;
    }

    private static Object toValue(Object value) {
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.opt(i)));
            }
            return list;
        }
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        return value == JSONObject.NULL ? null : value;
    }
}
