package unnamed;

import android.text.TextUtils;

import com.alibaba.android.dingtalk.live.ui.create.LiveCloudEncodeConfig;
import com.alibaba.wukong.Callback;

/** Reads the live encode settings of the cloud config, kept as JSON under its key in the local store. */
public class CloudConfigFetcher {
    public static void fetch(String name, String storeKey, Callback<LiveCloudEncodeConfig> callback) {
        String json = KeyValueStore.getString(storeKey);
        callback.onSuccess(TextUtils.isEmpty(json) ? null : JsonUtils.fromJson(json, LiveCloudEncodeConfig.class));
    }
}
