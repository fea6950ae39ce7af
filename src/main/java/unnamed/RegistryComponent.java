package unnamed;

/**
 * A component kept in a ComponentRegistry; each copy of the registry gets its own.
 */
public class RegistryComponent {
    public String name;

    public RegistryComponent copy() {
        RegistryComponent c = new RegistryComponent();
        c.name = name;
        return c;
    }
}
