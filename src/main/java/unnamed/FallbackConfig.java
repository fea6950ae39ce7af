package unnamed;

/**
 * A part of the settings that a ConfigHolder keeps.
 */
public class FallbackConfig {
}
