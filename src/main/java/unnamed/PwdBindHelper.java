/*
 * Shows a dialog with a masked text field and, on OK, sends the typed password to
 * AccountSafeIService for the current user. On success it marks has_password as true in the cached
 * user profile's extension map; on failure it shows the error code and reason. release dismisses
 * the dialog, so it should run when the page goes away.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.user.idl.services.AccountSafeIService;

/** The sheet on the account-safety page that sets the sign-in password. */
public class PwdBindHelper {
    private final Activity activity;
    /**
     * Set by show and cleared by release. A second show replaces the reference without dismissing
     * the first dialog.
     */
    private AlertDialog dialog;

    public PwdBindHelper(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        dialog = new AlertDialog.Builder(activity).setTitle(com.alibaba.android.rimet.R.string.account_safe_password).setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> bind(input.getText().toString()))
                .show();
    }

    void bind(String password) {
        ServiceLocator.get(AccountSafeIService.class).bindPassword(UserContext.getInstance().getCurrentUid(), password,
                new com.selrovel.idl.client.BaseRequestHandler<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        UserProfileExtensionObject me = UserContext.getInstance().getUserProfile();
                        if (me != null) {
                            // The map is created on demand so the flag can be written even for a
                            // profile that came without one.
                            if (me.extensionMap == null) {
                                me.extensionMap = new java.util.HashMap<>();
                            }
                            me.extensionMap.put("has_password", "true");
                        }
                    }

                    @Override
                    public void onException(String code, String reason) {
                        ActivityUtils.showError(code, reason);
                    }
                });
    }

    /** Closes the sheet when the page goes. */
    public void release() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was already closed, so no reference to it outlives the
        // page.
        dialog = null;
    }
}
