package unnamed;

/**
 * What is known of a place beside its coordinates.
 */
public class LocationHolder {
    public String address;
}
