package unnamed;

import android.app.Dialog;

/** Closes dialogs that may already be gone. */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
