package unnamed;

import com.alibaba.android.dingtalk.videokit.base.listener.IVideoStatusListener;

/** A player status listener that a caller overrides in part. */
public class PlaybackStatusListener implements IVideoStatusListener {
}
