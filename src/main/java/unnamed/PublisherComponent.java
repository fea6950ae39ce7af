package unnamed;

/** The publisher component of a push client: the client's MoziPublisher. */
public class PublisherComponent extends MoziPublisher {
    public PublisherComponent(BaseClient client) {
        super(client);
    }
}
