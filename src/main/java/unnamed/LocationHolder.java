package unnamed;

import com.alibaba.android.dingtalkim.chat.gis.idl.model.RLSLocationModel;

/** A position being shared, as the request carries it. */
public class LocationHolder {
    public double latitude;
    public double longitude;

    public RLSLocationModel toModel() {
        RLSLocationModel model = new RLSLocationModel();
        model.latitude = latitude;
        model.longitude = longitude;
        return model;
    }
}
