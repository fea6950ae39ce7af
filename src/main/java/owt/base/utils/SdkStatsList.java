package owt.base.utils;

import java.util.List;

/** The RTC engine's stats of all its streams at one time. */
public class SdkStatsList {
    private final List<SdkStats> statsList;

    public SdkStatsList(List<SdkStats> statsList) {
        this.statsList = statsList;
    }

    public List<SdkStats> getStatsList() {
        return statsList;
    }

    public SdkStatsList() {
        this(new java.util.ArrayList<>());
    }

    public void addStats(SdkStats stats) {
        statsList.add(stats);
    }
}
