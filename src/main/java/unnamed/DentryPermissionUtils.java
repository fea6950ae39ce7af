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

    /** Hands a share link to another app: its name, address, password and expiry as text. */
    public static void shareLinkToApp(android.app.Activity activity, String url, String name, long fileLength,
            String fileType, String password, long expireTime, String orgName) {
        StringBuilder text = new StringBuilder();
        if (!android.text.TextUtils.isEmpty(orgName)) {
            text.append(orgName).append('\n');
        }
        text.append(name).append(" (").append(fileType).append(", ")
                .append(android.text.format.Formatter.formatShortFileSize(activity, fileLength)).append(")\n").append(url);
        if (!android.text.TextUtils.isEmpty(password)) {
            text.append('\n').append(activity.getString(com.alibaba.android.rimet.R.string.space_link_share_password, password));
        }
        if (expireTime > 0) {
            text.append('\n').append(activity.getString(com.alibaba.android.rimet.R.string.space_link_share_expire,
                    java.text.DateFormat.getDateInstance().format(new java.util.Date(expireTime))));
        }
        android.content.Intent send = new android.content.Intent(android.content.Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(android.content.Intent.EXTRA_SUBJECT, name)
                .putExtra(android.content.Intent.EXTRA_TEXT, text.toString());
        activity.startActivity(android.content.Intent.createChooser(send, name));
    }

    /** Whether the space file is in a realm org's space (where the realm's sharing and download rules apply). */
    public static void checkRealmDentry(com.alibaba.alimei.cspace.model.DentryModel dentry, com.alibaba.wukong.Callback<Boolean> callback) {
        if (dentry == null || dentry.getSpaceId() == null) {
            callback.onSuccess(Boolean.FALSE);
            return;
        }
        long orgId = com.alibaba.dingtalk.cspacebase.space.SpaceInterface.getInstance().getOrgIdBySpaceId(dentry.getSpaceId());
        callback.onSuccess(com.alibaba.android.rimet.realm.RealmInterface.getInstance().isRealmOrg(orgId));
    }

    /** The headers that authorize a file request with the token; none without a token. */
    public static java.util.HashMap<String, String> buildAuthHeaders(String accessToken) {
        java.util.HashMap<String, String> headers = new java.util.HashMap<>();
        if (!android.text.TextUtils.isEmpty(accessToken)) {
            headers.put("Authorization", "Bearer " + accessToken);
        }
        return headers;
    }
}
