package unnamed;

/** Gives the hosts that the IM module's links use. */
public interface HostProvider {
}
