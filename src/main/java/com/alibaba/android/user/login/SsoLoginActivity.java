package com.alibaba.android.user.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.dingtalk.userbase.idl.LoginResultModel;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.bizframework.presenter.BasePresenter;
import com.alibaba.android.user.identify.IdentifyContract;
import com.alibaba.android.user.identify.IdentifyPresenter;
import com.alibaba.android.user.identify.tasks.DtLoginTask;
import com.alibaba.android.user.identify.tasks.IdentifyBaseTask;
import com.alibaba.android.user.identify.tasks.PhoneAuthTask;
import com.alibaba.android.user.identify.tasks.QrCodeLoginTask;
import com.alibaba.android.user.login.fingerprint.FingerprintAuthManager;
import com.alibaba.android.user.login.fingerprint.FingerprintSwitchGuideDialog;

import unnamed.ActivityUtils;
import unnamed.FingerprintStore;
import unnamed.OrgContactRouter;

/**
 * Signs in from another app's auth code (extras "uid", "authCode", "corpId": the SSO task), from
 * a scanned QR ticket (extra "ticket": the QR-code task), or with the SIM's number that the one-tap
 * page confirmed (its address https://qr.example/user/phone_auth_login.html: the phone-auth task).
 * A signed-in user's id goes back to the opener as the result ("uid"); a failure shows the
 * server's message.
 */
public class SsoLoginActivity extends DingtalkBaseActivity implements IdentifyContract.IdentifyView {
    public ProgressBar progress;
    public TextView message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        progress = new ProgressBar(this);
        message = new TextView(this);
        content.addView(progress);
        content.addView(message);
        setContentView(content);
        Intent intent = getIntent();
        String ticket = intent.getStringExtra("ticket");
        IdentifyBaseTask task;
        IdentifyBaseTask.Params params;
        if (intent.getData() != null && "/user/phone_auth_login.html".equals(intent.getData().getPath())) {
            task = new PhoneAuthTask(this, "register_by_phone");
            params = new IdentifyBaseTask.TaskParams();
        } else if (!TextUtils.isEmpty(ticket)) {
            task = new QrCodeLoginTask(this, "qrcode_login");
            params = new QrCodeLoginTask.QrCodeParams("", null, ticket);
        } else {
            task = new DtLoginTask(this, "sso_login");
            params = new DtLoginTask.DtLoginParams(intent.getStringExtra("uid"), intent.getStringExtra("authCode"),
                    intent.getStringExtra("corpId"));
        }
        new IdentifyPresenter(this, task);
        showLoading();
        task.execute(params);
    }

    @Override
    public boolean isActive() {
        return ActivityUtils.isActivityAlive(this);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
    }

    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissLoading() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void showError(int errorCode, String msg, String bizCode) {
        showError(bizCode, msg);
    }

    @Override
    public void showError(String bizCode, String msg) {
        message.setText(msg);
    }

    @Override
    public void showNeedIdentifyAgain(String url) {
    }

    @Override
    public void showNeedIdentifyAgain(String url, String loginId, String verifyCode, String extra) {
    }

    /**
     * The signed-in user's id goes back to the opener. A device that reads fingers is first offered
     * fingerprint login (the guide, whose "open" opens the switch page) unless the user has it on;
     * the page closes with the guide.
     */
    @Override
    public void showSuccess(LoginResultModel loginResultModel) {
        setResult(RESULT_OK, new Intent().putExtra("uid", loginResultModel.uid));
        FingerprintAuthManager fingerprint = FingerprintAuthManager.getInstance();
        if (!fingerprint.isHardwareSupported(this) || !fingerprint.hasEnrolledFingerprints(this)
                || FingerprintStore.isEnabled(FingerprintStore.getUserKey(String.valueOf(loginResultModel.uid)))) {
            finish();
            return;
        }
        final FingerprintSwitchGuideDialog guide = new FingerprintSwitchGuideDialog();
        guide.setCallback(() -> {
            OrgContactRouter.openFingerprintSettings(this);
            guide.dismiss();
        });
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDetached(FragmentManager fm, Fragment f) {
                if (f == guide) {
                    finish();
                }
            }
        }, false);
        guide.showGuide(this);
    }
}
