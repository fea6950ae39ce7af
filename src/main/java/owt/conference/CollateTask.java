package owt.conference;

/** The periodic collate of one direction of a one-connection client: sends it (and schedules the next). */
public class CollateTask implements Runnable {
    private final ConferenceClientOnePC client;
    private final boolean isPublish;

    public CollateTask(ConferenceClientOnePC client, boolean isPublish) {
        this.client = client;
        this.isPublish = isPublish;
    }

    @Override
    public void run() {
        client.runOnWorkThread(() -> ConferenceClientOnePC.runCollate(client, isPublish));
    }
}
