/*
 * Makes alert dialog builders for a context. Each builder method makes a new
 * DDAppCompatAlertDialog.Builder for the given context; the methods differ only in their names.
 * wrapContext hands back its argument unchanged.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;

/** Makes the app's dialogs. */
public final class DialogFactory {
    private DialogFactory() {
    }

    /**
     * Each call makes a new builder; none is kept or shared.
     */
    public static DDAppCompatAlertDialog.Builder createAlertDialogBuilder(Context context) {
        return new DDAppCompatAlertDialog.Builder(context);
    }

    public static DDAppCompatAlertDialog.Builder createBuilder(Context context) {
        return new DDAppCompatAlertDialog.Builder(context);
    }

    public static DDAppCompatAlertDialog.Builder buildAlertDialog(Context context) {
        return new DDAppCompatAlertDialog.Builder(context);
    }

    /** The dialog's context: the activity, whose theme the dialog's views take. */
    public static Context wrapContext(Context context) {
        // No wrapper is made, so the caller's own context is used as it is.
        return context;
    }

    public static DDAppCompatAlertDialog.Builder newBuilder(Context context) {
        return new DDAppCompatAlertDialog.Builder(context);
    }

    public static DDAppCompatAlertDialog.Builder create(Context context) {
        return new DDAppCompatAlertDialog.Builder(context);
    }
}
