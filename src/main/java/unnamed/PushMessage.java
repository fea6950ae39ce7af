package unnamed;

/**
 * A conference push: its type and its JSON text.
 */
public class PushMessage {
    public int type;
    public String msg;

    public PushMessage(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }
}
