package unnamed;

import android.text.TextUtils;

/** The base services that every module shares; here the text that an error shows. */
public final class BaseServiceHub {
    private static final BaseServiceHub INSTANCE = new BaseServiceHub();
    private final ErrorProcessor errorProcessor = new ErrorProcessor();

    private BaseServiceHub() {
    }

    public static BaseServiceHub getInstance() {
        return INSTANCE;
    }

    public ErrorProcessor getErrorProcessor() {
        return errorProcessor;
    }

    /** The text of a server error: its reason, or its code when it gives none. */
    public static class ErrorProcessor {
        public String processError(String code, String reason) {
            return TextUtils.isEmpty(reason) ? code : reason;
        }
    }
}
