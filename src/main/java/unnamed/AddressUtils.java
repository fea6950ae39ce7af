package unnamed;

import com.alibaba.alimei.sdk.model.AddressModel;

import java.util.ArrayList;
import java.util.List;

/** Helpers over mail address models. */
public final class AddressUtils {
    private AddressUtils() {
    }

    /** The addresses of the models, or null for no list. */
    public static List<String> toAddressList(List<AddressModel> models) {
        if (models == null) {
            return null;
        }
        List<String> addresses = new ArrayList<>(models.size());
        for (AddressModel model : models) {
            addresses.add(model.address);
        }
        return addresses;
    }
}
