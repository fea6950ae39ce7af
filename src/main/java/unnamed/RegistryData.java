package unnamed;

/**
 * Data kept in a ComponentRegistry; shared between copies.
 */
public class RegistryData {
    public Object value;
}
