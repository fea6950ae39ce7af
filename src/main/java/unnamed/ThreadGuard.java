package unnamed;

/** Checks that a component is used from the thread that made it; a strict guard logs each other thread. */
public class ThreadGuard {
    private final String name;
    private final boolean strict;
    private final Thread owner = Thread.currentThread();

    public ThreadGuard(String name, boolean strict) {
        this.name = name;
        this.strict = strict;
    }

    public void checkThread() {
        if (strict && Thread.currentThread() != owner) {
            com.alibaba.android.mozisdk.utils.DDLog.error(name, "called on " + Thread.currentThread().getName()
                    + ", made on " + owner.getName());
        }
    }
}
