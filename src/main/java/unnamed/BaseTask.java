package unnamed;

/**
 * A unit of background work; execute() tells whether it went through.
 */
public abstract class BaseTask<T> {
    public abstract boolean execute();
}
