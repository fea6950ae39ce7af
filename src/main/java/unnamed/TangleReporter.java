package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Reports each step of the picture marks (refresh, draw, save) and whether it worked, as a custom event. */
public final class TangleReporter {
    private static final TangleReporter INSTANCE = new TangleReporter();

    private TangleReporter() {
    }

    public static TangleReporter getInstance() {
        return INSTANCE;
    }

    public void report(String conversationId, String messageId, String step, boolean success, String reason) {
        Map<String, String> args = new HashMap<>();
        args.put("cid", conversationId);
        args.put("msgId", messageId);
        args.put("step", step);
        args.put("success", String.valueOf(success));
        args.put("reason", reason);
        CallbackWrapper.getInstance().customEvent("tangle_mark", args);
    }
}
