// Stand-in for the UC WebView SDK's core setup task (outside code). The UC core is not in this
// build: start() looks for the core file that "ucmZipFile" names and, finding none, falls back to
// Android's WebView. Where the UC core was asked for (SYSTEM_WEBVIEW false), the task first fires
// "exception" with a UCSetupException naming the missing file; it then fires "switch". Options are
// kept by name.
package com.uc.webview.export.utility;

import android.webkit.ValueCallback;

import com.uc.webview.export.internal.setup.UCSetupException;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SetupTask {
    /** The error code of a setup that found no core file. */
    public static final int ERROR_NO_CORE = 1004;

    private final Map<String, Object> options = new ConcurrentHashMap<>();
    private final Map<String, ValueCallback<SetupTask>> events = new ConcurrentHashMap<>();
    private UCSetupException exception;

    /** The loaded UC core: none here. */
    public static class LoadedUCM {
        public ClassLoader shellClassLoader;
    }

    public SetupTask setup(String key, Object value) {
        if (key != null) {
            if (value == null) {
                options.remove(key);
            } else {
                options.put(key, value);
            }
        }
        return this;
    }

    public Object getOption(String key) {
        return options.get(key);
    }

    public SetupTask onEvent(String event, ValueCallback<SetupTask> callback) {
        if (event != null && callback != null) {
            events.put(event, callback);
        }
        return this;
    }

    public UCSetupException getException() {
        return exception;
    }

    public LoadedUCM getLoadedUCM() {
        return null;
    }

    public SetupTask start() {
        Object zip = options.get("ucmZipFile");
        boolean systemWebView = Boolean.TRUE.equals(options.get("SYSTEM_WEBVIEW"));
        if (!systemWebView && (zip == null || !new File(zip.toString()).isFile())) {
            exception = new UCSetupException(ERROR_NO_CORE, "UC core not found: " + zip);
            fire("exception");
        }
        fire("switch");
        return this;
    }

    private void fire(String event) {
        ValueCallback<SetupTask> callback = events.get(event);
        if (callback != null) {
            callback.onReceiveValue(this);
        }
    }

    @Override
    public String toString() {
        return "SetupTask" + options.keySet();
    }
}
