package unnamed;

import android.text.TextUtils;

/** Checks of the server's error codes: a fatal one (the 4xx family: no right, no live) closes the page. */
public final class StringValidator {
    private StringValidator() {
    }

    public static boolean isValid(String code) {
        return !TextUtils.isEmpty(code) && isFatalCode(code);
    }

    public static boolean isFatalCode(String code) {
        return code != null && code.length() == 3 && code.charAt(0) == '4';
    }
}
