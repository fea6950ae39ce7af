package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/** A module of one meeting: made and attached to the meeting on first ask, one of each class. */
public abstract class ConfModule {
    private static final Map<IConfSession, Map<Class<?>, ConfModule>> MODULES = new WeakHashMap<>();

    public void attach(IConfSession session) {
        this.confSession = session;
    }

    public void detach() {
    }

    /** The meeting's module of that class; null without a meeting. */
    public static <T extends ConfModule> T getModule(IConfSession session, Class<T> type) {
        if (session == null) {
            return null;
        }
        ConfModule module;
        synchronized (MODULES) {
            Map<Class<?>, ConfModule> modules = MODULES.get(session);
            if (modules == null) {
                modules = new HashMap<>();
                MODULES.put(session, modules);
            }
            module = modules.get(type);
            if (module != null) {
                return type.cast(module);
            }
            try {
                module = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make " + type, e);
            }
            modules.put(type, module);
        }
        module.attach(session);
        return type.cast(module);
    }

    /** The meeting that this module belongs to, set when it is attached. */
    protected IConfSession confSession;

    /** The meeting's module of that class (as getModule). */
    public static ConfModule getSessionComponent(IConfSession session, Class<? extends ConfModule> type) {
        return getModule(session, type);
    }
}
