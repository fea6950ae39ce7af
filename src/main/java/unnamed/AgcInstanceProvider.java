/*
 * Keeps one AGConnect instance for the whole app, built on the first initialize call from a
 * config's key/value map. All three methods lock the class, so concurrent first calls create a
 * single instance. getInstance answers null until an initialize method has run.
 */
package unnamed;

import android.content.Context;

import com.huawei.agconnect.AGConnectOptions;

import java.util.HashMap;

/**
 * Holds the one AGConnect instance of the app, set up once from a config (or from none).
 */
public class AgcInstanceProvider {
    private static AgcInstance instance;

    public static synchronized void initialize(Context context) {
        initializeWithConfig(context, new AgcConfig());
    }

    public static synchronized void initializeWithConfig(Context context, AgcConfig config) {
        // A later call, even with another config, keeps the first instance and its options.
        if (instance != null) {
            return;
        }
        final AGConnectOptions options = new AGConnectOptions(config == null ? new HashMap<>() : config.values);
        instance = new AgcInstance() {
            @Override
            public AGConnectOptions getOptions() {
                return options;
            }
        };
    }

    public static synchronized AgcInstance getInstance() {
        return instance;
    }
}
