package unnamed;

import android.widget.Toast;

import com.alibaba.android.rimet.R;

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

    /** Tells the user that everyone in the channel meeting is silenced now, or may speak again. */
    public void notifyFullSilence(boolean silenced, String param) {
        commonStringNotify(AppContextHolder.getInstance().getContext().getString(silenced ? R.string.dt_conf_full_silence_on : R.string.dt_conf_full_silence_off));
    }

    public void commonNotify(int textId) {
        commonStringNotify(AppContextHolder.getInstance().getContext().getString(textId));
    }

    public void commonNotify(String text) {
        commonStringNotify(text);
    }

    /** A notice of up to that many lines; a toast shows them all. */
    public void commonStringNotifyWithMaxLine(String text, int maxLines) {
        commonStringNotify(text);
    }
}
