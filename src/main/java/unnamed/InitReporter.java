package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Reports how the virtual background's set-up ended: its code and message. */
public final class InitReporter {
    private InitReporter() {
    }

    public static void report(int code, String message) {
        Map<String, String> args = new HashMap<>();
        args.put("code", String.valueOf(code));
        args.put("msg", message == null ? "" : message);
        CallbackWrapper.getInstance().customEvent("vb_init_result", args);
    }
}
