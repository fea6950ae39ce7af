/*
 * Builds an XpnGuideController over two steps in a fixed order: notifications, then battery
 * optimisation. Each step is an anonymous Step that captures the activity. guideStep makes a new
 * GuideStep from a drawable on every call, and isDone asks the system again on every call, so the
 * state follows what the user changes on the settings pages.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.rimet.R;
import com.alibaba.android.rimet.exclusive.xpn_guide.GuideStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the push-settings guide of this device: first the app's notifications, then running in
 * the background (leaving battery optimisation), each with its screenshot and system page.
 */
public class XpnGuideControllerFactory {
    public XpnGuideController create(final Activity activity) {
        List<XpnGuideController.Step> steps = new ArrayList<>();
        steps.add(new XpnGuideController.Step() {
            @Override
            public GuideStep guideStep() {
                return new GuideStep(ContextCompat.getDrawable(activity, R.drawable.xpn_guide_notification));
            }

            @Override
            public boolean isDone() {
                // Checks the app-wide notification switch for this package.
                return NotificationManagerCompat.from(activity).areNotificationsEnabled();
            }

            @Override
            public Intent settingIntent() {
                // The package extra makes the system open this app's notification page rather than
                // a general list.
                return new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            }
        });
        steps.add(new XpnGuideController.Step() {
            @Override
            public GuideStep guideStep() {
                return new GuideStep(ContextCompat.getDrawable(activity, R.drawable.xpn_guide_background));
            }

            @Override
            public boolean isDone() {
                // A missing power service counts as not done, so the step stays open.
                PowerManager power = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
                return power != null && power.isIgnoringBatteryOptimizations(activity.getPackageName());
            }

            @Override
            public Intent settingIntent() {
                // The package: URI names this app, so the system asks about exempting only this
                // package from battery optimisation.
                return new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                        Uri.parse("package:" + activity.getPackageName()));
            }
        });
        // The controller starts at index 0, the notifications step.
        return new XpnGuideController(activity, steps);
    }
}
