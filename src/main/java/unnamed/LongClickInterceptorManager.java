package unnamed;

import com.alibaba.wukong.im.Message;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The long-press interceptors of card messages, by the card's app id; none for a card whose app registered none. */
public final class LongClickInterceptorManager {
    private static final LongClickInterceptorManager INSTANCE = new LongClickInterceptorManager();
    private final Map<String, LongClickInterceptor> interceptors = new ConcurrentHashMap<>();

    private LongClickInterceptorManager() {
    }

    public static LongClickInterceptorManager getInstance() {
        return INSTANCE;
    }

    public void register(String appId, LongClickInterceptor interceptor) {
        interceptors.put(appId, interceptor);
    }

    public void unregister(String appId) {
        interceptors.remove(appId);
    }

    public LongClickInterceptor getInterceptor(Message message) {
        String appId = InteractiveCardPreloader.getCardAppId(message);
        return appId == null ? null : interceptors.get(appId);
    }
}
