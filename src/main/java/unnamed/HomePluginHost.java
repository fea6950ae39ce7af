/*
 * Follows one home activity through the application's activity callbacks and drives a fixed list
 * of plugin classes against it. The home field is the shared state that links the callbacks: each
 * callback compares the activity it gets with that field by identity and ignores any other
 * activity. The created callback rebuilds the plugin list by reflection, resume and pause move the
 * foreground flag, and the destroyed callback empties the list again.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.dingtalk.launcherbase.home.IHomeHost;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the home screen's lifecycle plugins: when the home activity is created each plugin is made,
 * handed the activity and told onCreate; the first time the home is shown the user has entered
 * it (mustDoAfterEnterHome); when the home goes, onDestroy.
 */
public class HomePluginHost implements Application.ActivityLifecycleCallbacks, IHomeHost {
    private final Class<? extends Activity> homeType;
    private final List<Class<? extends BaseHomePlugin>> pluginTypes;
    public final List<BaseHomePlugin> plugins = new ArrayList<>();
    private Activity home;
    private boolean entered;
    private boolean foreground;

    @SafeVarargs
    public HomePluginHost(Class<? extends Activity> homeType, Class<? extends BaseHomePlugin>... pluginTypes) {
        this.homeType = homeType;
        // Arrays.asList gives a fixed-size list backed by the varargs array.
        this.pluginTypes = java.util.Arrays.asList(pluginTypes);
    }

    @Override
    public boolean isForeground() {
        return foreground;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // isInstance also accepts subclasses of homeType.
        if (!homeType.isInstance(activity)) {
            return;
        }
        home = activity;
        // Resetting the flag means that every newly created home fires mustDoAfterEnterHome again
        // on its first resume.
        entered = false;
        plugins.clear();
        for (Class<? extends BaseHomePlugin> type : pluginTypes) {
            try {
                // Each plugin type needs a no-argument constructor. If a constructor fails, it is
                // rethrown as IllegalStateException, which ends the loop, and only the plugins
                // made before it stay in the list.
                BaseHomePlugin plugin = type.getDeclaredConstructor().newInstance();
                // These fields are set before onCreate so that onCreate can already use the
                // activity, the context and the host. A plugin joins the list only after its
                // onCreate returns.
                plugin.activity = activity;
                plugin.context = activity.getApplicationContext();
                plugin.homeHost = this;
                plugin.onCreate(savedInstanceState);
                plugins.add(plugin);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make " + type, e);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Before the first create and after a destroy, home is null, so resumes in those periods
        // are ignored.
        if (activity != home) {
            return;
        }
        foreground = true;
        if (!entered) {
            entered = true;
            for (BaseHomePlugin plugin : plugins) {
                plugin.mustDoAfterEnterHome();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity == home) {
            foreground = false;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity != home) {
            return;
        }
        for (BaseHomePlugin plugin : plugins) {
            plugin.onDestroy();
        }
        // Emptying the list and dropping home means that later callbacks for this activity find no
        // match and no plugins.
        plugins.clear();
        home = null;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
