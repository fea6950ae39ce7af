/*
 * Gates the picker fragment's album loading and camera opening behind runtime permissions. The two
 * public entry points each pick a permission set and a request code, then share one request
 * routine. The fragment's permission results have to be passed to handleRequestPermissionsResult,
 * which maps the code back to the same set and, on a grant, runs the action the entry point would
 * have run. Statistics are recorded at each prompt, rationale, grant and refusal.
 */
package unnamed;

import com.alibaba.android.dingtalk.permission.compat.statistic.Statistics;
import com.alibaba.laiwang.photokit.picker.PickerFragment2;

/**
 * The permission dispatcher of PickerFragment2's @NeedsPermission methods: storage (request code
 * 0) before the albums load, camera (code 1) before the camera opens. A refusal is told to the
 * user; with a reason due, the reason is shown first.
 */
public final class PickerFragment2Permissions {
    private PickerFragment2Permissions() {
    }

    public static void loadAlbumsWithCheck(PickerFragment2 fragment) {
        request(fragment, PermissionHelper.getStoragePermissions(), 0);
    }

    public static void openCameraWithCheck(PickerFragment2 fragment) {
        request(fragment, PermissionHelper.getCameraPermissions(), 1);
    }

    /**
     * Checks in a fixed order: if already granted, the action runs at once; a permanent denial
     * only tells the user, with no prompt; a due rationale is shown, and the prompt follows only
     * if the user goes on; otherwise the system prompt appears.
     */
    private static void request(final PickerFragment2 fragment, final String[] permissions, final int code) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), permissions)) {
            proceed(fragment, code);
        } else if (PermissionUtils.isPermanentlyDenied(fragment.getActivity(), permissions)) {
            PermissionUtils.onNeverAskAgain(fragment.getActivity(), permissions);
        } else if (PermissionUtils.shouldShowRationale(fragment.getActivity(), permissions)) {
            PermissionUtils.showRationale(fragment, permissions, new com.alibaba.android.dingtalk.permission.annotation.PermissionRequest() {
                @Override
                public void proceed() {
                    fragment.requestPermissions(permissions, code);
                }

                @Override
                public void cancel() {
                    PermissionUtils.onPermissionDenied(fragment.getActivity(), permissions);
                }
            });
            Statistics.recordForFragment(fragment, permissions, Statistics.Type.showRation);
        } else {
            // Only this branch tells the tracker before prompting; the rationale route prompts
            // without it.
            new PermissionRequestTracker().onRequest(fragment.getActivity(), permissions);
            fragment.requestPermissions(permissions, code);
            Statistics.recordForFragment(fragment, permissions, Statistics.Type.requestPermissions);
        }
    }

    /** Unknown request codes are not this dispatcher's and are left alone. */
    public static void handleRequestPermissionsResult(PickerFragment2 fragment, int requestCode, int[] grantResults) {
        if (requestCode != 0 && requestCode != 1) {
            return;
        }
        // The set is rebuilt from the code, so it matches what request asked for under that code.
        String[] permissions = requestCode == 0 ? PermissionHelper.getStoragePermissions() : PermissionHelper.getCameraPermissions();
        if (PermissionUtils.verifyGrantResults(fragment.getActivity(), permissions, grantResults)) {
            proceed(fragment, requestCode);
            Statistics.recordForFragment(fragment, permissions, Statistics.Type.grant);
        } else if (PermissionUtils.shouldShowRationale(fragment.getActivity(), permissions)) {
            PermissionUtils.onPermissionDenied(fragment.getActivity(), permissions);
            Statistics.recordForFragment(fragment, permissions, Statistics.Type.onDenied);
        } else {
            PermissionUtils.onNeverAskAgain(fragment.getActivity(), permissions);
            Statistics.recordForFragment(fragment, permissions, Statistics.Type.onNeverAsk);
        }
        new PermissionRequestTracker().onResult(fragment.getActivity(), permissions);
    }

    private static void proceed(PickerFragment2 fragment, int code) {
        // Only codes 0 and 1 reach here; anything but 0 opens the camera.
        if (code == 0) {
            fragment.loadAlbums();
        } else {
            fragment.openCamera();
        }
    }
}
