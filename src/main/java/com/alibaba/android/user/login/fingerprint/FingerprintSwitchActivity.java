/*
 * Settings screen that turns fingerprint quick login on or off for the current user. The flag is
 * read from FingerprintStore once in onCreate and kept in fingerprintEnabled, where it drives the
 * button's look and what a tap does. When off, a tap runs fingerprint authentication and on
 * success sends the returned uid and token to the server to enable. When on, a tap asks for
 * confirmation and then asks the server to disable for the saved user id. Only a successful server
 * reply changes fingerprintEnabled, the stored auth info and the button, so a failed call leaves
 * all three untouched.
 */
package com.alibaba.android.user.login.fingerprint;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.dingtalk.userbase.idl.SwitchNativeBiometricsResponse;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkui.dialog.AlertDialogBuilder;
import com.alibaba.android.dingtalkui.dialog.DtAlertDialogFragment;
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool;
import com.alibaba.doraemon.impl.statistics.ut.DoraemonUT;

import unnamed.ActivityUtils;
import unnamed.BaseDialogBuilder;
import unnamed.ColorIds;
import unnamed.DrawableIds;
import unnamed.FingerprintStore;
import unnamed.LayoutIds;
import unnamed.LoginRpcService;
import unnamed.ResourceUtils;
import unnamed.SpanMovementMethod;
import unnamed.SpanTextHelper;
import unnamed.StringIds;
import unnamed.StringUtils4;
import unnamed.ViewIds;

/**
 * 指纹快速认证开关设置页
 */

public class FingerprintSwitchActivity extends DingtalkBaseActivity {

    /**
     * Bound in bindOpenButton; updateButtonState dereferences it, so it must not be called before
     * initViews.
     */
    public TextView openButton;

    /**
     * Local copy of the stored flag; the click handler branches on this copy instead of re-reading
     * the store.
     */
    public boolean fingerprintEnabled;

