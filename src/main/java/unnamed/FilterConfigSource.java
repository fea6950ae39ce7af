package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** The remote configuration of the preset filters' media (a JSON array, one entry a filter), or null. */
public final class FilterConfigSource {
    private FilterConfigSource() {
    }

    public static String getJson() {
        return GaeaConfigInterface.getInstance().getString(ConfFeatureSwitch.MODULE, "beauty_filter_config", null);
    }
}
