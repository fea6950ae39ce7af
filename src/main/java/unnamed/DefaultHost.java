package unnamed;

/** The IM module's default hosts. */
public class DefaultHost implements HostProvider {
}
