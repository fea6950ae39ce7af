package unnamed;

/**
 * The Moban page framework: its service is the one the app's start registered, or null.
 */
public class MobanFramework {
    public static MobanFramework getService() {
        return ServiceManager.getInstance().getService(MobanFramework.class);
    }
}
