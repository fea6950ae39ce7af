package unnamed;

/** The current org's live policy: whether its members may not ask for the live permission. */
public class OrgNameProvider {
    public static boolean isOrgRestricted() {
        return false;
    }
}
