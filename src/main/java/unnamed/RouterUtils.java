package unnamed;

import android.content.Context;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.Navigator;

/** Opens the app's pages by their URL, through the base framework's router. */
public final class RouterUtils {
    private final Context from;

    private RouterUtils(Context from) {
        this.from = from;
    }

    public static RouterUtils from(Context context) {
        return new RouterUtils(context);
    }

    public void to(String url) {
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(from).to(url, null);
    }

    /** A router with no page to open from, for counting clicks. */
    public static RouterUtils getInstance() {
        return new RouterUtils(null);
    }

    /** Counts a click on a control. */
    public void ctrlClicked(String controlName) {
        Analytics.trackEvent(controlName);
    }

    public static RouterUtils getRouter(Context context) {
        return from(context);
    }

    /** The callback, bound to its owner (see CallbackWrapper.wrap). */
    public static <T> T wrap(T callback, Class<T> type, Object owner) {
        return CallbackWrapper.wrap(callback, type, owner);
    }

    /** Opens the page for a result, which comes back to the activity under the request code. */
    public void to(String url, int requestCode) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
        ((android.app.Activity) from).startActivityForResult(intent, requestCode);
    }

    /** Opens the page with the extras that the rewriter adds. */
    public void to(String url, com.alibaba.doraemon.navigator.IntentRewriter rewriter) {
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(from).to(url, rewriter);
    }
}
