package unnamed;

import com.alibaba.lightapp.runtime.monitor.RuntimeTrace;
import com.uc.webview.export.WebView;

/** Tells the runtime's trace which web core the setup switched to. */
public final class CoreSwitchNotifier {
    private CoreSwitchNotifier() {
    }

    public static void notifyCoreSwitched() {
        RuntimeTrace.trace("UCCore", null, "core switched", "coreType=", WebView.getCoreType());
    }
}
