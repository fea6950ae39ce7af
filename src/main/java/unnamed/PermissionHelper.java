/*
 * Runs Android runtime permission flows for a photo picker fragment (storage with request code 0,
 * camera with code 1) and for a contacts privacy page (code 2). Each request method checks in a
 * fixed order: already held runs the fragment's action, permanently refused goes to the
 * never-ask-again handler, a needed rationale shows a dialog, and otherwise the system is asked.
 * The rationale dialog gets a request object whose proceed asks the system with the same code and
 * whose cancel reports a denial. handlePermissionResult maps the code back to its permission array
 * and action. Statistics records each stage, and PermissionRequestTracker is told before each
 * system prompt and after each picker result.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.alibaba.android.dingtalk.permission.annotation.PermissionRequest;
import com.alibaba.android.dingtalk.permission.compat.statistic.Statistics;
import com.alibaba.laiwang.photokit.picker.PickerFragment;

import java.lang.ref.WeakReference;

public final class PermissionHelper {
    /**
     * Code 0 pairs with this array and code 1 with the camera array; handlePermissionResult relies
     * on that pairing to pick the array, since it does not take one from the system's answer.
     */
    public static final String[] STORAGE_PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
    public static final String[] CAMERA_PERMISSIONS = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    public static String[] getCameraPermissions() {
        return CAMERA_PERMISSIONS;
    }

    public static void requestStoragePermission(PickerFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), getStoragePermissions())) {
            fragment.loadAlbums();
        } else if (PermissionUtils.isPermanentlyDenied(fragment.getActivity(), getStoragePermissions())) {
            PermissionUtils.onNeverAskAgain(fragment.getActivity(), getStoragePermissions());
        } else if (PermissionUtils.shouldShowRationale(fragment.getActivity(), getStoragePermissions())) {
            // If the user confirms, the StoragePermissionRequest repeats the code 0 request; if
            // they cancel, it reports a denial.
            PermissionUtils.showRationale(fragment, getStoragePermissions(), new StoragePermissionRequest(fragment));
            Statistics.recordForFragment(fragment, getStoragePermissions(), Statistics.Type.showRation);
        } else {
            // The tracker hears of the request before the prompt; handlePermissionResult later
            // calls onResult with the same array.
            new PermissionRequestTracker().onRequest(fragment.getActivity(), getStoragePermissions());
            // Code 0 must match case 0 in handlePermissionResult, or the answer falls into the
            // default branch and is ignored.
            fragment.requestPermissions(getStoragePermissions(), 0);
            Statistics.recordForFragment(fragment, getStoragePermissions(), Statistics.Type.requestPermissions);
        }
    }

    /**
     * Same order of checks as the storage flow, with the camera array, openCamera and code 1.
     */
    public static void requestCameraPermission(PickerFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), getCameraPermissions())) {
            fragment.openCamera();
        } else if (PermissionUtils.isPermanentlyDenied(fragment.getActivity(), getCameraPermissions())) {
            PermissionUtils.onNeverAskAgain(fragment.getActivity(), getCameraPermissions());
        } else if (PermissionUtils.shouldShowRationale(fragment.getActivity(), getCameraPermissions())) {
            PermissionUtils.showRationale(fragment, getCameraPermissions(), new CameraPermissionRequest(fragment));
            Statistics.recordForFragment(fragment, getCameraPermissions(), Statistics.Type.showRation);
        } else {
            new PermissionRequestTracker().onRequest(fragment.getActivity(), getCameraPermissions());
            // Code 1 lands in case 1 of handlePermissionResult.
            fragment.requestPermissions(getCameraPermissions(), 1);
            Statistics.recordForFragment(fragment, getCameraPermissions(), Statistics.Type.requestPermissions);
        }
    }

    /**
     * Meant to be fed from the fragment's permission result; the grant results are checked against
     * the array chosen by requestCode.
     */
    public static void handlePermissionResult(PickerFragment fragment, int requestCode, int[] grantResults) {
        String[] permissions;
        switch (requestCode) {
            case 0:
                permissions = getStoragePermissions();
                if (PermissionUtils.verifyGrantResults(fragment.getActivity(), permissions, grantResults)) {
                    fragment.loadAlbums();
                    Statistics.recordForFragment(fragment, permissions, Statistics.Type.grant);
                } else if (PermissionUtils.shouldShowRationale(fragment.getActivity(), permissions)) {
                    PermissionUtils.onPermissionDenied(fragment.getActivity(), permissions);
                    Statistics.recordForFragment(fragment, permissions, Statistics.Type.onDenied);
                } else {
                    PermissionUtils.onNeverAskAgain(fragment.getActivity(), permissions);
                    Statistics.recordForFragment(fragment, permissions, Statistics.Type.onNeverAsk);
                }
                // Runs on every outcome for code 0, so the tracker always gets a result after the
                // request made in requestStoragePermission.
                new PermissionRequestTracker().onResult(fragment.getActivity(), permissions);
                return;
            case 1:
                permissions = getCameraPermissions();
                if (PermissionUtils.verifyGrantResults(fragment.getActivity(), permissions, grantResults)) {
                    fragment.openCamera();
                    Statistics.recordForFragment(fragment, permissions, Statistics.Type.grant);
                } else if (PermissionUtils.shouldShowRationale(fragment.getActivity(), permissions)) {
                    PermissionUtils.onPermissionDenied(fragment.getActivity(), permissions);
                    Statistics.recordForFragment(fragment, permissions, Statistics.Type.onDenied);
                } else {
                    PermissionUtils.onNeverAskAgain(fragment.getActivity(), permissions);
                    Statistics.recordForFragment(fragment, permissions, Statistics.Type.onNeverAsk);
                }
                // Likewise runs on every camera outcome.
                new PermissionRequestTracker().onResult(fragment.getActivity(), permissions);
                return;
            // Any other code, including code 2 from the contacts page, ends here with no action or
            // record.
            default:
                return;
        }
    }

    private PermissionHelper() {
    }

    public static final class CameraPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending rationale dialog does not keep the fragment reachable; once it
         * is cleared, cancel and proceed return without doing anything.
         */
        public final WeakReference<PickerFragment> fragmentRef;

        public CameraPermissionRequest(PickerFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void cancel() {
            Fragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            // Cancelling the rationale counts as a plain denial, recorded against the fragment's
            // activity.
            PermissionUtils.onPermissionDenied(fragment.getActivity(), getCameraPermissions());
            Statistics.recordForActivity(fragment.getActivity(), getCameraPermissions(), Statistics.Type.onDenied);
        }

        @Override
        public void proceed() {
            Fragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            new PermissionRequestTracker().onRequest(fragment.getActivity(), getCameraPermissions());
            // Uses code 1 so the answer reaches case 1 of handlePermissionResult.
            fragment.requestPermissions(getCameraPermissions(), 1);
            Statistics.recordForActivity(fragment.getActivity(), getCameraPermissions(), Statistics.Type.requestPermissions);
        }
    }

    public static final class StoragePermissionRequest implements PermissionRequest {
        public final WeakReference<PickerFragment> fragmentRef;

        public StoragePermissionRequest(PickerFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void cancel() {
            Fragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            PermissionUtils.onPermissionDenied(fragment.getActivity(), getStoragePermissions());
            Statistics.recordForActivity(fragment.getActivity(), getStoragePermissions(), Statistics.Type.onDenied);
        }

        @Override
        public void proceed() {
            Fragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            new PermissionRequestTracker().onRequest(fragment.getActivity(), getStoragePermissions());
            // Uses code 0 so the answer reaches case 0 of handlePermissionResult.
            fragment.requestPermissions(getStoragePermissions(), 0);
            Statistics.recordForActivity(fragment.getActivity(), getStoragePermissions(), Statistics.Type.requestPermissions);
        }
    }

    /** Request code 2 is reading contacts on the friend and organization privacy page. */
    public static final String[] READ_CONTACTS_PERMISSIONS = new String[]{"android.permission.READ_CONTACTS"};

    /**
     * Runs the page's READ_CONTACTS method if the permission is held, its never-ask-again method
     * if it was refused for good, and otherwise asks the system with code 2.
     */
    public static void checkReadContactsPermission(com.alibaba.android.user.settings.activity.FriendOrgAuthorityActivity activity) {
        // This flow has no rationale step and makes no Statistics or tracker calls.
        if (PermissionUtils.hasSelfPermissions(activity, READ_CONTACTS_PERMISSIONS)) {
            activity.onReadContactsGranted();
        } else if (PermissionUtils.isPermanentlyDenied(activity, READ_CONTACTS_PERMISSIONS)) {
            activity.onReadContactsNeverAskAgain();
        } else {
            // The answer must be passed to onRequestPermissionsResult below, which only handles
            // code 2.
            activity.requestPermissions(READ_CONTACTS_PERMISSIONS, 2);
        }
    }

    /** The system's answer to code 2; other codes are not this page's and are left alone. */
    public static void onRequestPermissionsResult(com.alibaba.android.user.settings.activity.FriendOrgAuthorityActivity activity,
                                                  int requestCode, int[] grantResults) {
        if (requestCode != 2) {
            return;
        }
        if (PermissionUtils.verifyGrantResults(activity, READ_CONTACTS_PERMISSIONS, grantResults)) {
            activity.onReadContactsGranted();
        } else if (!PermissionUtils.shouldShowRationale(activity, READ_CONTACTS_PERMISSIONS)) {
            activity.onReadContactsNeverAskAgain();
        }
    }
}
