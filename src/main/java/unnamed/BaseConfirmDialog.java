package unnamed;

import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;

/** A confirmation of the meeting that waits its turn in DialogManager: the dialog its builder makes. */
public abstract class BaseConfirmDialog {
    public DDAppCompatAlertDialog.Builder dialogBuilder;

    /** Shows the dialog; the listener hears when it closes. */
    public void show(Runnable onDismiss) {
        androidx.appcompat.app.AlertDialog dialog = dialogBuilder.show();
        dialog.setOnDismissListener(d -> onDismiss.run());
    }
}
