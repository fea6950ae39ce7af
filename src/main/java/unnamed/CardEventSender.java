package unnamed;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The feed's trace of what it asked for: one request id per tab, kept from a refresh (which makes
 * a new one) through the pages loaded after it.
 */
public final class CardEventSender {
    private static final CardEventSender INSTANCE = new CardEventSender();
    private final Map<String, String> requestIds = new ConcurrentHashMap<>();

    private CardEventSender() {
    }

    public static CardEventSender getInstance() {
        return INSTANCE;
    }

    /** The tab's current request id, or null before its first refresh. */
    public String getRequestId(String categoryId) {
        return categoryId == null ? null : requestIds.get(categoryId);
    }

    /** Starts a new request id for the tab. */
    public void resetRequestId(String categoryId) {
        if (categoryId != null) {
            requestIds.put(categoryId, UUID.randomUUID().toString());
        }
    }

    /** The events that cards sent to the feed, in order (name and JSON data). */
    public final java.util.List<String[]> sentEvents = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** A card's event for the feed; it is also counted as a custom statistics event. */
    public void sendEvent(String eventName, String data) {
        sentEvents.add(new String[]{eventName, data});
        java.util.Map<String, String> args = new java.util.HashMap<>();
        args.put("data", data);
        CallbackWrapper.getInstance().customEvent(eventName, args);
    }

    /** Counts an event of a feed card (its kind, the tab, the content and the card's position). */
    public void trackCardEvent(String event, String categoryId, com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject content, int position) {
        android.util.Log.i("CardEventSender", event + " category=" + categoryId + " post=" + (content == null ? 0 : content.postId) + " position=" + position);
        // a tap that opens the post is a click on its content, reported to the server in batches
        if ("item".equals(event)) {
            ContentInteractionReporter.getInstance().reportClick(content, false);
        }
    }
}
