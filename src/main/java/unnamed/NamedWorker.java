package unnamed;

/**
 * Runs a task on a background thread of its own name.
 */
public class NamedWorker {
    private final String name;

    public NamedWorker(String name) {
        this.name = name;
    }

    public Thread start(Runnable task) {
        Thread thread = new Thread(task, name);
        thread.start();
        return thread;
    }
}
