package unnamed;

/** A task of the mail SDK's task queue: execute() runs it and tells whether it is done. */
public abstract class BaseTask {
    public abstract boolean execute();
}
