package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

/** The meeting's sheets on a device's magic window (one half of a wide screen): a dialog in the middle, not at the bottom. */
public final class DialogCompat {
    private DialogCompat() {
    }

    /** A plain dialog for the sheet's content; null without a context. */
    public static Dialog createMagicWindowDialog(Context context) {
        return context == null ? null : new AppCompatDialog(context);
    }

    /** Sizes the dialog to half the screen's width, in its middle. */
    public static void setupMagicWindowDialog(Dialog dialog) {
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        int width = dialog.getContext().getResources().getDisplayMetrics().widthPixels / 2;
        window.setLayout(width, WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
    }
}
