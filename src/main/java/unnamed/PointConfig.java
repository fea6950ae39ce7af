package unnamed;

import java.util.ArrayList;
import java.util.List;

/** An extension point of a container, made from its prototype: the apps it shows. */
public class PointConfig {
    public final String id;
    public final String prototypeId;
    public final List<AppConfig2> apps = new ArrayList<>();

    public PointConfig(String id, String prototypeId) {
        this.id = id;
        this.prototypeId = prototypeId;
    }

    /** The point's apps, in order. */
    public List<AppConfig2> getApps() {
        return apps;
    }

    /** The point's id. */
    public String getId() {
        return id;
    }
}
