package com.alibaba.android.user.settings.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.user.idl.services.AccountSafeIService;

import unnamed.ApiConvertCallback;
import unnamed.ServiceLocator;

/** The settings pages' shared steps. */
public final class SettingsUtils {
    private SettingsUtils() {
    }

    /** Asks for the sign-in password and has the server check it; a right one answers true. */
    public static void verifyPassword(Activity activity, ApiEventListener<Boolean> listener, String title, String hint) {
        askPassword(activity, title, null, hint, new ApiConvertCallback<String, Boolean>(listener) {
            @Override
            public Boolean convertDo(String token) {
                return Boolean.TRUE;
            }
        });
    }

    /** Asks for the sign-in password and has the server check it; a right one answers a one-time token. */
    public static void verifyPasswordWithToken(Activity activity, ApiEventListener<String> listener, String title,
                                               String message, String hint) {
        askPassword(activity, title, message, hint, new ApiConvertCallback<String, String>(listener) {
            @Override
            public String convertDo(String token) {
                return token;
            }
        });
    }

    static AlertDialog askPassword(Activity activity, String title, String message, String hint,
                                   ApiConvertCallback<String, ?> answer) {
        EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        input.setHint(hint);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> ServiceLocator.get(AccountSafeIService.class)
                        .verifyPassword(UserContext.getInstance().getCurrentUid(), input.getText().toString(),
                                new com.selrovel.idl.client.BaseRequestHandler<String>() {
                                    @Override
                                    public void onSuccess(String token) {
                                        answer.onSuccess(token);
                                    }

                                    // A wrong password is told to the user here, then to the caller.
                                    @Override
                                    public void onException(String code, String reason) {
                                        unnamed.ActivityUtils.showError(code, reason);
                                        answer.onException(code, reason);
                                    }
                                }));
        if (message != null && !message.isEmpty()) {
            builder.setMessage(message);
        }
        return builder.show();
    }

    /** A switch kept as a cloud setting: "1"/"true" on, "0"/"false" off, else (or none) the default. */
    public static boolean getBooleanSetting(com.alibaba.wukong.settings.CloudSetting setting, boolean defaultValue) {
        String value = setting == null ? null : setting.getValue();
        if ("1".equals(value) || "true".equalsIgnoreCase(value)) {
            return true;
        }
        if ("0".equals(value) || "false".equalsIgnoreCase(value)) {
            return false;
        }
        return defaultValue;
    }
}
