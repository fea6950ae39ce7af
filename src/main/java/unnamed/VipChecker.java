package unnamed;

/** Whether the signed-in user is a VIP: the user's cloud setting, as LiveUtils reads it. */
public final class VipChecker {
    private VipChecker() {
    }

    public static boolean isVip() {
        return LiveUtils.isVipUser();
    }
}
