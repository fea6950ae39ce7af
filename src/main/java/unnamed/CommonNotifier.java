package unnamed;

import android.widget.Toast;

/** Short notices shown as toasts. */
public final class CommonNotifier {
    private static final CommonNotifier TOAST = new CommonNotifier();

    private CommonNotifier() {
    }

    public static CommonNotifier getToast() {
        return TOAST;
    }

    public void commonStringNotify(String text) {
        Toast.makeText(AppContextHolder.getInstance().getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static CommonNotifier getInstance() {
        return TOAST;
    }

    public void commonNotify(int textId) {
        commonStringNotify(AppContextHolder.getInstance().getContext().getString(textId));
    }
}
