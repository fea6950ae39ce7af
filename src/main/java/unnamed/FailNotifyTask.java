/*
 * Forwards an interaction failure's code and message unchanged to the sendInteractionRequest
 * caller's callback; SendInteractionCallback.onFail posts it through MainHandler3.
 */
package unnamed;

public class FailNotifyTask implements Runnable {
    public final SendInteractionCallback owner;
    public final String code;
    public final String message;

    public FailNotifyTask(SendInteractionCallback owner, String code, String message) {
        this.owner = owner;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        this.owner.callback.onFail(this.code, this.message);
    }
}
