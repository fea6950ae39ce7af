package unnamed;

import android.view.View;
import android.widget.CheckBox;

/** The "I agree to the terms" box under a sign-in button. */
public class PrivacyChecker {
    public final View actionButton;
    public final CheckBox checkBox;
    public final View container;
    public final String actionName;

    public PrivacyChecker(View actionButton, CheckBox checkBox, View container, String actionName) {
        this.actionButton = actionButton;
        this.checkBox = checkBox;
        this.container = container;
        this.actionName = actionName;
    }

    public boolean isUnchecked() {
        return checkBox != null && !checkBox.isChecked();
    }

    /** Points at the box: it shakes once. */
    public void showCheckHint() {
        if (container != null) {
            container.animate().translationX(12f).setDuration(80).withEndAction(() -> container.setTranslationX(0f)).start();
        }
    }
}
