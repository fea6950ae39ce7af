package unnamed;

/**
 * A kind of task progress, kept under its own key.
 */
public abstract class ProgressType {
    public abstract String getProgressKey();
}
