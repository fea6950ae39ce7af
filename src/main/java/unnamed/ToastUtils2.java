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
    public static void showText(String a0) { }
    public static void show(int a0) { }
    public static void showRes(int a0) { }
    public static void showFormat(String a0, Object a1) { }
    public static void showResId(int a0) { }
}
