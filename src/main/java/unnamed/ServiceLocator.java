package unnamed;

import com.selrovel.idl.client.RpcClient;

/** Hands out the client of a remote (IDL) service interface. */
public final class ServiceLocator {
    private ServiceLocator() {
    }

    public static <T> T get(Class<T> type) {
        return RpcClient.getService(type);
    }

    public static <T> T getService(Class<T> type) {
        return RpcClient.getService(type);
    }

    private static final ServiceLocator INSTANCE = new ServiceLocator();

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    /** The local services of the type that the app's start registered (ServiceManager); empty for none. */
    public <T> java.util.List<T> getServices(Class<T> type) {
        T service = ServiceManager.getInstance().getService(type);
        return service == null ? java.util.Collections.<T>emptyList() : java.util.Collections.singletonList(service);
    }
}
