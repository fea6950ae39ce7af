/*
 * Startup task named PluginConfigInit that calls PluginConfigManager.init when started, declared
 * for the main and push processes.
 */
package unnamed;

import com.alibaba.dingtalk.startup.LaunchContext;
import com.alibaba.dingtalk.startup.process.Process;

import java.util.List;

public class PluginConfigInitTask extends StartupTask {
    @Override
    public List<Process> getProcesses() {
        return ListUtils.asList(new Process[]{Process.MAIN, Process.PUSH});
    }

    @Override
    public void onStart(LaunchContext context) {
        PluginConfigManager.init();
    }

    @Override
    public String getName() {
        return "PluginConfigInit";
    }
}
