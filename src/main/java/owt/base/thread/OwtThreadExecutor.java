package owt.base.thread;

import owt.base.CheckCondition;

/** The threads of one conference client; with the check on, work-thread methods assert where they run. */
public class OwtThreadExecutor {
    private final boolean checkThread;
    private WorkExecutor workExecutor;

    public OwtThreadExecutor(boolean checkThread) {
        this.checkThread = checkThread;
    }

    public synchronized WorkExecutor getWorkExecutor(String name) {
        if (workExecutor == null) {
            workExecutor = new WorkExecutor(name);
        }
        return workExecutor;
    }

    public void checkValidWorkThread() {
        if (checkThread && workExecutor != null) {
            CheckCondition.DCHECK(workExecutor.isCurrentThread());
        }
    }
}
