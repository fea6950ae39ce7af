// Stand-in for the UC WebView SDK's core entry (outside code). The UC core, its player and its
// network stack are not in this build: setup hands out a SetupTask that falls back to Android's
// WebView; a core or player update downloads nothing and tells its "exception" callback so; there
// is no resource cache, traffic count or devtools server.
package com.uc.webview.export.extension;

import android.content.Context;
import android.util.Pair;
import android.webkit.ValueCallback;

import com.uc.webview.export.WebResourceResponse;
import com.uc.webview.export.internal.interfaces.INetworkDelegate;
import com.uc.webview.export.internal.setup.UCSetupException;
import com.uc.webview.export.utility.SetupTask;

import java.io.File;
import java.util.Map;
import java.util.concurrent.Callable;

public class UCCore {
    /** The error code of an update that this build can't make. */
    public static final int ERROR_NO_UPDATE = 1005;

    private static boolean printLog;
    private static INetworkDelegate networkDelegate;

    public static SetupTask setup(String key, Object value) {
        return new SetupTask().setup(key, value);
    }

    public static void setPrintLog(boolean enabled) {
        printLog = enabled;
    }

    public static void setNetworkDelegate(INetworkDelegate delegate) {
        networkDelegate = delegate;
    }

    /** The folder that a core from the URL is unpacked into, under the app's files. */
    public static String getExtractDirPath(Context context, String keyPrefix) {
        return new File(new File(context.getFilesDir(), "ucore"), String.valueOf(keyPrefix)).getAbsolutePath();
    }

    public static String getExtractDirPath(String url, String keyPrefix) {
        return new File(new File("ucore", String.valueOf(keyPrefix)), String.valueOf(Math.abs(String.valueOf(url).hashCode()))).getPath();
    }

    public static String getExtractDirPathByUrl(Context context, String url) {
        return new File(new File(context.getFilesDir(), "ucore"), String.valueOf(Math.abs(String.valueOf(url).hashCode()))).getAbsolutePath();
    }

    public static Object notifyCoreEvent(int type, Object value) {
        return null;
    }

    public static Object notifyCoreEvent(int type, Object value, ValueCallback<Object> callback) {
        return null;
    }

    public static void updateUCPlayer(Context context, String url, Callable<Boolean> checker) throws UCSetupException {
        updateUCPlayer(context, url, checker, null);
    }

    public static void updateUCPlayer(Context context, String url, Callable<Boolean> checker, Map<String, ValueCallback> callbacks) throws UCSetupException {
        fail(callbacks, "UC player update not available: " + url);
    }

    public static void updateUCCore(Context context, String url, Callable<Boolean> checker, Map<String, ValueCallback> callbacks, Map<String, Object> options) {
        fail(callbacks, "UC core update not available: " + url);
    }

    @SuppressWarnings("unchecked")
    private static void fail(Map<String, ValueCallback> callbacks, String message) {
        ValueCallback callback = callbacks == null ? null : callbacks.get("exception");
        if (callback != null) {
            callback.onReceiveValue(new UCSetupException(ERROR_NO_UPDATE, message));
        }
    }

    public static WebResourceResponse getResponseByUrl(String url) {
        return null;
    }

    public static Pair<Long, Long> getTraffic() {
        return new Pair<>(0L, 0L);
    }

    public static void startTCPDevtools(String host, int port) {
    }
}
