package unnamed;

import com.alibaba.android.dingtalk.live.LiveConfigs;

/** Resets what outlives a live when the live is left: its configs and the link-mic player mark. */
public final class LiveStateReset {
    private LiveStateReset() {
    }

    public static void reset() {
        LiveConfigs.reset();
        ActivityStack.reset();
    }

    public static void run() {
        reset();
    }
}
