package unnamed;

import com.alibaba.android.dingtalk.videokit.base.sdk.IMediaPlayer;

/** The player listeners that also tell the listeners when a seek ends and playing goes on. */
public class ExtendedPlayerListeners extends BasicPlayerListeners {
    @Override
    public void onMediaSeekComplete(IMediaPlayer player) {
        onMediaStart(player);
    }
}
