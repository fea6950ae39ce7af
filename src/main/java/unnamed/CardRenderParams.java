package unnamed;

/** What a card needs to render: its mini app, widget and render type. */
public class CardRenderParams {
    public String miniAppId;
    public String widgetName;
    public int type;

    /** A card renders only with a mini app and a widget. */
    public boolean isValid() {
        return miniAppId != null && !miniAppId.isEmpty() && widgetName != null && !widgetName.isEmpty();
    }
}
