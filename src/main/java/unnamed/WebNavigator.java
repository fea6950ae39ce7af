package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** The settings of the web navigation, by module and key, from the remote configuration. */
public final class WebNavigator {
    private WebNavigator() {
    }

    public static boolean getBoolean(String module, String key, boolean defaultValue) {
        return GaeaConfigInterface.getInstance().getBooleanValue(module, key, defaultValue);
    }

    /** Opens the bundle's "url" in a browser page. */
    public static void openUrl(android.app.Activity activity, android.os.Bundle extras) {
        String url = extras == null ? null : extras.getString("url");
        if (activity == null || android.text.TextUtils.isEmpty(url)) {
            return;
        }
        ToastUtils.startActivity(activity, new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)), null);
    }
}
