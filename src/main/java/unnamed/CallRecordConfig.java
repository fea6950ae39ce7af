package unnamed;

import android.content.Context;

/** Whether the user agreed to match call records to contacts. */
public final class CallRecordConfig {
    public static final String KEY_AGREED = "call_record_contact_match_agreed";

    private CallRecordConfig() {
    }

    public static void markAgreed() {
        AppContextHolder.getInstance().getContext().getSharedPreferences(ConfigUtils.PREFS, Context.MODE_PRIVATE)
                .edit().putBoolean(KEY_AGREED, true).apply();
    }
}
