package unnamed;

import com.alibaba.dingtalk.startup.LaunchContext;

/**
 * The diagnosis at the start: it keeps the application and reads the previous launch's pid and
 * start time of this process, recording this launch's for the next.
 */
public class DiagnosisInitTask extends StartupTask {
    @Override
    public String getName() {
        return "DiagnosisInitTask";
    }

    @Override
    public void onStart(LaunchContext context) {
        DiagnosisUtils.initApplication(context.application);
        DiagnosisUtils.loadProcessRecord(context.application, ProcessUtils.getProcessName());
    }
}
