package unnamed;

/**
 * A work circle: its id and name.
 */
public class CircleInfo {
    public final int circleId;
    public String name;

    public CircleInfo(int circleId) {
        this.circleId = circleId;
    }
}
