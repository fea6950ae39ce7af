package unnamed;

import com.alibaba.android.dingtalk.videokit.MediaPlayCenterKit;

/** Tells the log when a player is torn down. */
public final class PlayerReleaseHelper {
    private PlayerReleaseHelper() {
    }

    public static void onDestroy(MediaPlayCenterKit kit) {
        LogUtil.log("PlayerReleaseHelper-onDestroy: uuid = ", kit.getInstanceUuid(), "; bizType = ", kit.getBizType());
    }
}
