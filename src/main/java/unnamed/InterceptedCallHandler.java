package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The calls listed under "intercepted_calls": the app answers them itself instead of the system,
 * and keeps each one it took.
 */
public class InterceptedCallHandler {
    private static final List<String> HANDLED = new CopyOnWriteArrayList<>();

    public static boolean matches(Object thiz, String proxyName) {
        return proxyName != null && AopConfig.calls("intercepted_calls").contains(proxyName);
    }

    public static boolean handle(Object thiz, String proxyName, Object[] args) {
        if (!matches(thiz, proxyName)) {
            return false;
        }
        HANDLED.add(proxyName);
        return true;
    }
}
