package unnamed;

/**
 * The base of a plugin that holds its raw config (see RawConfigHolder).
 */
public class BlockConfig {
}
