/*
 * Keeps process-wide diagnosis state in static fields and persists a small record for each process
 * in SharedPreferences, whose file name comes from the process name suffix. loadProcessRecord must
 * run first: it loads the previous run's pid and start time into the static fields, then
 * overwrites the stored values with the current process's. isAnrDialogShowing compares that
 * previous pid with the pid stored by saveAnrDialogPid. initApplication captures the Application
 * object and the debuggable flag.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import com.alibaba.android.dingtalk.diagnosis.utils.DiagnosisException;

import java.util.Collection;

/**
 * 辅助工具类。
 */
public class DiagnosisUtils {
  public static Application application;
  public static boolean debuggable;
  public static Integer pid;
  /**
   * Stays Long.MAX_VALUE until loadProcessRecord runs, and also when no start time was ever
   * stored.
   */
  public static long startTime = Long.MAX_VALUE;
  public static Integer anrDialogPid;

  /**
   * 获取SharedPreferences
   */
  public static SharedPreferences getDiagnosisPrefs(Context context, String processName) {
    // The file name uses the lowercased suffix, so the main process uses "diagnosis_main" and a
    // process named "<package>:Push" uses "diagnosis_push".
    return context.getSharedPreferences("diagnosis_" + getProcessSuffix(context, processName).toLowerCase(), Context.MODE_PRIVATE);
  }


  /**
   * 获取进程名称后缀
   */
  public static String getProcessSuffix(Context context, String processName) {
    // A null process name is treated as empty, so the calls below cannot throw.
    if (processName == null) {
      processName = "";
    }

    String pkgName = context.getPackageName();
    if (processName.equals(pkgName)) {
      return "main";
    }

    String prefix = pkgName + ":";
    // For package "com.example.app", process "com.example.app:remote" gives "remote". A name
    // without the "<package>:" prefix is returned whole.
    return processName.startsWith(prefix) ? processName.substring(prefix.length()) : processName;
  }

  /**
   * 使用SharedPreferences跨进程判断上次记录的进程是否展示过系统“应用无响应”对话框。
   */
  public static synchronized boolean isAnrDialogShowing(final Context context, final String processName) {
    // The stored value is read only once and then cached, so a later saveAnrDialogPid in the same
    // process does not change the answer here.
    if (anrDialogPid == null) {
      SharedPreferences prefs = getDiagnosisPrefs(context, processName);
      anrDialogPid = prefs.getInt("anr_dialog_pid", -1);
    }

    // pid is the previous run's pid loaded by loadProcessRecord, not the current one. A null pid
    // makes equals false. The -1 check keeps a missing record (-1) from matching a missing pid
    // (-1).
    return anrDialogPid != -1 && anrDialogPid.equals(pid);
  }

  /**
   * 持久化保存当前进程pid为展示ANR对话框的进程
   */
  public static void saveAnrDialogPid(Context context, String processName) {
    SharedPreferences prefs = getDiagnosisPrefs(context, processName);
    SharedPreferences.Editor editor = prefs.edit();
    // Stores the live pid from Process.myPid, not the static pid field, which holds the previous
    // run's pid.
    editor.putInt("anr_dialog_pid", android.os.Process.myPid());
    editor.apply();
  }

  public static void initApplication(final Context context) {
    ApplicationInfo appInfo = context.getApplicationInfo();
    if (appInfo != null) {
      // If ApplicationInfo is null, debuggable keeps its earlier value.
      debuggable = ((appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    if (context instanceof Application) {
      application = (Application) context;
    } else {
      Context appContext = context.getApplicationContext();
      if (appContext instanceof Application) {
        application = (Application) appContext;
      } else {
        // Fails fast when neither the context nor its application context is an Application.
        throw new DiagnosisException("Application object not found");
      }
    }
  }

  /**
   * 使用SharedPreferences跨进程读取上次记录的pid和启动时间，并保存当前进程pid和启动时间。
   */
  public static void loadProcessRecord(Context context, String processName) {
    SharedPreferences prefs = getDiagnosisPrefs(context, processName);
    // These statics now describe the previous recorded run: -1 and Long.MAX_VALUE when nothing was
    // stored. The current values are written below.
    pid = prefs.getInt("pid", -1);
    startTime = prefs.getLong("startTime", Long.MAX_VALUE);

    SharedPreferences.Editor editor = prefs.edit();
    editor.putInt("pid", android.os.Process.myPid());
    editor.putLong("startTime", System.currentTimeMillis());
    // apply writes asynchronously, so another process may briefly still read the old record.
    editor.apply();
  }

  public static Application getApplication() {
    return application;
  }

  public static Integer getPid() {
    return pid;
  }

  public static long getStartTime() {
    return startTime;
  }

  public static boolean isDebuggable() {
    return debuggable;
  }

  public static <T> boolean isEmpty(Collection<T> list) {
    return list == null || list.isEmpty();
  }

  public static boolean isMainThread() {
    // Returns false on a thread without a Looper, because myLooper is then null.
    return Looper.myLooper() == Looper.getMainLooper();
  }
}
