package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The AGConnect settings an instance is set up with, by key.
 */
public class AgcConfig {
    public final Map<String, String> values = new HashMap<>();
}
