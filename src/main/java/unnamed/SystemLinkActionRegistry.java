package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The handlers of system-message link actions that modules add; none is built in. */
public final class SystemLinkActionRegistry {
    private static final SystemLinkActionRegistry INSTANCE = new SystemLinkActionRegistry();
    private final Map<Integer, SystemLinkActionHandler> handlers = new ConcurrentHashMap<>();

    private SystemLinkActionRegistry() {
    }

    public static SystemLinkActionRegistry getInstance() {
        return INSTANCE;
    }

    public SystemLinkActionHandler getHandler(int action) {
        return handlers.get(action);
    }
}
