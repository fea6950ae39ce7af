package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Permission helpers.
 */
public class PermissionUtils2 {
    /** The permissions less null, empty and repeated names; null stays null. */
    public static String[] filterPermissions(String[] permissions) {
        if (permissions == null) {
            return null;
        }
        List<String> result = new ArrayList<>();
        for (String permission : permissions) {
            if (!TextUtils.isEmpty(permission) && !result.contains(permission)) {
                result.add(permission);
            }
        }
        return result.toArray(new String[0]);
    }
}
