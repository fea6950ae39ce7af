package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The push SDK's tokens of the other vendors' push channels assembled into it: keepToken keeps a channel's
 * token; uploadTokens hands the kept tokens on to the push server, which no build of this app reaches, so it
 * only logs them.
 */
public final class PushRegistrar {
    private PushRegistrar() {
    }

    public static SharedPreferences tokens(Context context) {
        return context.getSharedPreferences("mipush_assemble_tokens", Context.MODE_PRIVATE);
    }

    public static void keepToken(Context context, com.xiaomi.mipush.sdk.e pushHandler, String regId) {
        tokens(context).edit().putString(pushHandler.name, regId).apply();
    }

    public static void uploadTokens(Context context) {
        PushErrorReporter.log("ASSEMBLE_PUSH : " + "tokens kept for " + tokens(context).getAll().keySet());
    }
}
