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
}
