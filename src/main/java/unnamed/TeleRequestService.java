package unnamed;

/** The meeting pages' requests, as the running page registers them with the meeting engine's beans. */
public interface TeleRequestService {
}
