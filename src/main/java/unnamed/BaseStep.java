package unnamed;

import com.alibaba.android.dingtalkim.mgr.emotion.step.StepObserver;

/** A step of installing a package: it runs its work, then tells its observer how it went. */
public abstract class BaseStep {
    private StepObserver observer;

    public void setObserver(StepObserver observer) {
        this.observer = observer;
    }

    /** The step's work; false (or an exception) means it failed. */
    protected abstract boolean run() throws Exception;

    public void execute() {
        boolean ok;
        try {
            ok = run();
        } catch (Exception e) {
            ImLogger2.trace("im", "traceEmotion", getClass().getSimpleName(), " failed: ", e);
            ok = false;
        }
        if (observer == null) {
            return;
        }
        if (ok) {
            observer.onStepSuccess(this);
        } else {
            observer.onStepError(this, true);
        }
    }
}
