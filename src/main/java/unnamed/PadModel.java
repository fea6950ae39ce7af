package unnamed;

/**
 * The model of type 3, a pad, and the kind of pad (a DeviceStatusModel.DeviceType code).
 */
public class PadModel extends TypedModel {
    public final int deviceType;

    public PadModel(int deviceType) {
        super(3);
        this.deviceType = deviceType;
    }
}
