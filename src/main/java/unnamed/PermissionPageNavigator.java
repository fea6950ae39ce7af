package unnamed;

import android.app.Activity;
import android.widget.Toast;

import java.util.List;

/** Tells the user that the live permission is missing (the permission page is not part of this program). */
public class PermissionPageNavigator {
    public static void openPermissionPage(Activity activity) {
        Toast.makeText(activity, StringResIds.dt_common_error_no_permission, Toast.LENGTH_SHORT).show();
    }

    public static void openPermissionItems(Activity activity, List<PermissionItem> items) {
        openPermissionPage(activity);
    }
}
