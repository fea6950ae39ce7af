/*
 * Shows the phone number detected for this device and lets the user register with it, switch to
 * another number, or, outside the new process, sign in through Alipay. onCreate runs initView,
 * which finds views and wires click handlers, then initData, which builds the identify presenter
 * and fills phoneInfo either from the launching intent or from an asynchronous lookup.
 * ConfigHelper picks whether the lookup goes through PhoneAuthInterface or PhoneAuthManager, and
 * each result is posted back after 500 ms to update the views. The click handlers read the shared
 * fields phoneInfo, phone and areaCode only when tapped, so they see whatever initData has set by
 * then.
 */
package com.alibaba.android.user.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.dingtalk.userbase.idl.LoginResultModel;
import com.alibaba.android.dingtalkbase.bizframework.presenter.BasePresenter;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkui.dialog.DtAlertDialogFragment;
import com.alibaba.android.dingtalkui.widget.button.DtButton;
import com.alibaba.android.dingtalkui.widget.loading.DtLoadingView;
import com.alibaba.android.user.UserBaseActivity;
import com.alibaba.android.user.identify.IdentifyContract;
import com.alibaba.android.user.identify.IdentifyPresenter;
import com.alibaba.android.user.identify.tasks.IdentifyBaseTask;
import com.alibaba.android.user.identify.tasks.PhoneAuthTask;
import com.alibaba.android.user.identify.tasks.AlipayLoginTask;
import com.alibaba.android.user.login.widget.SimCardSwitchDialog;
import com.alibaba.dingtalk.android.phoneauth.PhoneAuthInterface;
import com.alibaba.dingtalk.android.phoneauth.model.LoginPhoneInfoObject;
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;
import com.alibaba.doraemon.impl.statistics.ut.DoraemonUT;
import com.mobile.auth.gatewayauth.OnLoginPhoneListener;
import com.mobile.auth.gatewayauth.model.LoginPhoneInfo;

import unnamed.OrgContactRouter;
import unnamed.ItemTypes;
import unnamed.SimUtils;
import unnamed.ContactIdRes;
import unnamed.ResourceUtils;
import unnamed.ActivityUtils;
import unnamed.PhoneAuthManager;
import unnamed.Log2;
import unnamed.ColorIds;
import unnamed.ActivityContext;
import unnamed.ConfigHelper;
import unnamed.MainHandler3;
import unnamed.TextLinkMovement;
import unnamed.StringIds;
import unnamed.PrivacyChecker;
import unnamed.ViewUtils;
import unnamed.ProtocolTextBuilder;
import unnamed.StringUtils4;

/**
 * 本机号码校验界面
 */
public class PhoneAuthActivity extends UserBaseActivity implements IdentifyContract.IdentifyView {

    public TextView phoneNumberView;
    public TextView supportTipView;
    public TextView protocolView;
    public DtLoadingView loadingView;
    public View phoneNumHintView;
    /**
     * Created at the end of initView; both click handlers test it for null before asking whether
     * the privacy box is unchecked.
     */
    public PrivacyChecker privacyChecker;

    public View containerView;

    /**
     * Phone details shown on screen and handed on by the detected-number button; set from the
     * intent extra or from a lookup callback, and null until one of them delivers.
     */
    public LoginPhoneInfoObject phoneInfo;
    public IdentifyPresenter identifyPresenter;

