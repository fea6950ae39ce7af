/*
 * Reports itself as always enabled and never skipped, then registers the crash report and safe
 * mode tasks every time, adding the dark theme and diagnosis tasks only when their checks pass.
 */
package unnamed;

/**
 * Registers the early startup tasks.
 */
public class AppStartupTasks extends StartupTaskBase {
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isSkipped() {
        return false;
    }

    @Override
    public void registerTasks() {
        addTask("CrashReportTask", CrashReportTask.class);
        addTask("SafeModeTask", SafeModeTask.class);
        if (EnvChecker.isDarkThemeEnabled()) {
            addTask("DarkThemeInitTask", DarkThemeInitTask.class);
        }
        if (FeatureSwitch.isDiagnosisEnabled()) {
            addTask("DiagnosisInitTask", DiagnosisInitTask.class);
        }

    }
}
