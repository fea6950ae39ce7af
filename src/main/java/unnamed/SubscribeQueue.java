package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The queued operations of one remote stream; pending while one of them is in flight (under its request id). */
public class SubscribeQueue {
    private final List<SubscribeOperation> operations = new ArrayList<>();
    private boolean pending;
    private long requestId;

    public List<SubscribeOperation> getOperations() {
        return operations;
    }

    public void addOperation(SubscribeOperation operation) {
        operations.add(operation);
    }

    public void clearOperations() {
        operations.clear();
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }
}
