package unnamed;

/** One card to be formatted by its mini app's JS: the card's mini app and widget, and its data. */
public class FormatItem {
    public long cardInstanceId;
    public String miniAppId;
    public String widgetName;
    public String params;
}
