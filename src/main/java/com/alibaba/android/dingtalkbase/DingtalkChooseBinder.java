package com.alibaba.android.dingtalkbase;

/**
 * Shares a choose page's mode and selection with the pages bound to it: each bound page hands it
 * an Operation, which is told the selection whenever it changes.
 */
public class DingtalkChooseBinder {
    public static final int MODE_SEARCH = 1;

    private int mode;
    private Operation operation;

    /** Applies a change of selection to a bound page. */
    public interface Operation {
        void operate(int operation, Object users, Object orgs);

        /** The result that the operation leaves for the choose page; 0 for none. */
        default int getResult() {
            return 0;
        }
    }

    public int getMode() {
        return mode;
    }

    public void applyOperation(Operation operation) {
        this.operation = operation;
    }
}
