package com.alibaba.lightapp.runtime;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.config.base.constant.Module;

import java.util.List;

import unnamed.AppContextHolder;

/** The light-app runtime's process and config helpers. */
public final class RuntimeUtil {
    private RuntimeUtil() {
    }

    /** Whether the app runs in more than one process now. */
    public static boolean isMultiProcess() {
        List<ActivityManager.RunningAppProcessInfo> processes = runningProcesses();
        int own = 0;
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.uid == Process.myUid()) {
                    own++;
                }
            }
        }
        return own > 1;
    }

    /** Whether this is the app's main process, the one named as the package. */
    public static boolean isMainProcess() {
        Context context = AppContextHolder.getInstance().getContext();
        return context == null || context.getPackageName().equals(Application.getProcessName());
    }

    /** A switch of the runtime (the hybrid module of the remote configuration). */
    public static boolean getBooleanConfig(String key, boolean defaultValue) {
        return GaeaConfigInterface.getInstance().getBooleanValue(Module.HYBRID.getValue(), key, defaultValue);
    }

    private static List<ActivityManager.RunningAppProcessInfo> runningProcesses() {
        Context context = AppContextHolder.getInstance().getContext();
        ActivityManager manager = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager == null ? null : manager.getRunningAppProcesses();
    }
}
