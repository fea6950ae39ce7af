package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.data.TeleRemindItem;

import java.util.Map;
import java.util.WeakHashMap;

/** The tips area of each meeting's screen, by meeting; the screen registers its own. */
public final class TeleRemindHandler {
    public static final TeleRemindHandler instance = new TeleRemindHandler();

    private final Map<IConfSession, Handler> handlers = new WeakHashMap<>();

    private TeleRemindHandler() {
    }

    public synchronized void register(IConfSession session, Handler handler) {
        handlers.put(session, handler);
    }

    public synchronized void unregister(IConfSession session) {
        handlers.remove(session);
    }

    public synchronized Handler findHandler(IConfSession session) {
        return handlers.get(session);
    }

    /** Shows a tip; false where it could not. */
    public interface Handler {
        boolean show(TeleRemindItem item);
    }
}
