package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.rimet.exclusive.xpn_guide.GuideStep;

import java.util.List;

/**
 * Walks the push-settings guide: its steps, the one shown, whether the setting of that step is
 * on, and the system page where the user turns it on.
 */
public class XpnGuideController {
    /** A step with the check of its setting and the page that changes it. */
    public interface Step {
        GuideStep guideStep();

        boolean isDone();

        Intent settingIntent();
    }

    private final Activity activity;
    private final List<Step> steps;
    private int current;

    public XpnGuideController(Activity activity, List<Step> steps) {
        this.activity = activity;
        this.steps = steps;
    }

    public GuideStep getCurrentStep() {
        return steps.isEmpty() ? null : steps.get(current).guideStep();
    }

    public boolean isStepDone() {
        return !steps.isEmpty() && steps.get(current).isDone();
    }

    public boolean isFirstStep() {
        return current == 0;
    }

    public boolean isLastStep() {
        return current >= steps.size() - 1;
    }

    public void nextStep() {
        if (!isLastStep()) {
            current++;
        }
    }

    public void previousStep() {
        if (current > 0) {
            current--;
        }
    }

    public void openSetting() {
        if (!steps.isEmpty()) {
            activity.startActivity(steps.get(current).settingIntent());
        }
    }
}
