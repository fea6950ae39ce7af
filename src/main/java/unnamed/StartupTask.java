package unnamed;

import com.alibaba.dingtalk.startup.LaunchContext;
import com.alibaba.dingtalk.startup.process.Process;

import java.util.List;

/**
 * A task that the app's start runs once, in the processes it names, after the tasks it depends on.
 */
public abstract class StartupTask {
    public abstract String getName();

    public abstract void onStart(LaunchContext context);

    /** The processes to run in; null means every process. */
    public List<Process> getProcesses() {
        return null;
    }

    /** The names of the tasks that must run first; null means none. */
    public List<String> dependencyOn() {
        return null;
    }
}
