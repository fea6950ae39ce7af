package unnamed;

import com.alibaba.android.mcslive.LiveEngine;

/** The live module's hearing of the RTC engine's events: each goes to the log. */
public class LiveEngineCallback implements LiveEngine.EventBus.Subscriber {
    @Override
    public void onEvent(Object event) {
        OneLiveLogger.log("[LiveEngineCallback]", "event=", event);
    }
}
