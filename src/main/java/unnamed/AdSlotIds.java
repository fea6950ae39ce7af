package unnamed;

/** The ad slots of the settings pages. */
public final class AdSlotIds {
    /** The badge on the notification page's device-adapt row. */
    public static final String DEVICE_ADAPT = "ADS_DEVICE_ADAPT";

    private AdSlotIds() {
    }
}
