/*
 * Launch task named HolmesTask that declares three framework tasks as dependencies. On launch it
 * initializes the Holmes interface, makes it debuggable in every mode other than release, and
 * registers a HolmesLogListener with LogUploader.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.Nullable;

import com.alibaba.dingtalk.holmesinterface.HolmesInterface;
import com.alibaba.dingtalk.startup.LaunchContext;
import com.alibaba.doraemon.Doraemon;

import java.util.List;

public class HolmesStartupTask extends LaunchTaskBase {

    public final void initHolmes2() {
        // Records the current process name before initialization.
        Log.e("HolmesTask", "initHolmes: proc = " + ProcessUtils.getProcessName());
        HolmesInterface.getInterfaceImpl().initHolmes();
        // Debuggable in every mode except release
        boolean debug = Doraemon.getRunningMode() != Doraemon.MODE_RELEASE;
        HolmesInterface.getInterfaceImpl().setDebuggable(debug);
        LogUploader.addListener(new HolmesLogListener());
    }

    @Override
    public void onLaunch(LaunchContext context) {
        initHolmes2();
    }

    @Nullable
    @Override
    public List<String> dependencyOn() {
        // The task names this task depends on.
        return ListUtils.asList(new String[]{
                "DingTalkFrameworkTask",
                "DingTalkBaseTask",
                "DoraemonTask"
        });
    }

    @Override
    public String getName() {
        return "HolmesTask";
    }
}
