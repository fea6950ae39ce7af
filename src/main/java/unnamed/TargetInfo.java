package unnamed;

/**
 * The target that a queue of ids is kept for.
 */
public class TargetInfo {
    public String id;
}