    public final void bindOpenButton() {
        openButton = (TextView) findViewById(ViewIds.btn_open_fingerprint);
        // Styles the button for the stored state before any tap can happen.
        updateButtonState(fingerprintEnabled);

        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (isFingerprintEnabled(FingerprintSwitchActivity.this)) {
                    //进行关闭操作
                    DoraemonUT.uploadClickPropsWithSpmD(v, "turnoff_touchid", null, "turnon_touchid");
                    // Turning off goes through a confirmation dialog, and the server call happens
                    // only from its positive button.
                    showCloseConfirm(FingerprintSwitchActivity.this);
                } else {
                    //进行开启操作
                    DoraemonUT.uploadClickPropsWithSpmD(v, "turnon_touchid", null, "turnon_touchid");
                    // A failure or lockout shows the generic error dialog (null message), the
                    // not-enrolled case shows a specific hint, and success forwards uid and token
                    // to the enable request.
                    FingerprintAuthManager.getInstance().authenticate(FingerprintSwitchActivity.this, new FingerprintAuthManager.InputCallback() {
                        @Override
                        public void onFingerprintInputFailed(String errorCode, String errorMsg) {
                            showErrorMessage(FingerprintSwitchActivity.this, null);
                        }

                        @Override
                        public void onFingerprintInputLocked() {
                            showErrorMessage(FingerprintSwitchActivity.this, null);
                        }

                        @Override
                        public void onFingerprintInputNotEnrolled() {
                            showErrorMessage(FingerprintSwitchActivity.this, ResourceUtils.getString(StringIds.dt_local_auth_not_enrolled_fingerprint_tips));
                        }

                        @Override
                        public void onFingerprintInputSuccess(String userUid, String userToken) {
                            requestSwitch(FingerprintSwitchActivity.this, userUid, userToken, true);
                        }
                    });
                }

            }
        });
    }


    /**
     * Builds the protocol line from the check text plus one link span for the rules string. A
     * trailing space is added except in no-space locales. result.first is set as spannable text
     * with a movement method; when it is null, or setting it throws, the plain result.second is
     * shown without a working link.
     */
    public final void bindProtocolText() {
        TextView textView = (TextView) findViewById(ViewIds.tv_biometric_protocol);
        SpanTextHelper.SpanItem span = new SpanTextHelper.SpanItem(4, ResourceUtils.getString(StringIds.dt_biometrics_service_rules));
        span.setUrl("https://terms.example/legal-agreement/terms/c_end_product_protocol/20230221120507308/20230221120507308.html");
        SpanTextHelper.SpanItem[] spans = {span};

        Pair result = null;
        if (ActivityUtils.isNoSpaceLocale()) {
            result = SpanTextHelper.buildSpannable(ResourceUtils.getString(StringIds.dt_biometrics_service_rules_check), "", spans);
        } else {
            result = SpanTextHelper.buildSpannable(StringUtils4.concat(ResourceUtils.getString(StringIds.dt_biometrics_service_rules_check), " "), "", spans);
        }

        try {
            if (result.first != null) {
                /*add this to make sure link is clickable*/
                textView.setText((CharSequence) result.first, TextView.BufferType.SPANNABLE);
                textView.setMovementMethod(SpanMovementMethod.getInstance());
            } else {
                textView.setText((CharSequence) result.second);
            }
        } catch (Exception e) {
            textView.setText((CharSequence) result.second);
            e.printStackTrace();
        }
    }

    /**
     * true shows the close action in a grey bordered style, and false shows the primary open
     * style. It is called again with the new state after each successful switch.
     */
    public final void updateButtonState(boolean isOpen) {
        if (isOpen) {
            openButton.setBackground(ResourceUtils.getDrawable(DrawableIds.bg_corner_grey_border_8));
            openButton.setTextColor(ResourceUtils.getColor(ColorIds.ui_common_level1_base_color));
            openButton.setText(ResourceUtils.getString(StringIds.dt_login_touchid_auth_close));
        } else {
            openButton.setBackground(ResourceUtils.getDrawable(DrawableIds.ui_common_level1_button_bg_v2));
            openButton.setTextColor(ResourceUtils.getColor(ColorIds.ui_common_level1_button_text_fg_v2));
            openButton.setText(ResourceUtils.getString(StringIds.dt_login_local_auth_open));
        }
    }


    public final void initViews() {
        // Empty title and no divider under the toolbar; the button must be bound before the
        // protocol text only because both run here in order.
        setTitle("");
        hideToolbarDivide();
        bindOpenButton();
        bindProtocolText();
    }


    /**
     * The positive button reads the user id saved under the current user key and requests
     * disabling. With no saved id the dialog just closes and the state stays on.
     */
    public final void showCloseConfirmDialog() {
        BaseDialogBuilder builder = new DtAlertDialogFragment.Builder(this, getSupportFragmentManager());

        ((AlertDialogBuilder) builder.setCancelable(true))
                .setMessage(ResourceUtils.getString(StringIds.dt_login_touchid_auth_close_confirm))
                .setNegativeButton(StringIds.cancel, null)
                .setPositiveButton(StringIds.dt_common_close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String userId = FingerprintStore.getSavedUserId(FingerprintStore.getUserKey(null));
                        if (!TextUtils.isEmpty(userId)) {
                            requestSwitch(FingerprintSwitchActivity.this, userId, null, false);
                        }
                    }
                });

        // Avoids showing the same builder twice.
        if (!builder.isShowing()) {
            builder.show();
        }

    }

    /**
     * Shows the loading dialog, then calls the server; both onDataReceived and onException dismiss
     * it. userToken is stored only on enable; disable passes null.
     */
    public final void switchBiometrics(final String userId, final String userToken, final boolean enable) {
        showLoadingDialog();
        LoginRpcService.getInstance().switchNativeBiometrics(userId, enable, new ApiEventListener<SwitchNativeBiometricsResponse>() {
            @Override
            public void onDataReceived(SwitchNativeBiometricsResponse data) {
                dismissLoadingDialog();

                // Enable path: flips the local flag, restyles the button, then saves the user id
                // and token under the current user key so a later close can find the id.
                if (enable) {
                    setFingerprintEnabled(FingerprintSwitchActivity.this, true);
                    updateButtonFor(FingerprintSwitchActivity.this, true);
                    FingerprintStore.saveAuthInfo(FingerprintStore.getUserKey(null), userId, userToken);
                    DtToastTool.showWithGravity(ResourceUtils.getString(StringIds.dt_login_local_auth_open_success), 17, 0, 0);

                    DoraemonUT.uploadClickPropsWithSpmD(null, "turnonsuccess_touchid", null, "turnonsuccess_touchid");
                } else {
                    // Disable path: local state and stored info change only if auth info exists
                    // under the current user key or the last user key, otherwise nothing on screen
                    // changes. clearAuthInfo is called only with the current user key, even when
                    // the match came from the last user key.
                    String currentUserId = FingerprintStore.getUserKey(null);
                    String currentUserToken = FingerprintStore.getLastUserKey();
                    if (FingerprintStore.hasAuthInfo(currentUserId) || FingerprintStore.hasAuthInfo(currentUserToken)) {
                        setFingerprintEnabled(FingerprintSwitchActivity.this, false);
                        FingerprintStore.clearAuthInfo(currentUserId);
                        updateButtonFor(FingerprintSwitchActivity.this, false);
                        DtToastTool.showWithGravity(ResourceUtils.getString(StringIds.dt_login_local_auth_open_fail), 17, 0, 0);

                        DoraemonUT.uploadClickPropsWithSpmD(null, "turnoffsuccess_touchid", null, "turnoffsuccess_touchid");
                    }
                }
            }

            @Override
            public void onException(String code, String msg) {
                dismissLoadingDialog();
                // A null or empty msg falls back to the generic failure tip in showErrorDialog.
                // The flag, store and button are left as they were, so the user can tap again.
                showErrorMessage(FingerprintSwitchActivity.this, msg);

                if (enable) {
                    DoraemonUT.uploadClickPropsWithSpmD(null, "turnonfailed_touchid", null, "turnonfailed_touchid");
                } else {
                    DoraemonUT.uploadClickPropsWithSpmD(null, "turnofffailed_touchid", null, "turnofffailed_touchid");
                }
            }

            @Override
            public void onProgress(Object data, int progress) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_fingerprint_switch);
        // Read once per creation; a change made elsewhere while this screen is open is not
        // reflected until it is recreated.
        this.fingerprintEnabled = FingerprintStore.isEnabled(FingerprintStore.getUserKey(null));
        initViews();
    }

    /**
     * Single-button dialog; an empty errorMsg uses the generic local-auth failure tip, and the
     * show is skipped if the builder is already showing.
     */
    public final void showErrorDialog(String errorMsg) {
        BaseDialogBuilder builder = new DtAlertDialogFragment.Builder(this, getSupportFragmentManager());
        ((AlertDialogBuilder) builder.setCancelable(true)).setMessage(TextUtils.isEmpty(errorMsg) ? ResourceUtils.getString(StringIds.dt_local_auth_failed_tips) : errorMsg)
                .setPositiveButton(ResourceUtils.getString(StringIds.and_tips_know), null);

        if (!builder.isShowing()) {
            builder.show();
        }
    }

    /**
     * These static helpers only read, write or forward to instance members, giving the anonymous
     * listeners an explicit activity reference.
     */
    public static boolean isFingerprintEnabled(FingerprintSwitchActivity activity) {
        return activity.fingerprintEnabled;
    }

    /**
     * Returns its argument so the assignment can be used as a value.
     */
    public static boolean setFingerprintEnabled(FingerprintSwitchActivity activity, boolean enable) {
        activity.fingerprintEnabled = enable;
        return enable;
    }

    public static void showCloseConfirm(FingerprintSwitchActivity activity) {
        activity.showCloseConfirmDialog();
    }

    public static void requestSwitch(FingerprintSwitchActivity activity, String userId, String userToken, boolean enable) {
        activity.switchBiometrics(userId, userToken, enable);
    }

    public static void showErrorMessage(FingerprintSwitchActivity activity, String errorMsg) {
        activity.showErrorDialog(errorMsg);
    }

    public static void updateButtonFor(FingerprintSwitchActivity activity, boolean isOpen) {
        activity.updateButtonState(isOpen);
    }

    @Override
    public String getPageName() {
        return "Page_LocalAuthSetting";
    }

    @Override
    public String getPageSpmCnt() {
        return "a213l2.b77001539";
    }
}
