package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** Feature switches that the server hands down (module "flutter" of the remote configuration). */
public final class FeatureToggles {
    private FeatureToggles() {
    }

    /** Whether the Flutter containers wait for their page asynchronously; off unless set. */
    public static boolean isAsyncFlutterFragmentEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue("flutter", "async_flutter_fragment", false);
    }
}
