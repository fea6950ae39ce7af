/*
 * Base for memory-leak plugins. It gives subclasses a reflective handle on the application's
 * mLoadedApk field, a way to run work on the monitor's handler, and errors tagged "HA_MEM_LEAK"
 * with a caller-chosen key.
 */
package unnamed;

import android.app.Application;

import com.taobao.monitor.olympic.plugins.BasePlugin;

public abstract class MemoryLeakPlugin extends BasePlugin {
    /**
     * Static, so the handle built on the first getLoadedApkInvoker call is shared by all subclass
     * instances. The monitor context must be an Application, or the cast throws
     * ClassCastException.
     */
    private static ReflectInvoker loadedApk;

    public ReflectInvoker getLoadedApkInvoker() {
        if (loadedApk == null) {
            loadedApk = ReflectInvoker.on((Application) MonitorGlobal.instance().getContext()).field("mLoadedApk");
        }

        return loadedApk;
    }

    public void runTask(Runnable runnable) {
        MonitorGlobal.instance().getHandler().post(runnable);
    }

    public PluginError buildError(String key, Throwable t) {
        PluginError.Builder builder = new PluginError.Builder("HA_MEM_LEAK");
        builder.setThrowable(t);
        builder.setKey(key);
        return builder.build();
    }
}
