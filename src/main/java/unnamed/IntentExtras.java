package unnamed;

import android.content.Intent;

/** Reads an intent's extras. */
public final class IntentExtras {
    private IntentExtras() {
    }

    public static long getLong(Intent intent, String key, long defaultValue) {
        return intent.getLongExtra(key, defaultValue);
    }
}
