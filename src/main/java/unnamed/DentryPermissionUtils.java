package unnamed;

/** The cloud space's permission errors: the server's "403", a file the user may not read. */
public final class DentryPermissionUtils {
    private DentryPermissionUtils() {
    }

    public static boolean isPermissionError(String code) {
        return "403".equals(code);
    }

    public static boolean isReadOnly(com.alibaba.alimei.cspace.model.DentryModel dentry) {
        return dentry.readOnly;
    }

    public static boolean needWaterMark(com.alibaba.alimei.cspace.model.DentryModel dentry) {
        return dentry.waterMark;
    }

    public static String getString(int resId) {
        return AppContextHolder.getInstance().getContext().getString(resId);
    }
}
