package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** Whether the live module reports the device's processor name, as the remote configuration says; off unless set. */
public final class ProcessorNameUtils {
    private ProcessorNameUtils() {
    }

    public static boolean isEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue("live", "processor_name_enabled", false);
    }

    public static String getProcessorName() {
        return android.os.Build.HARDWARE;
    }
}
