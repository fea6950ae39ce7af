package unnamed;

/** The identity that a page gives to the pickers it opens, so that it knows their answers: its class and hash. */
public final class ActivityIdentifyUtils {
    private ActivityIdentifyUtils() {
    }

    public static String getIdentify(Object owner) {
        return owner == null ? null : owner.getClass().getName() + "@" + System.identityHashCode(owner);
    }
}
