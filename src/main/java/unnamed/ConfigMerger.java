package unnamed;

import java.util.List;

/**
 * Merges the ads config of an extension point (scope, business, point) into the point's apps. No ad
 * module serves an ads config in this build (see AdsInterface), so the apps stay as they are.
 */
public class ConfigMerger {
    public final String scope;
    public final String biz;
    public final String pointId;

    public ConfigMerger(String scope, String biz, String pointId) {
        this.scope = scope;
        this.biz = biz;
        this.pointId = pointId;
    }

    public void e(List<AppConfig2> apps) {
    }
}
