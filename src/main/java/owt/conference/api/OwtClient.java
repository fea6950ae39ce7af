package owt.conference.api;

/** The conference engine's media client. */
public interface OwtClient extends OwtClientInterface {
}
