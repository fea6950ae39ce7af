package unnamed;

import android.text.TextUtils;

import com.alibaba.wukong.im.Message;

/** The drive copy of a message's file: its folder's page (extension "sp_drive_url"). */
public class DriveFileInfo {
    private final String url;

    public DriveFileInfo(String url) {
        this.url = url;
    }

    public static DriveFileInfo from(Message message) {
        return message == null ? null : new DriveFileInfo(message.extension("sp_drive_url"));
    }

    public boolean isSaved() {
        return !TextUtils.isEmpty(url);
    }

    public String getUrl() {
        return url;
    }
}
