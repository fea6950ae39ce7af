package unnamed;

/**
 * Makes the reporter of a monitored call.
 */
public class ReporterFactory {
    public static Reporter create(String cubeName) {
        return new Reporter(cubeName);
    }
}
