package unnamed;

import java.io.Serializable;

/** Whether the server lets the user play (or link-mic in) a live, and the words when it does not. */
public class PlayPermissionResult implements Serializable {
    public boolean allowed;
    public boolean enabled;
    public String message;
}