    public String phone;
    public String areaCode;
    /**
     * Set in initView from the intent extra with default false, and read again in initData; true
     * hides the Alipay button.
     */
    public boolean newProcess;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ItemTypes.layout_phone_auth_activity);
        hideToolbarDivide();
        mActionBar.setTitle("");
        // initView must run first, because initData changes containerView and loadingView, which
        // only initView looks up.
        initView();
        initData();
    }

    public final void initView() {
        phoneNumberView = findViewById(ContactIdRes.tv_phone_num);
        supportTipView = findViewById(ContactIdRes.tv_phone_support_tip);
        protocolView = findViewById(ContactIdRes.tv_protocol);
        loadingView = findViewById(ContactIdRes.view_loading);
        phoneNumHintView = findViewById(ContactIdRes.tv_phone_num_hint);
        // The SIM hint is shown and tappable only when SimUtils allows it; a tap opens the SIM
        // switch dialog, whose failure callback toasts the hint string formatted with the
        // mobile-data string.
        if (SimUtils.shouldShowSimSwitchHint()) {
            phoneNumHintView.setVisibility(View.VISIBLE);
            phoneNumHintView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SimCardSwitchDialog.getInstance().setFailCallback(new SimCardSwitchDialog.FailCallback() {
                        @Override
                        public void onFailure() {
                            ActivityUtils.showToast(String.format(ResourceUtils.getString(StringIds.dt_register_sim_card_hint), ResourceUtils.getString(StringIds.dt_register_sim_card_hint_mobile_data)));
                        }
                    }).show(PhoneAuthActivity.this);
                }
            });
        } else {
            phoneNumHintView.setVisibility(View.GONE);
        }
        loadingView.setColor(ResourceUtils.getColor(ColorIds.ui_common_level2_base_color));

        containerView = findViewById(ContactIdRes.rl_phone_auth_container);

        // The same ConfigHelper switch picks the lookup provider in initData, so the tip and the
        // detected number come from the same provider.
        if (ConfigHelper.usePhoneAuthInterface()) {
            supportTipView.setText(PhoneAuthInterface.getInstance().getSupportTip());
        } else {
            supportTipView.setText(PhoneAuthManager.getInstance().getCarrierTip());
        }

        DtButton loginBtn = (DtButton) findViewById(ContactIdRes.btn_login_with_phone_detected);
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registration is blocked while the privacy box is unchecked: the hint is shown, a
                // centered toast explains, and the handler returns before logging the click or
                // navigating.
                if (privacyChecker != null && privacyChecker.isUnchecked()) {
                    privacyChecker.showCheckHint();
                    ActivityUtils.showToastWithGravity(getString(StringIds.dt_pls_check_before_register), Gravity.CENTER, 0, 0);
                    Log2.info("PhoneAuthActivity", "not check privacy in PhoneAuthActivity...");
                    return;
                }
                DoraemonUT.uploadClickPropsWithSpmD(v, "local_num_register_click", null, "local_num_register_click");

                // Navigates with the current phoneInfo and then finishes this screen, so going
                // back does not return here.
                OrgContactRouter.navToPhoneAuthLogin(PhoneAuthActivity.this, true, null, null, phoneInfo, null);
                finish();
            }
        });

        View useAnotherView = findViewById(ContactIdRes.btn_login_with_phone_another);
        useAnotherView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the detected-number button, this path has no privacy check and keeps this
                // activity open; it passes the phone and area code read from the intent, which may
                // be null, plus an empty last argument.
                DoraemonUT.uploadClickPropsWithSpmD(v, "normal_register_click", null, "normal_register_click");
                //用户点击其他号码登录
                OrgContactRouter.navToPhoneRegister(PhoneAuthActivity.this, phone, areaCode, "");
            }
        });


        // A missing intent counts as the old process, so the Alipay button is shown and wired.
        newProcess = getIntent() != null && getIntent().getBooleanExtra("intent_key_new_process", false);
        if (newProcess) {
            View alipayBtn = findViewById(ContactIdRes.login_alipay);
            alipayBtn.setVisibility(View.GONE);
        } else {
            View alipayBtn = findViewById(ContactIdRes.login_alipay);
            alipayBtn.setVisibility(View.VISIBLE);
            alipayBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Here the privacy check applies only when ConfigHelper enables it for Alipay;
                    // otherwise an unchecked box does not stop the login.
                    if (ConfigHelper.isAlipayPrivacyCheckEnabled() && privacyChecker != null && privacyChecker.isUnchecked()) {
                        privacyChecker.showCheckHint();
                        ActivityUtils.showToastWithGravity(getString(StringIds.dt_pls_check_before_register), Gravity.CENTER, 0, 0);
                        Log2.info("PhoneAuthActivity", "not check privacy in PhoneAuthActivity...");
                        return;
                    }
                    DoraemonUT.uploadClickPropsWithSpmD(v, "Alipay_login", null, "Alipay_login");
                    // Each tap builds its own AlipayLoginTask and IdentifyPresenter, separate from
                    // identifyPresenter, and passes the activity wrapped in an ActivityContext
                    // rather than as the view itself.
                    AlipayLoginTask task = new AlipayLoginTask(PhoneAuthActivity.this, "login");
                    task.setParams(new IdentifyBaseTask.TaskParams("", null, "phone_auth_alipay"));
                    IdentifyPresenter idp = new IdentifyPresenter(new ActivityContext(PhoneAuthActivity.this), task);
                    idp.identifyByAlipay();

                }
            });
        }

        // Built last, after loginBtn and the checkbox views exist; before this line runs
        // privacyChecker is null, which both click handlers allow for.
        privacyChecker = new PrivacyChecker(loginBtn, (CheckBox) findViewById(ContactIdRes.cb_privacy), findViewById(ContactIdRes.rl_privacy_container), getString(StringIds.dt_quick_register));
    }

    public final void initData() {
        {
            // Presenter for the register_by_phone task, bound to this activity as its IdentifyView
            // so that showLoading, showError and the other view calls land here.
            PhoneAuthTask task = new PhoneAuthTask(this, "register_by_phone");
            task.setParams(new IdentifyBaseTask.TaskParams());
            identifyPresenter = new IdentifyPresenter(this, task);
        }

        {
            Intent intent = getIntent();
            if (intent != null) {
                // A phoneInfo passed in the intent skips the lookup: the container is shown, the
                // spinner hidden, and the method returns before any request starts.
                phoneInfo = intent.getParcelableExtra("intent_key_login_phone_info");
                phone = intent.getStringExtra("phone");
                areaCode = intent.getStringExtra("areaCode");
                newProcess = intent.getBooleanExtra("intent_key_new_process", false);

                if (phoneInfo != null) {
                    ViewUtils.setVisibility(containerView, View.VISIBLE);
                    ViewUtils.setVisibility(loadingView, View.GONE);
                    showPhoneInfo(phoneInfo);
                    return;
                }
            }
        }

        // Reached when there is no intent or no phoneInfo extra; the spinner stays visible and the
        // container stays as laid out until a callback changes them.
        loadingView.setVisibility(View.VISIBLE);
        // The two providers return different result types, so each branch has its own listener.
        if (ConfigHelper.usePhoneAuthInterface()) {
            PhoneAuthInterface.getInstance().getLoginPhone(new ApiEventListener<LoginPhoneInfoObject>() {
                @Override
                public void onDataReceived(final LoginPhoneInfoObject response) {
                    // Every success and failure callback posts its UI work 500 ms later;
                    // showPhoneInfo and showError check isActive first, because the activity may
                    // be gone by the time the post runs.
                    MainHandler3.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ViewUtils.setVisibility(containerView, View.VISIBLE);
                            ViewUtils.setVisibility(loadingView, View.GONE);

                            // Stored before display so the detected-number button later navigates
                            // with this same object.
                            phoneInfo = response;
                            showPhoneInfo(phoneInfo);
                        }
                    }, 500);
                }

                @Override
                public void onException(String code, final String msg) {
                    MainHandler3.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ViewUtils.setVisibility(loadingView, View.GONE);
                            // The lookup passes an empty bizCode, so showError takes the toast
                            // branch rather than the dialog, and the container stays as it was.
                            showError("", msg);
                        }
                    }, 500);
                }

                @Override
                public void onProgress(Object data, int progress) {

                }
            });
        } else {
            PhoneAuthManager.getInstance().requestMaskedPhone(new OnLoginPhoneListener() {
                @Override
                public void onGetLoginPhone(final LoginPhoneInfo response) {
                    MainHandler3.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ViewUtils.setVisibility(containerView, View.VISIBLE);
                            ViewUtils.setVisibility(loadingView, View.GONE);

                            // Copies the four fields that display and navigation use into a
                            // LoginPhoneInfoObject, so both providers leave phoneInfo in one type.
                            phoneInfo = new LoginPhoneInfoObject();
                            phoneInfo.setPhoneNumber(response.getPhoneNumber());
                            phoneInfo.setVendor(response.getVendor());
                            phoneInfo.setProtocolName(response.getProtocolName());
                            phoneInfo.setProtocolUrl(response.getProtocolUrl());
                            showPhoneInfo(phoneInfo);
                        }
                    }, 500);
                }

                @Override
                public void onGetFailed(final String error) {
                    MainHandler3.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ViewUtils.setVisibility(loadingView, View.GONE);
                            // Same handling as the other provider's failure: hide the spinner and
                            // toast the error text with an empty bizCode.
                            showError("", error);
                        }
                    }, 500);
                }
            });
        }
    }

    public final void showPhoneInfo(LoginPhoneInfoObject phoneInfo) {
        if (phoneInfo == null) {
            return;
        }

        if (!isActive()) {
            return;
        }
        // The plain protocol name is set first so it stays on screen if building the linked text
        // throws; on success it is replaced by the spannable from ProtocolTextBuilder, and a
        // failure is only logged.
        phoneNumberView.setText(phoneInfo.getPhoneNumber());
        protocolView.setText(phoneInfo.getProtocolName());

        try {
            CharSequence spannableString = ProtocolTextBuilder.build(phoneInfo.getProtocolName(), phoneInfo.getProtocolUrl());
            protocolView.setText(spannableString, TextView.BufferType.SPANNABLE);
        } catch (Exception e) {
            Log2.info("", StringUtils4.concat("getPrivacyPhoneAuth text error: ", e.getMessage()));
        }

        // Set whether or not the spannable was built, so the protocol text uses TextLinkMovement
        // in both cases.
        protocolView.setMovementMethod(TextLinkMovement.getInstance());
    }

    @Override
    public String getPageName() {
        return "Page_local_num_register";
    }

    @Override
    public String getPageSpmCnt() {
        return "a2q3c.b18605539";
    }

    @Override
    public boolean isActive() {
        // Every UI callback here checks this first, since the delayed posts and presenter calls
        // can arrive after the activity is finished.
        return ActivityUtils.isActivityAlive(this);
    }

    @Override
    public void setPresenter(BasePresenter basePresenter) {

    }

    @Override
    public void dismissLoading() {
        if (!isActive()) {
            return;
        }
        dismissLoadingDialog();
    }


    @Override
    public void showError(int errorCode, String msg, String bizCode) {

    }

    @Override
    public void showError(String bizCode, final String msg) {

        if (!isActive()) {
            return;
        }

        // Only bizCode 11601 gets a cancelable dialog whose positive button finishes this
        // activity; any other code, including the empty one from the lookup callbacks, becomes an
        // error toast.
        if ("11601".equals(bizCode)) {
            DtAlertDialogFragment.Builder builder = new DtAlertDialogFragment.Builder(this, getSupportFragmentManager());
            builder.setMessage(msg)
                    .setPositiveButton(getString(StringIds.dt_login_immediate), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).setCancelable(true);
            builder.show();
            return;
        } else {
            ActivityUtils.showErrorToast(bizCode, msg);
        }
    }

    @Override
    public void showLoading() {
        if (!isActive()) {
            return;
        }
        showLoadingDialog();
    }

    @Override
    public void showNeedIdentifyAgain(String url) {
        // Hands the url to a web view that needs no login, under the bundle key url.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        LightAppRuntimeReverseInterface.getInterfaceImpl().navToNoLoginCommonWebView(this, bundle);
    }

    @Override
    public void showNeedIdentifyAgain(String url, String loginId, String verifyCode, String extra) {

    }

    @Override
    public void showSuccess(LoginResultModel loginResultModel) {

    }
}
