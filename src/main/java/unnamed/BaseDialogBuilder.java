package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Builds a dialog shown as a fragment: its message, its buttons, and whether it can be cancelled.
 */
public abstract class BaseDialogBuilder {
    public final Context context;
    public final FragmentManager fragmentManager;
    public boolean cancelable = true;
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public DialogFragment shown;

    public BaseDialogBuilder(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    public BaseDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** The dialog fragment that shows what was built. */
    public abstract DialogFragment create();

    public boolean isShowing() {
        return shown != null && shown.getDialog() != null && shown.getDialog().isShowing();
    }

    public DialogFragment show() {
        shown = create();
        shown.setCancelable(cancelable);
        shown.show(fragmentManager, getClass().getName());
        return shown;
    }

    public boolean isShown() {
        return isShowing();
    }

    /** Told when the dialog is cancelled (back key or a tap outside). */
    public DialogInterface.OnCancelListener cancelListener;

    public BaseDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
        cancelListener = listener;
        return this;
    }
}
