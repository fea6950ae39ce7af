package unnamed;

import android.widget.Toast;

/** Short notices of the meeting, shown as toasts. */
public final class ConfNotifier {
    private static final ConfNotifier INSTANCE = new ConfNotifier();

    private ConfNotifier() {
    }

    public static ConfNotifier getInstance() {
        return INSTANCE;
    }

    /** Shows a notice of a string resource; type 1 is a long one, else a short one. */
    public void show(int textId, int type) {
        Toast.makeText(AppContextHolder.getInstance().getContext(), textId,
                type == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Shows a short notice of that text; none for empty text. */
    public void commonStringNotify(String text) {
        if (text != null && !text.isEmpty()) {
            ActivityUtils.showToastText(text);
        }
    }

    /** Shows a short notice of a string resource. */
    public void commonNotify(int textId) {
        show(textId, 0);
    }

    /** Shows a short notice of a text. */
    public void commonStringNotify(CharSequence text) {
        Toast.makeText(AppContextHolder.getInstance().getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
