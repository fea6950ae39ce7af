package unnamed;

import com.alibaba.android.dingtalk.openapi.user.extensionpoint.EpSettingMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the settings rows that open-platform extensions add to the notification page. The
 * extensions are outside the app's code, and none is installed, so there are none to load.
 */
public class EpMenuLoader {
    public List<EpSettingMenu> load() {
        return new ArrayList<>();
    }
}
