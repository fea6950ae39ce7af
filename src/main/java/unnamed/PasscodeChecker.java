package unnamed;

import android.text.TextUtils;

/** Reads a screen-lock passcode as the passcode manager answers it. */
public final class PasscodeChecker {
    private PasscodeChecker() {
    }

    /** Whether no passcode is set for the user (uid): none was answered, or the default value. */
    public static boolean isEmptyPasscode(String passcode, String defaultValue, String uid) {
        return TextUtils.isEmpty(passcode) || passcode.equals(defaultValue);
    }
}
