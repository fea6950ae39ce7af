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

    /** Whether every permission is held. */
    public static boolean hasSelfPermissions(Context context, String[] permissions) {
        return context != null && hasPermissions(context, permissions);
    }

    /** Whether the system would show a reason for any of the permissions before asking again. */
    public static boolean shouldShowRationale(android.app.Activity activity, String[] permissions) {
        if (activity == null) {
            return false;
        }
        for (String permission : permissions) {
            if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /** Asked and refused before, and the system no longer shows its dialog for them. */
    public static boolean isPermanentlyDenied(android.app.Activity activity, String[] permissions) {
        if (activity == null || hasPermissions(activity, permissions) || shouldShowRationale(activity, permissions)) {
            return false;
        }
        android.content.SharedPreferences prefs = activity.getSharedPreferences("permission_asked", Context.MODE_PRIVATE);
        for (String permission : permissions) {
            if (!hasPermission(activity, permission) && prefs.getBoolean(permission, false)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the system dialog granted every permission; a refused one is remembered as asked. */
    public static boolean verifyGrantResults(android.app.Activity activity, String[] permissions, int[] grantResults) {
        boolean granted = grantResults != null && grantResults.length > 0;
        for (int i = 0; grantResults != null && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                if (activity != null && i < permissions.length) {
                    activity.getSharedPreferences("permission_asked", Context.MODE_PRIVATE).edit().putBoolean(permissions[i], true).apply();
                }
            }
        }
        return granted;
    }

    /** Shows why the permissions are needed; the user goes on to the system dialog or cancels. */
    public static void showRationale(androidx.fragment.app.Fragment fragment, String[] permissions,
            final com.alibaba.android.dingtalk.permission.annotation.PermissionRequest request) {
        if (fragment.getActivity() == null) {
            return;
        }
        new android.app.AlertDialog.Builder(fragment.getActivity())
                .setMessage(fragment.getString(StringIds2.dt_permission_rationale))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> request.proceed())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> request.cancel())
                .show();
    }

    public static void onPermissionDenied(android.app.Activity activity, String[] permissions) {
        if (activity != null) {
            ToastUtils.showToast(StringIds2.dt_permission_denied);
        }
    }

    public static void onNeverAskAgain(android.app.Activity activity, String[] permissions) {
        if (activity != null) {
            ToastUtils.showToast(StringIds2.dt_permission_never_ask);
        }
    }
    public static boolean hasPermission(Context context, String[] permissions) {
        return hasPermissions(context, permissions);
    }

    /** Whether the system dialog granted every permission. */
    public static boolean isAllGranted(android.app.Activity activity, String[] permissions, int[] grantResults) {
        return verifyGrantResults(activity, permissions, grantResults);
    }

    /** Tells the user that the permissions were refused. */
    public static void showRationale(android.app.Activity activity, String[] permissions) {
        onPermissionDenied(activity, permissions);
    }

    /** Tells the user the permissions can only be granted in the system settings now. */
    public static void showGoSettings(android.app.Activity activity, String[] permissions) {
        onNeverAskAgain(activity, permissions);
    }
}
