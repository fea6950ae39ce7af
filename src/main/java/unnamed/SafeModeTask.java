package unnamed;

import com.alibaba.dingtalk.startup.LaunchContext;

/**
 * The safe-mode step of the start. No file of the app says what safe mode sets up, so the step
 * only keeps its place in the order, after crash reporting.
 */
public class SafeModeTask extends StartupTask {
    @Override
    public String getName() {
        return "SafeModeTask";
    }

    @Override
    public void onStart(LaunchContext context) {
    }
}
