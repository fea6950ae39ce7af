package unnamed;

/**
 * The client of the health SDK that a result is answered for.
 */
public class HealthApiClient {
}
