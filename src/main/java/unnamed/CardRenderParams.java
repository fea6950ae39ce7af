package unnamed;

/** What a card needs to render: its mini app, widget and render type, its size, and the id of the view that shows it. */
public class CardRenderParams {
    public String miniAppId;
    public String widgetName;
    public int type;
    public float width;
    public float height;
    public String uniqueId;

    /** A card renders only with a mini app and a widget. */
    public boolean isValid() {
        return miniAppId != null && !miniAppId.isEmpty() && widgetName != null && !widgetName.isEmpty();
    }

    @Override
    public String toString() {
        return "CardRenderParams{uniqueId=" + uniqueId + ", miniAppId=" + miniAppId + ", widgetName=" + widgetName
                + ", width=" + width + ", height=" + height + "}";
    }

    /** The card's id and app (logs and the widget's app id), its type, and extra data (a map as JSON) for the card core. */
    public long cardId;
    public String appId;
    public int cardType;
    public String extraData;

    /** Where the card is shown (its source type, platform and the platform's business id) and its tracking rule. */
    public int sourceType;
    public String platform;
    public String platformBizId;
    public String trackingRule;

    private static final java.util.concurrent.atomic.AtomicLong RENDER_SEQUENCE = new java.util.concurrent.atomic.AtomicLong();

    {
        // A caller that names no view id gets one of its own, so each rendered card has one.
        uniqueId = "render_" + RENDER_SEQUENCE.incrementAndGet();
    }

    /** The business the card is shown for (e.g. "circle") and its widget type. */
    public String bizType;
    public int widgetType;

    /** The card's render context (a JSON object: the chat, message and viewer it shows for). */
    public String renderContext;
    /** Whether a long press on the card is the card's own. */
    public LongClickInterceptor longClickInterceptor;
    /** 1: the compact layout (a built-in card's loading state). */
    public int layoutMode;
    /** The platform that sent the card, and the business id (a one-box's box id) it shows for. */
    public String distributePlatform;
    public String bizId;
}
