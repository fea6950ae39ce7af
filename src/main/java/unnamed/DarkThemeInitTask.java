package unnamed;

import androidx.appcompat.app.AppCompatDelegate;

import com.alibaba.dingtalk.startup.LaunchContext;

/**
 * The dark theme at the start: the app's night mode follows the system's, which ThemeHelper reads.
 */
public class DarkThemeInitTask extends StartupTask {
    @Override
    public String getName() {
        return "DarkThemeInitTask";
    }

    @Override
    public void onStart(LaunchContext context) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }
}
