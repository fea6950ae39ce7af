package unnamed;

import com.alibaba.android.avbase.plugin.MutableData;

/** What the like widget shows of a live: its likes, whether the user is its anchor, and may like it. */
public class PraiseViewModel {
    private final Object config;
    private final MutableData<Long> praiseCountData = new MutableData<>();
    private final MutableData<Boolean> ownerData = new MutableData<>();
    private final MutableData<Boolean> visibleData = new MutableData<>();
    private final MutableData<PlayPermissionResult> playPermissionResultData = new MutableData<>();
    private final MutableData<Integer> durationData = new MutableData<>();

    /** config: the live's like settings (the animation's). */
    public PraiseViewModel(Object config) {
        this.config = config;
    }

    public Object getConfig() {
        return config;
    }

    public MutableData<Long> getPraiseCountData() {
        return praiseCountData;
    }

    public MutableData<Boolean> getOwnerData() {
        return ownerData;
    }

    public MutableData<Boolean> getVisibleData() {
        return visibleData;
    }

    public MutableData<PlayPermissionResult> getPlayPermissionResultData() {
        return playPermissionResultData;
    }

    /** How long (seconds) the live has run. */
    public MutableData<Integer> getDurationData() {
        return durationData;
    }
}
