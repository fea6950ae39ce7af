package unnamed;

/** One item of a batch call of the one-connection client (the plain client takes no batches). */
public class PublishInfo {
}
