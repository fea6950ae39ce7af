package unnamed;

/** Whether the signed-in user is a VIP: the user's cloud setting, as LiveUtils reads it. */
public final class VipChecker {
    private VipChecker() {
    }

    public static boolean isVip() {
        return LiveUtils.isVipUser();
    }

    /** A log line naming the space file: its space, server id and name. */
    public static String describe(String prefix, com.alibaba.alimei.cspace.model.DentryModel dentry) {
        return dentry == null ? prefix + "null dentry" : prefix + dentry.getSpaceId() + "/" + dentry.getServerId() + " " + dentry.getName();
    }

    public static String describeError(String prefix, String code, String message, Object extra, com.alibaba.alimei.cspace.model.DentryModel dentry) {
        return describe(prefix + " code=" + code + " msg=" + message + " ", dentry);
    }
}
