package unnamed;

import com.alibaba.android.dingtalk.live.LiveConfigs;

/** The live module's start: the settings of the live played start clean. */
public final class LiveInitializer {
    private static final LiveInitializer INSTANCE = new LiveInitializer();

    private LiveInitializer() {
    }

    public static LiveInitializer getInstance() {
        return INSTANCE;
    }

    public void init() {
        LiveConfigs.reset();
    }
}
