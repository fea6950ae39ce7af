package unnamed;

/** A meeting's live stream came to a status (0 ready, 100 and above ended). */
public class LiveStatusChangeEvent {
    public final String conferenceId;
    public final int status;

    public LiveStatusChangeEvent(String conferenceId, int status) {
        this.conferenceId = conferenceId;
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
