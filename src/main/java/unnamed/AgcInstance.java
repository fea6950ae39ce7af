/*
 * Static entry points forward initialization, with or without an AgcConfig, and instance lookup to
 * AgcInstanceProvider; concrete subclasses supply the AGConnectOptions.
 */
package unnamed;

import android.content.Context;

import com.huawei.agconnect.AGConnectOptions;

public abstract class AgcInstance {
    /**
     * Both initializers lock on the AgcInstance class, so they never run at the same time.
     */
    public static synchronized void initialize(Context context) {
        AgcInstanceProvider.initialize(context);
    }

    public static synchronized void initializeWithConfig(Context context, AgcConfig config) {
        AgcInstanceProvider.initializeWithConfig(context, config);
    }

    public static AgcInstance getInstance() {
        return AgcInstanceProvider.getInstance();
    }

    public abstract AGConnectOptions getOptions();
}
