package unnamed;

import com.alibaba.android.dingtalkim.chat.gis.idl.model.RLSLocationModel;

/**
 * What is known of a place beside its coordinates.
 */
public class LocationHolder {
    public String address;
    public double latitude;
    public double longitude;

    public RLSLocationModel toModel() {
        RLSLocationModel model = new RLSLocationModel();
        model.latitude = latitude;
        model.longitude = longitude;
        return model;
    }
}
