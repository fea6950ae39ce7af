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

    /** Opens the url in a browser page, with the caller's params as the page's extras. */
    public static void openUrl(android.app.Activity activity, String url, android.os.Bundle params) {
        if (activity == null || android.text.TextUtils.isEmpty(url)) {
            return;
        }
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
        if (params != null) {
            intent.putExtras(params);
        }
        ToastUtils.startActivity(activity, intent, null);
    }

    public static void open(android.app.Activity activity, android.os.Bundle extras) {
        openUrl(activity, extras);
    }
}
