package unnamed;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands a card's action to the custom handlers first; the first that takes it ends the default handling. */
public final class InteractionDispatcher {
    /** A custom handler of card actions: true when it took the action. */
    public interface Handler {
        boolean handle(InteractiveCardDataCenter dataCenter, long cardInstanceId, JSONObject cardParam);
    }

    private static final InteractionDispatcher INSTANCE = new InteractionDispatcher();
    private final List<Handler> handlers = new CopyOnWriteArrayList<>();

    private InteractionDispatcher() {
    }

    public static InteractionDispatcher getInstance() {
        return INSTANCE;
    }

    public boolean dispatch(InteractiveCardDataCenter dataCenter, long cardInstanceId, JSONObject cardParam) {
        for (Handler handler : handlers) {
            if (handler.handle(dataCenter, cardInstanceId, cardParam)) {
                return true;
            }
        }
        return false;
    }
}
