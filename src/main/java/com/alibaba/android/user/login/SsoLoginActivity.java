package com.alibaba.android.user.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.dingtalk.userbase.idl.LoginResultModel;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.bizframework.presenter.BasePresenter;
import com.alibaba.android.user.identify.IdentifyContract;
import com.alibaba.android.user.identify.IdentifyPresenter;
import com.alibaba.android.user.identify.tasks.DtLoginTask;
import com.alibaba.android.user.identify.tasks.IdentifyBaseTask;
import com.alibaba.android.user.identify.tasks.QrCodeLoginTask;

import unnamed.ActivityUtils;

/**
 * Signs in from another app's auth code (extras "uid", "authCode", "corpId": the SSO task) or from
 * a scanned QR ticket (extra "ticket": the QR-code task). A signed-in user's id goes back to the
 * opener as the result ("uid"); a failure shows the server's message.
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
        if (!TextUtils.isEmpty(ticket)) {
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

    @Override
    public void showSuccess(LoginResultModel loginResultModel) {
        setResult(RESULT_OK, new Intent().putExtra("uid", loginResultModel.uid));
        finish();
    }
}
