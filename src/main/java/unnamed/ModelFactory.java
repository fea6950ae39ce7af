/*
 * Turns a numeric type code into a new TypedModel, with one class each for codes 1, 2, 3, 4 and
 * 102 through 106. Any other code returns null, which the Nullable annotation warns callers about.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.android.dingtalkbase.models.DeviceStatusModel;

public class ModelFactory {

    @Nullable
    public static TypedModel createModel(long type) {
        TypedModel model = null;
        if (type == 102) {
            model = new Type102Model();
        } else if (type == 103) {
            model = new Type103Model();
        } else if (type == 104) {
            model = new Type104Model();
        } else if (type == 105) {
            model = new Type105Model();
        } else if (type == 106) {
            model = new Type106Model();
        } else if (type == 2) {
            model = new Type2Model();
        } else if (type == 3) {
            // Type 3 builds a PadModel with the DEVICE_TYPE_APAD code when the device status
            // reports that type, and otherwise with the DEVICE_TYPE_IPAD code. So a device with no
            // APAD entry always gets the IPAD code.
            DeviceStatusModel deviceStatusModel = DeviceStatusModel.getInstance();
            if (deviceStatusModel.hasDeviceType(DeviceStatusModel.DeviceType.DEVICE_TYPE_APAD.getCode())) {
                model = new PadModel(DeviceStatusModel.DeviceType.DEVICE_TYPE_APAD.getCode());
            } else {
                model = new PadModel(DeviceStatusModel.DeviceType.DEVICE_TYPE_IPAD.getCode());
            }
        } else if (type == 4) {
            model = new Type4Model();
        } else if (type == 1) {
            model = new Type1Model();
        }
        return model;
    }
}
