package unnamed;

import android.util.Log;

/** Reports of the mail module's local database. */
public final class DbHelper {
    private DbHelper() {
    }

    /** The local database does not hold what the server holds. */
    public static void reportDbError() {
        Log.e("DbHelper", "mail database out of step with the server");
    }

    /** A mail page opened. */
    public static void recordPage(String page) {
        Log.i("DbHelper", "page " + page);
    }
}
