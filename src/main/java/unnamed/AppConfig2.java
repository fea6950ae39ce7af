package unnamed;

import java.util.HashMap;
import java.util.Map;

/** An app of an extension point: its id, its data (name, icon, action URL, ...) and whether it shows. */
public class AppConfig2 {
    public final String appId;
    public final Map<String, Object> data = new HashMap<>();
    public boolean visible = true;

    public AppConfig2(String appId) {
        this.appId = appId;
    }

    /** The app's id. */
    public String getAppId() {
        return appId;
    }

    /** The app's data. */
    public Map<String, Object> getData() {
        return data;
    }

    /** Whether the app shows. */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
