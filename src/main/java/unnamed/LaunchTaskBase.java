package unnamed;

import com.alibaba.dingtalk.startup.LaunchContext;

/**
 * A startup task of the launch framework: onStart runs execute, which runs onLaunch.
 */
public abstract class LaunchTaskBase extends StartupTask {
    @Override
    public void onStart(LaunchContext context) {
        execute(context);
    }

    public void execute(LaunchContext context) {
        onLaunch(context);
    }

    public void onLaunch(LaunchContext context) {
    }
}
