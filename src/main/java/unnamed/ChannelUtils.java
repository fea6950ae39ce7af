package unnamed;

import android.content.Context;

/** The channel the app was distributed through: the "channel" meta-data of the manifest, or "". */
public final class ChannelUtils {
    private ChannelUtils() {
    }

    public static String getChannel(Context context, boolean cached) {
        try {
            android.os.Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA).metaData;
            String channel = meta == null ? null : meta.getString("channel");
            return channel == null ? "" : channel;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
