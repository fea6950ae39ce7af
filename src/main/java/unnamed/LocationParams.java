package unnamed;

/**
 * The options of a location request.
 */
public class LocationParams {
}
