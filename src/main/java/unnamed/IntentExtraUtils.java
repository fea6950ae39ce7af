package unnamed;

import android.content.Intent;

import java.io.Serializable;

/** Reads an intent's extras; a broken extra reads as none. */
public final class IntentExtraUtils {
    private IntentExtraUtils() {
    }

    public static Serializable getSerializableExtra(Intent intent, String key) {
        try {
            return intent == null ? null : intent.getSerializableExtra(key);
        } catch (RuntimeException e) {
            ImLogger.error("IntentExtraUtils", "bad extra ", key, e);
            return null;
        }
    }
}
