/*
 * Pulls a registration id out of a "~"-separated push token string and, when one is found, stores
 * it through PushRegistrar and uploads the tokens, logging whether the token was usable.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * 小米push token获取任务
 */
public class AssembleTokenTask implements Runnable {
    public final String token;
    public final Context context;
    public final com.xiaomi.mipush.sdk.e pushHandler;

    public AssembleTokenTask(String token, Context context, com.xiaomi.mipush.sdk.e pushHandler) {
        this.token = token;
        this.context = context;
        this.pushHandler = pushHandler;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(token)) {
            // Example: "a~token:XYZ~b" splits into three parts; the first part starting with
            // "token:" gives regId "XYZ", and the loop stops there.
            String[] regIdArr = token.split("~");
            String regId = "";
            for (String ss : regIdArr) {
                if (!TextUtils.isEmpty(ss)) {
                    if (ss.startsWith("token:")) {
                        // The first colon is the one inside "token:", so everything after it is
                        // kept, including any later colons.
                        regId = ss.substring(ss.indexOf(":") + 1);
                        break;
                    }
                }
            }
            // No part with the "token:" prefix, or one with nothing after it, leaves regId empty,
            // so nothing is stored and only a log line is written.
            if (!TextUtils.isEmpty(regId)) {
                PushErrorReporter.log("ASSEMBLE_PUSH : " + "receive correct token");
                PushRegistrar.keepToken(context, pushHandler, regId);
                PushRegistrar.uploadTokens(context);
            } else {
                PushErrorReporter.log("ASSEMBLE_PUSH : " + "receive incorrect token");
            }
        }
    }

}
