package unnamed;

/**
 * The request that uploads the user's current location.
 */
public class UploadLocationRequest {
    public final double latitude;
    public final double longitude;
    public final LocationHolder location;

    public UploadLocationRequest(double latitude, double longitude, LocationHolder location) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.location = location;
    }
}
