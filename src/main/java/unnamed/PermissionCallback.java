/*
 * Handles the answer to a runtime permission request. Request, a fragment with no view, asks for
 * the permissions named in its arguments when it is first created. It maps the results to grant,
 * onDenied or onNeverAsk on its callback, then removes itself. By default, onDenied and onNeverAsk
 * only log.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/** How the user answered a permission request. */
public abstract class PermissionCallback {

    /** Every permission asked for was given. */
    public abstract void grant();

    public void onDenied() {
        Log2.info("permission", "denied");
    }

    /** Denied, and the system will not ask again. */
    public void onNeverAsk() {
        Log2.info("permission", "never ask again");
    }

    /** A fragment without a view that asks for the permissions and hands the answer on. */
    public static class Request extends Fragment {
        /**
         * Set directly and not stored in the arguments, so a fragment the system rebuilds has no
         * callback and its answer reaches no one.
         */
        PermissionCallback callback;

        static Bundle args(int requestCode, String[] permissions) {
            Bundle args = new Bundle();
            args.putInt("request_code", requestCode);
            args.putStringArray("permissions", permissions);
            return args;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment restored from saved state does not ask a second time.
            if (savedInstanceState == null) {
                requestPermissions(requireArguments().getStringArray("permissions"), requireArguments().getInt("request_code"));
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // An empty result, as when the request is interrupted, counts as denied.
            boolean granted = grantResults.length > 0;
            boolean neverAsk = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    // A refusal with no rationale left to show means the user chose not to be
                    // asked again; one grant plus one such refusal gives onNeverAsk.
                    neverAsk |= !shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
            if (callback != null) {
                if (granted) {
                    callback.grant();
                } else if (neverAsk) {
                    callback.onNeverAsk();
                } else {
                    callback.onDenied();
                }
            }
            // Allowing state loss lets the removal go through even when the answer arrives after
            // the activity saved its state.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
