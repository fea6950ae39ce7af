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

    public static final int STATUS_NONE = 0;
    /** The host offers the permission to the member. */
    public static final int STATUS_INVITING = 2;
    /** The member took up the offer: the permission is held. */
    public static final int STATUS_ACKNOWLEDGED = 3;
    /** The host turned the asking down. */
    public static final int STATUS_REJECTED = 4;

    public boolean isApplying() {
        return status == STATUS_REQUESTING;
    }

    public boolean isInviting() {
        return status == STATUS_INVITING;
    }

    public boolean isAcknowledged() {
        return status == STATUS_ACKNOWLEDGED;
    }

    public boolean isRejected() {
        return status == STATUS_REJECTED;
    }
}
