package com.selrovel.protocol.multiprocess;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;

import com.selrovel.protocol.android.log.TraceLogger;

import java.util.List;

/** Helpers of a process that reaches the main process through MainInfoProvider. */
public final class MultiProcessHelper {
    private MultiProcessHelper() {
    }

    /** The call's extras, with the calling process's pid and name. */
    public static Bundle buildCallExtras(Context context, Bundle extras) {
        Bundle bundle = extras == null ? new Bundle() : new Bundle(extras);
        bundle.putInt("caller_pid", Process.myPid());
        bundle.putString("caller_process", Application.getProcessName());
        return bundle;
    }

    /** Whether the process ("MAIN" is the main one) runs; uid 0 means any. */
    public static boolean isProcessAlive(Context context, String process, int uid) {
        if (context == null) {
            return false;
        }
        String name = "MAIN".equals(process) ? context.getPackageName() : process;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> running = manager == null ? null : manager.getRunningAppProcesses();
        if (running != null) {
            for (ActivityManager.RunningAppProcessInfo info : running) {
                if (name.equals(info.processName) && (uid == 0 || info.uid == uid)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Ends this process. */
    public static void destroyAndExit() {
        TraceLogger.i("process %d exits", Process.myPid());
        Process.killProcess(Process.myPid());
    }

    /** The main process is gone: this process cannot go on without it. */
    public static void onMainProcessUnavailable() {
        TraceLogger.i("main process unavailable");
        destroyAndExit();
    }
}
