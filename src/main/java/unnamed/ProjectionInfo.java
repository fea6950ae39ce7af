package unnamed;

import com.youku.multiscreen.Client;

/** The projection running now: the TV and the live it plays. */
public class ProjectionInfo {
    private final Client client;
    private final String liveUuid;

    public ProjectionInfo(Client client, String liveUuid) {
        this.client = client;
        this.liveUuid = liveUuid;
    }

    public Client getClient() {
        return client;
    }

    public String getLiveUuid() {
        return liveUuid;
    }
}
