package unnamed;

import android.app.Activity;

import com.alibaba.wukong.im.Message;

/** Opens the drive folder that a message's file was saved to (its extension "sp_drive_url"). */
public final class DriveNavigator {
    private DriveNavigator() {
    }

    public static void openDrive(Activity activity, Message message) {
        DriveFileInfo info = DriveFileInfo.from(message);
        if (info != null && info.getUrl() != null) {
            com.alibaba.dingtalk.runtimebase.web.WebViewInterface.getInstance().openUrl(activity, info.getUrl(), null);
        }
    }
}
