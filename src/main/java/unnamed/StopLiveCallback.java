/*
 * Continues the other-device flow. When the stop succeeds, it hides loading and reruns the
 * permission check with the first attempt's bundle. On failure it only hides loading.
 */
package unnamed;

public class StopLiveCallback extends LiveRequestCallback<Object> {
    public final LiveOtherDeviceDialogListener listener;

    public StopLiveCallback(LiveOtherDeviceDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result) {
        ActivityStack.hideLoading(listener.activity);
        Logger.log("StartLiveUtils - checkLivePermissionSuccess checkLivePermission");
        StartLiveUtils.checkLivePermission(listener.activity, listener.permissionResult.extraBundle);
    }

    @Override
    public void onException(String code, String reason) {
        ActivityStack.hideLoading(listener.activity);
    }
}
