package unnamed;

import com.alibaba.android.dingtalk.live.ui.replay.floatwindow.IReplayFloatWindowStrategy;

/** Whether the replay plays in its float window, and the window's show and close. */
public class FloatWindowStrategy implements IReplayFloatWindowStrategy {
    private boolean inSmall;
    private boolean completed;

    @Override
    public void showSmallView() {
        inSmall = true;
        completed = false;
    }

    @Override
    public void destroyFloatingWindow() {
        inSmall = false;
    }

    /** The replay played to its end inside the float window. */
    @Override
    public void showComplete() {
        completed = true;
    }

    @Override
    public boolean isInSmall() {
        return inSmall;
    }

    /** A replay that played to its end does not go on in a float window. */
    @Override
    public boolean needShowSmallView() {
        return !completed && LiveFeatures.isBackgroundSmallViewEnabled();
    }
}
