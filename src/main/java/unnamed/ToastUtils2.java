package unnamed;

import android.widget.Toast;

/** Shows short toasts from anywhere in the app, on the app's context. */
public final class ToastUtils2 {
    private ToastUtils2() {
    }

    public static void showToast(String text) {
        Toast.makeText(AppContextHolder.getInstance().getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        Toast.makeText(AppContextHolder.getInstance().getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    /** Shows the text formatId with the text argId in its place. */
    public static void showToastMessage(int formatId, int argId) {
        android.content.Context context = AppContextHolder.getInstance().getContext();
        showToast(context.getString(formatId, context.getString(argId)));
    }
    public static void showText(String text) {
        showToast(text);
    }

    public static void show(int resId) {
        showToast(resId);
    }

    public static void showRes(int resId) {
        showToast(resId);
    }

    public static void showResId(int resId) {
        showToast(resId);
    }

    /** Shows the format filled with the argument. */
    public static void showFormat(String format, Object arg) {
        showToast(format == null ? null : String.format(format, arg));
    }

    public static void showToastText(String text) {
        showText(text);
    }

    public static void show(String text) {
        showText(text);
    }

    /** A toast of the format string with the argument string put in. */
    public static void showFormattedToast(int formatId, int argId) {
        showToastMessage(formatId, argId);
    }

    /** Two texts in one toast, e.g. "Enabled" and what was enabled. */
    public static void show(int firstResId, int secondResId) {
        android.content.Context context = AppContextHolder.getInstance().getContext();
        show(context.getString(firstResId) + " " + context.getString(secondResId));
    }
}
