package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Checks of the app's runtime permissions. */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the permissions on behalf of a fragment or an activity, and tells the callback how the
     * user answered; where they are held already, the callback is told at once.
     */
    public static void requestPermissions(Object owner, int requestCode, String[] permissions, PermissionCallback callback) {
        androidx.fragment.app.FragmentActivity activity = owner instanceof androidx.fragment.app.Fragment
                ? ((androidx.fragment.app.Fragment) owner).getActivity() : (androidx.fragment.app.FragmentActivity) owner;
        if (activity == null) {
            return;
        }
        boolean held = true;
        for (String permission : permissions) {
            held &= hasPermission(activity, permission);
        }
        if (held) {
            callback.grant();
            return;
        }
        PermissionCallback.Request request = new PermissionCallback.Request();
        request.setArguments(PermissionCallback.Request.args(requestCode, permissions));
        request.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(request, "permission_request_" + requestCode).commitAllowingStateLoss();
    }


    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }
}
