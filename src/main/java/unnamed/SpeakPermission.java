package unnamed;

/** A member's permission of one name (the speaker permission ...) and where its asking stands. */
public class SpeakPermission {
    /** The member asks for the permission and no host has answered yet. */
    public static final int STATUS_REQUESTING = 1;

    public String key;
    public int status;
    public int subStatus;

    public SpeakPermission(String key, int status) {
        this.key = key;
        this.status = status;
    }

    public boolean isRequesting() {
        return status == STATUS_REQUESTING;
    }
}
