package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.dingtalk.runtimebase.web.WebViewInterface;

/** Opens a page that the photo kit links to (help, agreements) in the app's web view. */
public final class PhotoPageNavigator {
    private PhotoPageNavigator() {
    }

    public static void openPage(Activity activity, String url, String title) {
        openPageWithExtra(activity, url, title, null);
    }

    /** As openPage, with an extra that the page reads under "extra". */
    public static void openPageWithExtra(Activity activity, String url, String title, String extra) {
        Bundle extras = new Bundle();
        extras.putString("title", title);
        if (extra != null) {
            extras.putString("extra", extra);
        }
        WebViewInterface.getInstance().openUrl(activity, url, extras);
    }
}
