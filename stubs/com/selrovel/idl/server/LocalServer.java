// Stand-in for the app's server (outside code, not rebuilt): a small in-process server that the
// RPC client and the push channel hand their calls to. Each part registers the methods that its
// jobs call; they keep their data in the server's in-memory tables, so what one call stores a
// later call reads back.
package com.selrovel.idl.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LocalServer {
    /** One remote method: takes the call's arguments (less its RequestHandler), returns the answer. */
    public interface Method {
        Object call(LocalServer server, Object[] args) throws ServerError;
    }

    /** An error answer: the code and reason that reach RequestHandler.onException. */
    public static final class ServerError extends Exception {
        public final String code;

        public ServerError(String code, String reason) {
            super(reason);
            this.code = code;
        }
    }

    private static final LocalServer INSTANCE = new LocalServer();
    private final Map<String, Method> methods = new ConcurrentHashMap<>();
    private final Map<String, Map<Object, Object>> tables = new ConcurrentHashMap<>();

    private LocalServer() {
        UserServices.register(this);
        ImServices.register(this);
        OfficeServices.register(this);
        LiveServices.register(this);
        CardsServices.register(this);
        TeleconfServices.register(this);
        FlashminutesServices.register(this);
        MiscServices.register(this);
    }

    public static LocalServer getInstance() {
        return INSTANCE;
    }

    /** Registers a method of a service, by the service interface's simple name and the method's name. */
    public void register(String service, String method, Method impl) {
        methods.put(service + "." + method, impl);
    }

    public Object call(String service, String method, Object[] args) throws ServerError {
        Method impl = methods.get(service + "." + method);
        if (impl == null) {
            throw new ServerError("404", "no such method: " + service + "." + method);
        }
        return impl.call(this, args);
    }

    /** The in-memory table of that name, made on first use. */
    public Map<Object, Object> table(String name) {
        return tables.computeIfAbsent(name, key -> new ConcurrentHashMap<>());
    }

    /** Empties every table (a test's fresh server). */
    public void reset() {
        tables.clear();
    }
}
