package unnamed;

import java.util.HashMap;

/** A container of dynamic extensions (e.g. the home page's menus): its points by id. */
public class ContainerConfig {
    public final String id;
    public final HashMap<String, PointConfig> points = new HashMap<>();

    public ContainerConfig(String id) {
        this.id = id;
    }

    /** The container's points, by id. */
    public HashMap<String, PointConfig> getPoints() {
        return points;
    }
}
