/*
 * Queues confirmation dialogs and shows them one by one; each dialog's done callback shows the
 * next one, under the instance's lock.
 */
package unnamed;

import java.util.ArrayDeque;

/** Shows the meeting's confirmations one at a time, in the order they come. */
public final class DialogManager {
    public static final DialogManager INSTANCE = new DialogManager();

    private final ArrayDeque<BaseConfirmDialog> waiting = new ArrayDeque<>();
    private BaseConfirmDialog showing;

    private DialogManager() {
    }

    public synchronized void enqueue(BaseConfirmDialog dialog) {
        waiting.add(dialog);
        // Only starts showing when no dialog is shown; otherwise the new dialog waits behind the
        // earlier ones.
        if (showing == null) {
            showNext();
        }
    }

    private synchronized void showNext() {
        // An empty queue leaves showing null, so the next enqueue starts again.
        showing = waiting.poll();
        if (showing != null) {
            showing.show(this::showNext);
        }
    }
}
