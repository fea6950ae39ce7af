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
}
