/*
 * Builds the account security settings screen in one of two modes, chosen by
 * ConfigHelper.isAccountSafePluginEnabled(). In plugin mode it fills a container with SafeItem
 * objects from SafeItemFactory and forwards resume and destroy to them. In classic mode it binds
 * fixed rows for mobile, email, password, password lock, face login, fingerprint, assistant email,
 * the alipayRow entry and account unregistration, and each onResume refreshes the mobile hint, the
 * SafeStatus, the passcode lock label, the alipayRow and the fingerprint switch. Most row clicks
 * record a statistics event and then navigate, often only after a password check whose callback
 * continues the flow. Asynchronous results write back into shared fields such as safeStatus and
 * profile, and onDestroy undoes the registrations made during setup.
 */
package com.alibaba.android.user.settings.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.ads.base.AdsInterface;
import com.alibaba.android.dingtalk.userbase.PwdManageInterface;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.FaceIdObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.user.contact.utils.UserUtils;
import com.alibaba.android.user.contact.utils.ContactRouter;
import com.alibaba.android.user.login.facebox.FaceLoginContract;
import com.alibaba.android.user.login.facebox.FaceLoginViewImpl;
import com.alibaba.android.user.login.fingerprint.FingerprintAuthManager;
import com.alibaba.android.user.settings.accountsafe.AccountSafeStatusController;
import com.alibaba.android.user.settings.utils.SettingsUtils;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.eventbus.EventButler;
import com.alibaba.doraemon.impl.statistics.ut.DoraemonUT;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.doraemon.navigator.Navigator;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.settings.CloudSetting;
import com.alibaba.wukong.settings.CloudSettingListener;
import com.alibaba.wukong.settings.CloudSettingService;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.List;

import unnamed.OrgContactRouter;
import unnamed.PasscodeChecker;
import unnamed.CollectionUtils2;
import unnamed.LocalAuthUtils;
import unnamed.AccountSafeManager;
import unnamed.ItemTypes;
import unnamed.AlipayHelper;
import unnamed.SafeItem;
import unnamed.ContactIdRes;
import unnamed.SafeItemFactory;
import unnamed.ResourceUtils;
import unnamed.ActivityUtils;
import unnamed.Log2;
import unnamed.ColorRes;
import unnamed.ConfigHelper;
import unnamed.AdsIds;
import unnamed.SafeStatus;
import unnamed.PwdBindHelper;
import unnamed.StringIds;
import unnamed.AppFlags;
import unnamed.SafeItemContext;
import unnamed.DrawableRes;
import unnamed.SafeStatusCache;
import unnamed.AppContextHolder;
import unnamed.DrawableUtils;
import unnamed.TokenEncoder;
import unnamed.CallbackWrapper;

public class AccountSafeActivity extends DingtalkBaseActivity {
    /**
     * When this is non-null and AndroidInstantRuntime.support accepts a method's key, that method
     * hands its receiver and arguments to ipc$dispatch, returns what it returns, and skips its own
     * body. While it is null every body below runs normally. Each anonymous class declares its own
     * copy, which works the same way.
     */
    private static transient IpChange $ipChange;

    public final int defaultFlag = 1;

    /**
     * Holds the safe tip; initView hides it when AppFlags.isSafeTipHidden() is true and shows it
     * otherwise.
     */
    public LinearLayout safeTipContainer;

    /**
     * The mobile row and its hint are looked up in initView. The hint text is rewritten on every
     * classic-mode onResume through setMobileHint, and the row's top margin is zeroed by
     * updateEmailRowStatus when the email row is shown above it.
     */
    public View mobileRow;
    public TextView mobileHint;

    /**
     * Both stay null unless updateEmailRowStatus finds a login email in the profile, which is why
     * the broadcast receiver checks emailHint for null before writing to it.
     */
    public View emailRow;
    public TextView emailHint;

    /**
     * The face login views are looked up in initView. The switch label is rewritten by
     * updateFaceLoginIcon from initFaceLogin, from its asynchronous result and from the login
     * broadcast receiver, so its latest writer wins.
     */
    public View faceLoginRow;
    public TextView faceLoginSwitchIcon;
    public View faceLoginDivider;
    /**
     * Visibility, click listener and tip text of this row are recomputed by initAlipayRow on every
     * resume, not only at creation.
     */
    public View alipayRow;
    public TextView alipayBindTip;

    /**
     * updateSafeIcon switches unsafeLogo and accountSafeOffTip together, so the logo image and the
     * off tip always describe the same state. passwordHint is set once in initView from
     * UserUtils.hasPassword() and is not refreshed on resume.
     */
    public ImageView unsafeLogo;
    public View accountSafeOffTip;
    public TextView passwordHint;

    /**
     * Looked up lazily, the first time the passcode callback in refreshPwdLockStatus succeeds
     * while the activity is not finishing.
     */
    public TextView pwdLockStatusText;

    /**
     * Created on the first password-row click when ConfigHelper.isPwdBindHelperEnabled() is true,
     * reused by later clicks, and released in onDestroy if it exists.
     */
    public PwdBindHelper pwdBindHelper;

    /**
     * Filled from SafeStatusCache or from the query in loadSafeStatus, and also written by the
     * enable-button callback. A null value is drawn as enabled by updateSafeIcon until a real
     * status arrives.
     */
    public SafeStatus safeStatus;
    /**
     * Read in onCreate. It can be null there, so onResume retries, and the email-update broadcast
     * replaces it when UserContext has a profile.
     */
    public UserProfileExtensionObject profile;

    /**
     * Created in initView whether or not face login is enabled, because the login broadcast
     * receiver also calls it for the face login actions.
     */
    public FaceLoginContract.View faceLoginPresenter;

    /**
     * Created and registered once by registerLoginReceiver, and unregistered and cleared in
     * onDestroy; it is never created in plugin mode.
     */
    public BroadcastReceiver loginReceiver;

    /**
     * Snapshot of profile.mobile taken when the old password is verified. The IntentRewriter reads
     * it later as an extra. If the profile is null at that point, it keeps its previous value,
     * which is null before the first verification.
     */
    public String pwdChangeMobile;

    /**
     * Set only in plugin mode by initPluginContainer and stays null in classic mode. onResume and
     * onDestroy check it with CollectionUtils2.isEmpty before looping over it.
     */
    public List<SafeItem> items;
    /**
     * Created once by initAssistantEmailRow and removed from CloudSettingService in onDestroy, so
     * only one listener instance is ever registered per activity.
     */
    public CloudSettingListener cloudListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if ($ipChange != null && AndroidInstantRuntime.support($ipChange, "1143654651")) {
            $ipChange.ipc$dispatch("1143654651", new Object[]{this, savedInstanceState});
            return;
        }

        // The layout is set before the mode is chosen because both initPluginContainer and
        // initView look up views inside it.
        super.onCreate(savedInstanceState);
        setContentView(ItemTypes.activity_account_safe);
        profile = UserContext.getInstance().getUserProfile();

        // The mode is read from config here and again in onResume and onDestroy. Those later
        // checks must agree with this one, because plugin mode never sets up the classic views,
        // receiver or listener that the classic paths touch.
        if (ConfigHelper.isAccountSafePluginEnabled()) {
            Log2.info("AccountSafeActivity", "Use plugin for AccountSafeActivity.");
            CallbackWrapper.getStatistics().commitCountEvent("User", "AccountSafePlugin", 1.0);
            initPluginContainer();
        } else {
            initView();
            registerLoginReceiver();
        }

        // The title is set in both modes, after the content is built.
        mActionBar.setTitle(StringIds.personal_device_safe);
    }

    @Override
    public void onDestroy() {
        if ($ipChange != null && AndroidInstantRuntime.support($ipChange, "-1727685893")) {
            $ipChange.ipc$dispatch("-1727685893", new Object[]{this});
            return;
        }

        // In plugin mode each item gets onDestroy and the method returns early. The classic
        // cleanup below would find nothing to release there, because none of it was created.
        super.onDestroy();
        if (ConfigHelper.isAccountSafePluginEnabled()) {
            if (!CollectionUtils2.isEmpty(items)) {
                for (SafeItem item : items) {
                    item.onDestroy();
                }
            }

            return;
        }

        // Unregisters through the same application-context LocalBroadcastManager used in
        // registerLoginReceiver. Clearing the field afterwards keeps a second call from
        // unregistering twice.
        if (null != loginReceiver) {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(loginReceiver);
            loginReceiver = null;
        }

        // Removes the assistant email settings listener that initAssistantEmailRow added, so later
        // cloud setting changes no longer reach this activity's views.
        if (null != cloudListener) {
            IMEngine.getIMService(CloudSettingService.class).removeCloudSettingListener(cloudListener);
            cloudListener = null;
        }
        // The helper exists only if the password row was clicked with the helper path enabled,
        // hence the null check before release.
        PwdBindHelper pwdBindHelper = this.pwdBindHelper;
        if (pwdBindHelper != null) {
            pwdBindHelper.release();
        }
        // Drops the two ad widgets this screen uses, the safe tip and the assistant email tip.
        AdsInterface.getInterfaceImpl().unregister(AdsIds.SAFE_TIP);
        AdsInterface.getInterfaceImpl().unregister(AdsIds.ASSISTANT_EMAIL_TIP);
    }

    @Override
    public void onResume() {
        if ($ipChange != null && AndroidInstantRuntime.support($ipChange, "1264629352")) {
            $ipChange.ipc$dispatch("1264629352", new Object[]{this});
            return;
        }

        super.onResume();
        // Plugin mode only forwards onResume to each item in factory order and skips every classic
        // refresh below, whose views do not exist in that mode.
        if (ConfigHelper.isAccountSafePluginEnabled()) {
            if (!CollectionUtils2.isEmpty(items)) {
                for (SafeItem item : items) {
                    item.onResume();
                }
            }

            return;
        }

        // The profile may have been unavailable in onCreate, so each resume retries before the
        // mobile hint is built.
        if (profile == null) {
            profile = UserContext.getInstance().getUserProfile();
        }
        if (profile != null) {
            // Chooses the mobile text. With display mobile enabled it uses
            // UserUtils.getDisplayMobile(). Otherwise it takes profile.mobile, and for a
            // restricted account it replaces that with UserUtils.getProfileValue("mobile").
            if(ConfigHelper.isDisplayMobileEnabled()) {
                String mobile = UserUtils.getDisplayMobile();
                setMobileHint(mobile);
            } else {
                String mobile = profile.mobile;
                if (UserUtils.isRestrictedAccount()) {
                    mobile = UserUtils.getProfileValue("mobile");
                }
                setMobileHint(mobile);
            }
        } else {
            // With no profile at all, the hint is cleared rather than left showing an older value.
            setMobileHint("");
        }

        // Pages opened from this screen can change these states, so each one is re-read on every
        // return. refreshPwdLockStatus also calls initAlipayRow. Because each call replaces the
        // same visibility, listener and text, the second call below leaves the same state as one.
        loadSafeStatus();
        refreshPwdLockStatus();

        initAlipayRow();
        updateFingerprintSwitch();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if ($ipChange != null && AndroidInstantRuntime.support($ipChange, "-2007907256")) {
            return (boolean) $ipChange.ipc$dispatch("-2007907256", new Object[]{this, menu});
        }

        // Restricted accounts get no "more" action. Item id 1 is the value onOptionsItemSelected
        // checks for.
        if (!UserUtils.isRestrictedAccount()) {
            menu.add(0, 1, 0, StringIds.more).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if ($ipChange != null && AndroidInstantRuntime.support($ipChange, "565426304")) {
            return (boolean) $ipChange.ipc$dispatch("565426304", new Object[]{this, item});
        }

        // Id 1 is the "more" item added in onCreateOptionsMenu. It records a click and opens the
        // more page, then returns false even though it navigated. Every other id goes to the base
        // class.
        if (item.getItemId() == 1) {
            CallbackWrapper.getStatistics().uploadClickPropsWithSpmD("More");
            Navigator navigator = (Navigator) Doraemon.getArtifact("NAVIGATOR");
            navigator.from(this).to("https://qr.dingtalk.com/user/account_safe_more.html");
            return false;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public void onClick(View row) {
        if ($ipChange != null && AndroidInstantRuntime.support($ipChange, "-1516894971")) {
            $ipChange.ipc$dispatch("-1516894971", new Object[]{this, row});
            return;
        }

        // The row is chosen by view id, and an id matching none of the four branches does nothing.
        int id = row.getId();
        if (id == ContactIdRes.setting_pwd_bind_rl) {
            // 密碼設置
            DoraemonUT.uploadClickPropsWithSpmD(row, "PWDSet", null, "PWDSet");
            // With the helper enabled, the helper handles the flow itself. Otherwise the old
            // password is checked first and the password page opens only from the success
            // callback.
            if(ConfigHelper.isPwdBindHelperEnabled()) {
                if (pwdBindHelper == null) {
                    pwdBindHelper = new PwdBindHelper(this);
                }
                pwdBindHelper.show();
            } else {
                // Prompts for the old password with the given title and hint. Only onDataReceived
                // continues the flow; progress and exceptions are ignored, so a failed or
                // cancelled check simply stays on this screen.
                SettingsUtils.verifyPassword(this, CallbackWrapper.getEventButler().newCallback(new ApiEventListener<Boolean>() {
                    private static transient IpChange $ipChange;

                    public void onProgress(Object object, int progress) {
                        if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "1723672165")) {
                            ;
                        } else {
                            $ipChange.ipc$dispatch("1723672165", new Object[]{this, object, progress});
                        }
                    }

                    public void onDataReceived(Boolean value) {
                        if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "787641097")) {
                            // Captures the mobile now, because the rewriter below runs later and
                            // reads the field, not the profile.
                            if (profile != null) {
                                pwdChangeMobile = profile.mobile;
                            }

                            Navigator navigator = (Navigator) Doraemon.getArtifact("NAVIGATOR");
                            navigator.from(AccountSafeActivity.this).to("https://qr.dingtalk.com/pwd.html", new IntentRewriter() {
                                private static transient IpChange $ipChange;

                                public Intent onIntentRewrite(Intent intent) {
                                    if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "-1991616610")) {
                                        // The password page receives the captured mobile plus a
                                        // TARGET extra that marks the change as started from
                                        // settings.
                                        intent.putExtra("setting_change_pwd", pwdChangeMobile);
                                        intent.putExtra("TARGET", "intent_key_change_pwd_from_setting");
                                        return intent;
                                    } else {
                                        return (Intent) $ipChange.ipc$dispatch("-1991616610", new Object[]{this, intent});
                                    }
                                }
                            });
                        } else {
                            $ipChange.ipc$dispatch("787641097", new Object[]{this, value});
                        }
                    }

                    public void onException(String code, String error) {
                        if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "1149028416")) {
                            ;
                        } else {
                            $ipChange.ipc$dispatch("1149028416", new Object[]{this, code, error});
                        }
                    }
                }, ApiEventListener.class, this), getString(StringIds.settings_verify_password_before_change), getString(StringIds.settings_old_password));
            }

        } else if (id == ContactIdRes.setting_mobile) {
            // 修改手机号
            DoraemonUT.uploadClickPropsWithSpmD(row, "ChangePhone", null, "ChangePhone");
            // This branch and the two below record a click statistic and open a page by address
            // with no extras and no password check.
            Navigator navigator = (Navigator) Doraemon.getArtifact("NAVIGATOR");
            navigator.from(this).to("https://qr.dingtalk.com/settings/mobile_guide.html");
        } else if (id == ContactIdRes.setting_device_rl) {
            // 信关设备管理
            CallbackWrapper.getStatistics().uploadClickPropsWithSpmD("TrustedDevices");
            Navigator navigator = (Navigator) Doraemon.getArtifact("NAVIGATOR");
            navigator.from(this).to("https://qr.dingtalk.com/user/device_setting.html");
        } else if (id == ContactIdRes.setting_pwd_lock) {
            // 点击账号锁
            DoraemonUT.uploadClickPropsWithSpmD(row, "SecureLock", null, "SecureLock");
            Navigator navigator = (Navigator) Doraemon.getArtifact("NAVIGATOR");
            navigator.from(this).to("https://qr.dingtalk.com/lock_pwd_settings.html");
        }
    }

    public final void refreshPwdLockStatus() {
        if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "761320361")) {
            // With no password manager the lock label is left as it is. The request is
            // asynchronous, so the label changes only when onSuccess runs.
            PwdManageInterface pmi = MainModuleInterface.getInstance().getPwdManager();
            if (null != pmi) {
                pmi.getPasscode(new Callback<String>() {
                    private static transient IpChange $ipChange;

                    public void onSuccess(String pwd) {
                        if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "-1932156352")) {
                            // Results that arrive while the activity is finishing are dropped, so
                            // no view is touched.
                            if (!isFinishing()) {
                                if (pwdLockStatusText == null) {
                                    pwdLockStatusText = (TextView) findViewById(ContactIdRes.setting_pwd_lock_arrow_text);
                                }

                                try {
                                    // The passcode is checked against the current session's uid.
                                    // Any exception, from the session lookup or from the check,
                                    // falls to the catch block and shows the unactivated label.
                                    String uid = String.valueOf(AppContextHolder.getAppContext().getSession().getCurrentUid());
                                    // An empty passcode for this uid shows the unactivated text.
                                    // Any set passcode clears the label, so only the missing state
                                    // is spelled out.
                                    if (PasscodeChecker.isEmptyPasscode(pwd, "", uid)) {
                                        pwdLockStatusText.setText(StringIds.setting_pwd_unactivated);
                                    } else {
                                        pwdLockStatusText.setText("");
                                    }
                                } catch (Exception e) {
                                    pwdLockStatusText.setText(StringIds.setting_pwd_unactivated);
                                    e.printStackTrace();
                                }

                            }
                        } else {
                            $ipChange.ipc$dispatch("-1932156352", new Object[]{this, pwd});

                        }
                    }

                    public void onProgress(String pwd, int progress) {
                        if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "-72242507")) {
                            ;
                        } else {
                            $ipChange.ipc$dispatch("-72242507", new Object[]{this, pwd, progress});
                        }
                    }

                    public void onException(String code, String reason) {
                        if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "705127742")) {
                            ;
                        } else {
                            $ipChange.ipc$dispatch("705127742", new Object[]{this, code, reason});
                        }
                    }
                });
            }
            // Runs on every call, whether or not a password manager exists, and synchronously,
            // before the passcode callback can fire.
            initAlipayRow();
        } else {
            $ipChange.ipc$dispatch("761320361", new Object[]{this});
        }
    }

    public final void initView() {
        if ($ipChange != null && AndroidInstantRuntime.support($ipChange, "593802463")) {
            $ipChange.ipc$dispatch("593802463", new Object[]{this});
            return;
        }

        // These lookups assume the classic layout. initView is called only when plugin mode is
        // off.
        mobileRow = findViewById(ContactIdRes.setting_mobile);
        mobileHint = (TextView) findViewById(ContactIdRes.mobile_hint);

        passwordHint = (TextView) findViewById(ContactIdRes.password_hint);
        // Shows set or not set from UserUtils.hasPassword() once at creation.
        passwordHint.setText(getString(UserUtils.hasPassword() ? StringIds.dt_common_be_set : StringIds.dt_common_be_not_set));

        accountSafeOffTip = findViewById(ContactIdRes.account_safety_off_tip);
        View funOpenAccountSafe = findViewById(ContactIdRes.btn_open_account_safe);
        // The enable button asks AccountSafeManager to turn account safety on. The UI updates only
        // through the callback below, so the screen does not change before the server answers.
        funOpenAccountSafe.setOnClickListener(new View.OnClickListener() {
            private static transient IpChange $ipChange;

            public void onClick(View v) {
                if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "-1860533544")) {
                    CallbackWrapper.getStatistics().uploadClickPropsWithSpmD("EnableNow");
                    AccountSafeManager.getInstance().setSafeEnabled(true, ((EventButler) Doraemon.getArtifact("EVENTBUTLER")).newCallback(new ApiEventListener<Void>() {
                        private static transient IpChange $ipChange;

                        public void onProgress(Object object, int progress) {
                            if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "-1279548263")) {
                                ;
                            } else {
                                $ipChange.ipc$dispatch("-1279548263", new Object[]{this, object, progress});

                            }
                        }

                        public void onDataReceived(Void result) {
                            if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "1295143991")) {
                                // If no status was loaded yet, it starts from an enabled status
                                // with an empty list so the enabled flag has an object to live on.
                                if (safeStatus == null) {
                                    safeStatus = new SafeStatus(true, new ArrayList<>());
                                }

                                // Caching the updated status means the next loadSafeStatus reads
                                // it from SafeStatusCache instead of querying again.
                                safeStatus.enabled = true;
                                SafeStatusCache.getInstance().put(safeStatus);

                                // The cache is updated even after destroy, but views are touched
                                // only while the activity is alive.
                                if (!isDestroyed()) {
                                    updateSafeIcon();
                                }

                            } else {
                                $ipChange.ipc$dispatch("1295143991", new Object[]{this, result});

                            }
                        }

                        public void onException(String code, String reason) {
                            if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "817078644")) {
                                // Errors are shown only while the activity is alive, and the
                                // status is left unchanged.
                                if (!isDestroyed()) {
                                    ActivityUtils.showError(code, reason);
                                }

                            } else {
                                $ipChange.ipc$dispatch("817078644", new Object[]{this, code, reason});

                            }
                        }
                    }, ApiEventListener.class, AccountSafeActivity.this));

                } else {
                    $ipChange.ipc$dispatch("-1860533544", new Object[]{this, v});

                }
            }
        });

        unsafeLogo = (ImageView) this.findViewById(ContactIdRes.unsafe_logo);

        // The presenter is created before the face login check because registerLoginReceiver's
        // face actions call it whether or not face login is enabled.
        faceLoginPresenter = new FaceLoginViewImpl(this);
        faceLoginRow = findViewById(ContactIdRes.rl_setting_facebox);
        faceLoginDivider = findViewById(ContactIdRes.face_login_divider);
        faceLoginSwitchIcon = (TextView) findViewById(ContactIdRes.login_facebox_switch_icon);

        alipayRow = findViewById(ContactIdRes.rl_setting_alipay);
        alipayBindTip = (TextView) findViewById(ContactIdRes.alipay_bind_tip);

        // With face login disabled, the row and its divider are hidden and no listener or request
        // is set up.
        if (ContactRouter.isFaceLoginEnabled()) {
            faceLoginRow.setVisibility(View.VISIBLE);
            faceLoginDivider.setVisibility(View.VISIBLE);
            initFaceLogin();
        } else {
            faceLoginRow.setVisibility(View.GONE);
            faceLoginDivider.setVisibility(View.GONE);
        }

        safeTipContainer = (LinearLayout) findViewById(ContactIdRes.ll_account_safe_tip_container);
        safeTipContainer.setVisibility(AppFlags.isSafeTipHidden() ? View.GONE : View.VISIBLE);

        // The order is assistant email row, login email row, then fingerprint views only when
        // local auth is available, and the unregister row only for non-restricted accounts.
        initAssistantEmailRow();

        updateEmailRowStatus();

        if(LocalAuthUtils.isLocalAuthAvailable()) {
            initFingerprintView();
        }

        if (!UserUtils.isRestrictedAccount()) {
            initUnregisterRow();
        }
    }

    public final void updateSafeIcon() {
        if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "-890760335")) {
            // Only an explicitly disabled status draws the off state. For example, safeStatus ==
            // null goes to the else branch and shows account_safe_on with the off tip hidden.
            if (safeStatus != null && !safeStatus.enabled) {
                Drawable unsafeDrawable = this.getResources().getDrawable(DrawableRes.icon_device_unsafe);
                unsafeDrawable.setBounds(0, 0, unsafeDrawable.getMinimumWidth(), unsafeDrawable.getMinimumHeight());
                // The off tip and the off logo are shown together; the else branch hides the tip
                // and sets the on logo.
                this.accountSafeOffTip.setVisibility(View.VISIBLE);
                unsafeLogo.setImageResource(DrawableRes.account_safe_off);
            } else {
                Drawable safeDrawable = this.getResources().getDrawable(DrawableRes.icon_device_safe);
                safeDrawable.setBounds(0, 0, safeDrawable.getMinimumWidth(), safeDrawable.getMinimumHeight());
                this.accountSafeOffTip.setVisibility(View.GONE);
                unsafeLogo.setImageResource(DrawableRes.account_safe_on);
            }

        } else {
            $ipChange.ipc$dispatch("-890760335", new Object[]{this});

        }
    }

    public final void updateFaceLoginIcon(boolean show, boolean isEnable) {
        if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "-139774958")) {
            Drawable mFaceIdLogo = this.getResources().getDrawable(DrawableRes.icon_device_safe);

            // Five sixths of the drawable's minimum size, using integer division, so a 48 px
            // minimum width gives 5*48/6 = 40.
            int width = 5 * mFaceIdLogo.getMinimumWidth() / 6;
            int height = 5 * mFaceIdLogo.getMinimumHeight() / 6;
            // 打开
            if (isEnable) {
                DrawableUtils.tint(StringIds.icon_settinground_fill, ColorRes.text_color_green, width, height).setBounds(0, 0, width, height);
                faceLoginSwitchIcon.setText(StringIds.dt_org_apply_form_open_tag);

                AdsInterface.getInterfaceImpl().setWidgetHiden("ADS_0112", true);
            } else {
                DrawableUtils.tint(StringIds.icon_settinground_fill, ColorRes.text_color_red, width, height).setBounds(0, 0, width, height);
                faceLoginSwitchIcon.setText(StringIds.setting_pwd_unactivated);
            }
        } else {
            $ipChange.ipc$dispatch("-139774958", new Object[]{this, show, isEnable});

        }
    }

    public final void initFaceLogin() {
        if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "-277414094")) {
            // Starts from the locally available cloud setting, so the row is usable before the
            // network request below returns.
            FaceIdObject faceIdObject = faceLoginPresenter.getStatusFromCloudSetting();
            // The full setting page is used when a face login record exists or a cloud status is
            // known. The switch counts as open only when the status exists and is enabled. For
            // example, a record with no status gives the setting page and a closed label.
            final boolean useSettingPage = ContactRouter.hasFaceLoginRecord() || (faceIdObject != null);
            final boolean isOpen = faceIdObject != null && faceIdObject.enabled;

            faceLoginRow.setOnClickListener(new View.OnClickListener() {
                private static transient IpChange $ipChange;

                public void onClick(View view) {
                    if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "973849139")) {
                        // A click records the safe tip ad click and hides it, uploads the FaceRec
                        // statistic, then opens the full or the one-time setting page depending on
                        // useSettingPage captured above.
                        reportAdsClick();
                        DoraemonUT.uploadClickPropsWithSpmD(view, "FaceRec", null, "FaceRec");
                        if (useSettingPage) {
                            faceLoginPresenter.nav2SettingPage();
                        } else {
                            faceLoginPresenter.nav2OnceSettingPage();
                        }

                    } else {
                        $ipChange.ipc$dispatch("973849139", new Object[]{this, view});

                    }
                }
            });

            updateFaceLoginIcon(useSettingPage, isOpen);

            // Refreshes the status from the presenter. A non-null result replaces the click
            // listener with one that always opens the full setting page and redraws the label from
            // the result. A null result leaves the initial state in place.
            ApiEventListener<FaceIdObject> eventListener = new ApiEventListener<FaceIdObject>() {
                private static transient IpChange $ipChange;

                public void onProgress(Object object, int progress) {
                    if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "-1073744622")) {
                        ;
                    } else {
                        $ipChange.ipc$dispatch("-1073744622", new Object[]{this, object, progress});

                    }
                }

                public void onDataReceived(FaceIdObject faceIdObject) {
                    if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "1912074298")) {
                        if (faceIdObject != null) {
                            faceLoginRow.setOnClickListener(new View.OnClickListener() {
                                private static transient IpChange $ipChange;

                                public void onClick(View view) {
                                    if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "473264293")) {
                                        reportAdsClick();
                                        faceLoginPresenter.nav2SettingPage();
                                    } else {
                                        $ipChange.ipc$dispatch("473264293", new Object[]{this, view});

                                    }
                                }
                            });
                            updateFaceLoginIcon(true, faceIdObject.enabled);
                        }

                    } else {
                        $ipChange.ipc$dispatch("1912074298", new Object[]{this, faceIdObject});

                    }
                }

                public void onException(String code, String reason) {
                    if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "-1475598931")) {
                        // Failures are shown to the user; the label and listener from the local
                        // status stay as they were.
                        ActivityUtils.showError(code, reason);

                    } else {
                        $ipChange.ipc$dispatch("-1475598931", new Object[]{this, code, reason});

                    }
                }
            };

            faceLoginPresenter.getFaceId(eventListener, false);

        } else {
            $ipChange.ipc$dispatch("-277414094", new Object[]{this});

        }
    }

    public final void initFingerprintView() {
        if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "-1507088451")) {
            final View fingerprintTitle = findViewById(ContactIdRes.account_safe_tv_label_login_way);
            final View fingerprintRow = findViewById(ContactIdRes.account_safe_rl_setting_fingerprint);
            // Hardware support alone decides whether the login-way title and the fingerprint row
            // are visible. initView reaches this only when local auth is available.
            boolean supportFingerprint = FingerprintAuthManager.getInstance().isHardwareSupported();
            if (supportFingerprint) {
                Log2.info("fingerprint", "initFingerPrintView support visible");
                fingerprintTitle.setVisibility(View.VISIBLE);
                fingerprintRow.setVisibility(View.VISIBLE);
                // Fills the switch label at once. onResume calls the same method again after a
                // return from the fingerprint settings page.
                updateFingerprintSwitch();
                fingerprintRow.setOnClickListener(new View.OnClickListener() {
                    private static transient IpChange $ipChange;

                    public void onClick(View v) {
                        if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "699089525")) {
                            DoraemonUT.uploadClickPropsWithSpmD(v, "accountsettings_touchid", null, "accountsettings_touchid");
                            OrgContactRouter.openFingerprintSettings(AccountSafeActivity.this);
                        } else {
                            $ipChange.ipc$dispatch("699089525", new Object[]{this, v});

                        }
                    }
                });
            } else {
                Log2.info("fingerprint", "initFingerPrintView not support gone");
                fingerprintTitle.setVisibility(View.GONE);
                fingerprintRow.setVisibility(View.GONE);
            }

        } else {
            $ipChange.ipc$dispatch("-1507088451", new Object[]{this});

        }
    }

    public final void updateEmailRowStatus() {
        if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "1420212460")) {
            // Without a login email the method returns early, leaving emailRow and emailHint null
            // and the email row as the layout defines it.
            if (!AppFlags.hasLoginEmail(profile)) {
                return;
            }

            emailRow = findViewById(ContactIdRes.setting_email);
            emailRow.setVisibility(View.VISIBLE);
            findViewById(ContactIdRes.setting_email_line).setVisibility(View.VISIBLE);
            emailHint = (TextView) findViewById(ContactIdRes.email_hint);
            emailHint.setText(profile.accountEmail);

            // Removes the mobile row's top margin while the email row and its line are shown. This
            // runs from onCreate, before the first layout pass, so the changed params take effect
            // without a further request.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mobileRow.getLayoutParams();
            layoutParams.topMargin = 0;

            emailRow.setOnClickListener(new View.OnClickListener() {
                private static transient IpChange $ipChange;

                public void onClick(View v) {
                    if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "-1585773930")) {
                        // The click reads profile.accountEmail at click time, so an address
                        // updated by the email broadcast is the one passed to the guide page.
                        CallbackWrapper.navigator(AccountSafeActivity.this).to("https://qr.dingtalk.com/settings/login_email_guide.html", new IntentRewriter() {
                            private static transient IpChange $ipChange;

                            public Intent onIntentRewrite(Intent intent) {
                                if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "-1554227371")) {
                                    intent.putExtra("intent_key_identify_login_email", profile.accountEmail);
                                    return intent;

                                } else {
                                    return (Intent) $ipChange.ipc$dispatch("-1554227371", new Object[]{this, intent});

                                }
                            }
                        });

                    } else {
                        $ipChange.ipc$dispatch("-1585773930", new Object[]{this, v});

                    }
                }
            });

        } else {
            $ipChange.ipc$dispatch("1420212460", new Object[]{this});

        }
    }

    public final void setMobileHint(String mobileNumber) {
        if ($ipChange != null && AndroidInstantRuntime.support($ipChange, "-1798516362")) {
            $ipChange.ipc$dispatch("-1798516362", new Object[]{this, mobileNumber});
            return;
        }

        // Null and empty input both clear the hint; for example, a null number gives "".
        // mobileHint must already be set by initView.
        if (!TextUtils.isEmpty(mobileNumber)) {
            mobileHint.setText(mobileNumber);
        } else {
            mobileHint.setText("");
        }
    }

    public final void loadSafeStatus() {
        if ($ipChange != null && AndroidInstantRuntime.support($ipChange, "105028611")) {
            $ipChange.ipc$dispatch("105028611", new Object[]{this});
            return;
        }

        // A cached status is used as is. Only when the cache is empty is the server queried.
        safeStatus = SafeStatusCache.getInstance().get();
        if (safeStatus == null) {
            AccountSafeManager.getInstance().querySafeStatus(((EventButler) Doraemon.getArtifact("EVENTBUTLER")).newCallback(new ApiEventListener<SafeStatus>() {
                private static transient IpChange $ipChange;

                public void onProgress(Object object, int progress) {
                    if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "651736275")) {
                        ;
                    } else {
                        $ipChange.ipc$dispatch("651736275", new Object[]{this, object, progress});

                    }
                }

                public void onDataReceived(SafeStatus safeStatus) {
                    if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "2087971619")) {
                        // The result replaces the field and the cache, so later resumes read the
                        // cache instead of querying again.
                        AccountSafeActivity.this.safeStatus = safeStatus;
                        SafeStatusCache.getInstance().put(AccountSafeActivity.this.safeStatus);

                        updateSafeIcon();

                    } else {
                        $ipChange.ipc$dispatch("2087971619", new Object[]{this, safeStatus});

                    }
                }

                public void onException(String code, String reason) {
                    if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "893835054")) {
                        // A failed query is ignored, so the icon keeps whatever updateSafeIcon
                        // drew last.
                        ;
                    } else {
                        $ipChange.ipc$dispatch("893835054", new Object[]{this, code, reason});

                    }
                }
            }, ApiEventListener.class, this));
        }

        // Draws immediately from whatever is known. With a cached status that status is shown;
        // with none, the enabled look is shown until the query answers.
        updateSafeIcon();
    }

    public final void registerLoginReceiver() {
        if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "503093717")) {
            // The null guard keeps a second call from registering a second receiver.
            if (loginReceiver == null) {
                loginReceiver = new BroadcastReceiver() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onReceive(Context context, Intent intent) {
                        if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "-51469406")) {
                            if (intent == null) {
                                return;
                            }

                            String action = intent.getAction();
                            // 打开人脸登录设置
                            if ("action_user_facebox_login_set".equals(action) || "action_user_facebox_enable".equals(action)) {
                                ContactRouter.refreshFaceLoginState();
                                boolean isOpen = false;
                                FaceIdObject faceIdObject = faceLoginPresenter.getStatusFromCloudSetting();
                                if (faceIdObject != null) {
                                    // A missing cloud status counts as closed.
                                    isOpen = faceIdObject.enabled;
                                }

                                updateFaceLoginIcon(true, isOpen);
                                faceLoginRow.setOnClickListener(new View.OnClickListener() {
                                    private static transient IpChange $ipChange;

                                    public void onClick(View view) {
                                        if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "-1577719705")) {
                                            reportAdsClick();
                                            DoraemonUT.uploadClickPropsWithSpmD(view, "FaceRec", null, "FaceRec");
                                            faceLoginPresenter.nav2SettingPage();
                                        } else {
                                            $ipChange.ipc$dispatch("-1577719705", new Object[]{this, view});

                                        }
                                    }
                                });
                            }
                            // 修改邮箱
                            else if ("com.profile.LOGIN_EMAIL_UPDATE".equals(action)) {
                                // The profile is replaced only when UserContext has one, so a null
                                // lookup keeps the older profile.
                                if (UserContext.getInstance().getUserProfile() != null) {
                                    profile = UserContext.getInstance().getUserProfile();
                                }

                                // emailHint is null when updateEmailRowStatus returned early, and
                                // then there is no row to update.
                                if (null != emailHint) {
                                    emailHint.setText(profile.accountEmail);
                                }
                            }

                        } else {
                            $ipChange.ipc$dispatch("-51469406", new Object[]{this, context, intent});

                        }
                    }
                };
                // Listens for both face login actions and the login email update, the three
                // actions onReceive handles.
                IntentFilter filter = new IntentFilter("action_user_facebox_login_set");
                filter.addAction("com.profile.LOGIN_EMAIL_UPDATE");
                filter.addAction("action_user_facebox_enable");
                // Registered on the application context's local manager, and onDestroy unregisters
                // from the same one.
                LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(loginReceiver, filter);
            }

        } else {
            $ipChange.ipc$dispatch("503093717", new Object[]{this});

        }
    }

    public final void initUnregisterRow() {
        if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "-434884831")) {
            // With unregistration disabled by config, the row is hidden and gets no listener.
            if(ConfigHelper.isUnregisterEnabled()) {
                View row = findViewById(ContactIdRes.setting_unregister);
                row.setVisibility(View.VISIBLE);
                row.setOnClickListener(new View.OnClickListener() {
                    private static transient IpChange $ipChange;

                    public void onClick(View view) {
                        if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "424329911")) {
                            DoraemonUT.uploadClickPropsWithSpmD(view, "AccountShutDown", null, "AccountShutDown");
                            // Asks for the password with only a title, passing null for the second
                            // text. Exceptions and progress are ignored, so a failed check leaves
                            // the user here.
                            SettingsUtils.verifyPassword(AccountSafeActivity.this, CallbackWrapper.getEventButler().newCallback(new ApiEventListener<Boolean>() {
                                private static transient IpChange $ipChange;

                                public void onProgress(Object object, int progress) {
                                    if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "-949782502")) {
                                        ;
                                    } else {
                                        $ipChange.ipc$dispatch("-949782502", new Object[]{this, object, progress});

                                    }
                                }

                                public void onDataReceived(Boolean verified) {
                                    if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "1274995262")) {
                                        // The unregister page opens whenever the check reports
                                        // success, without reading the verified value.
                                        Navigator navigator = (Navigator) Doraemon.getArtifact("NAVIGATOR");
                                        navigator.from(AccountSafeActivity.this).to("https://qr.dingtalk.com/settings/unregister.html", new IntentRewriter() {
                                            private static transient IpChange $ipChange;

                                            public Intent onIntentRewrite(Intent intent) {
                                                // The rewriter passes the intent through unchanged,
                                                // so the page gets no extra data.
                                                if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "-395492919")) {
                                                    return intent;

                                                } else {
                                                    return (Intent) $ipChange.ipc$dispatch("-395492919", new Object[]{this, intent});

                                                }
                                            }
                                        });

                                    } else {
                                        $ipChange.ipc$dispatch("1274995262", new Object[]{this, verified});

                                    }
                                }

                                public void onException(String code, String reason) {
                                    if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "1510471349")) {
                                        ;
                                    } else {
                                        $ipChange.ipc$dispatch("1510471349", new Object[]{this, code, reason});

                                    }
                                }
                            }, ApiEventListener.class, AccountSafeActivity.this), getString(StringIds.unregister_pwd_confirm_title), null);
                        } else {
                            $ipChange.ipc$dispatch("424329911", new Object[]{this, view});

                        }
                    }
                });
            } else {
                View row = findViewById(ContactIdRes.setting_unregister);
                row.setVisibility(View.GONE);
            }

        } else {
            $ipChange.ipc$dispatch("-434884831", new Object[]{this});

        }
    }

    public final void initAssistantEmailRow() {
        if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "1382180193")) {
            View assistantEmailRow = findViewById(ContactIdRes.rl_setting_assistant_email);
            // The assistant email row is always made visible, and its status text is filled at
            // once from UserUtils.
            DrawableUtils.setViewVisibility(assistantEmailRow, View.VISIBLE);
            final TextView statusText = (TextView) findViewById(ContactIdRes.tv_assistant_email_bind_status);
            statusText.setText(UserUtils.getAssistantEmailStatus());

            // The listener captures statusText, so cloud setting changes rewrite this row's
            // status. When the address becomes bound, the "ADS_0112" widget is hidden as well.
            if (cloudListener == null) {
                cloudListener = new CloudSettingListener() {
                    private static transient IpChange $ipChange;

                    public void onChanged(List<CloudSetting> settings) {
                        if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "1721814727")) {
                            statusText.setText(UserUtils.getAssistantEmailStatus());
                            if(UserUtils.isAssistantEmailBound()) {
                                AdsInterface.getInterfaceImpl().setWidgetHiden("ADS_0112", true);
                            }
                        } else {
                            $ipChange.ipc$dispatch("1721814727", new Object[]{this, settings});

                        }
                    }
                };
            }
            CloudSettingService cloudSettingService = IMEngine.getIMService(CloudSettingService.class);
            // Added on each call. initView calls this once per onCreate, so one listener is
            // registered per activity, and onDestroy removes it.
            cloudSettingService.addCloudSettingListener(cloudListener);

            assistantEmailRow.setOnClickListener(new View.OnClickListener() {
                private static transient IpChange $ipChange;

                public void onClick(View view) {
                    if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "1827457538")) {
                        // Clicking hides the assistant email tip before the password check,
                        // whether or not the check later succeeds.
                        AdsInterface.getInterfaceImpl().setWidgetHiden(AdsIds.ASSISTANT_EMAIL_TIP, true);

                        DoraemonUT.uploadClickPropsWithSpmD(view, "AssistMail", null, "AssistMail");

                        ApiEventListener<String> verifyListener = new ApiEventListener<String>() {
                            private static transient IpChange $ipChange;

                            public void onProgress(Object object, int progress) {
                                if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "-622245969")) {
                                    ;
                                } else {
                                    $ipChange.ipc$dispatch("-622245969", new Object[]{this, object, progress});

                                }
                            }

                            public void onDataReceived(String token) {
                                if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "870777092")) {
                                    // An empty or null token is replaced by a fixed placeholder
                                    // string before it is passed to TokenEncoder.encode.
                                    token = TextUtils.isEmpty(token) ? "mockToken" : token;
                                    String assistantEmailLoginToken = TokenEncoder.encode(token);
                                    // The encoded token is passed as the address to open, with no
                                    // title of its own.
                                    WebViewInterface.getInstance().openUrl(AccountSafeActivity.this, assistantEmailLoginToken, null);

                                } else {
                                    $ipChange.ipc$dispatch("870777092", new Object[]{this, token});

                                }
                            }

                            public void onException(String code, String reason) {
                                if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "-276632822")) {
                                    // A failed check shows the error and opens nothing.
                                    ActivityUtils.showError(code, reason);

                                } else {
                                    $ipChange.ipc$dispatch("-276632822", new Object[]{this, code, reason});

                                }
                            }
                        };

                        // Verifies the password and returns a token to verifyListener, with a
                        // title, a tips text and an empty string as the last argument.
                        SettingsUtils.verifyPasswordWithToken(AccountSafeActivity.this, verifyListener, getString(StringIds.dt_passwordverify_title), getString(StringIds.dt_acccount_safe_safe_email_verify_tips), "");

                    } else {
                        $ipChange.ipc$dispatch("1827457538", new Object[]{this, view});

                    }
                }
            });

        } else {
            $ipChange.ipc$dispatch("1382180193", new Object[]{this});

        }

    }

    public final void initAlipayRow() {
        if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "-906536961")) {
            // AccountSafeStatusController decides visibility. When the entry is off, the row is
            // hidden and keeps any listener set on an earlier call.
            boolean isShowAlipayRow = AccountSafeStatusController.isAlipayEntryEnabled();
            if (isShowAlipayRow) {
                alipayRow.setVisibility(View.VISIBLE);
                alipayRow.setOnClickListener(new View.OnClickListener() {
                    private static transient IpChange $ipChange;

                    public void onClick(View view) {
                        if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "2102217152")) {
                            AlipayHelper.openAlipayBind(AccountSafeActivity.this);

                        } else {
                            $ipChange.ipc$dispatch("2102217152", new Object[]{this, view});

                        }
                    }
                });

                // A bound account shows the bound text and hides the "ADS_0112" widget; otherwise
                // the tip asks the user to bind.
                boolean alreadyBind = AccountSafeStatusController.isAlipayBound();
                if (alreadyBind) {
                    alipayBindTip.setText(StringIds.dt_acccount_safe_safe_email_bind);

                    AdsInterface.getInterfaceImpl().setWidgetHiden("ADS_0112", true);
                } else {
                    alipayBindTip.setText(StringIds.dt_account_safe_alipay_to_bind);
                }
            } else {
                alipayRow.setVisibility(View.GONE);
            }

        } else {
            $ipChange.ipc$dispatch("-906536961", new Object[]{this});

        }
    }

    public final void reportAdsClick() {
        if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "-29958661")) {
            // Records the click for the safe tip ad and then hides it, so the tip goes away once
            // the face login row has been used.
            AdsInterface.getInterfaceImpl().clickStatistics(AdsIds.SAFE_TIP);
            AdsInterface.getInterfaceImpl().setWidgetHiden(AdsIds.SAFE_TIP, true);

        } else {
            $ipChange.ipc$dispatch("-29958661", new Object[]{this});

        }
    }

    public final void updateFingerprintSwitch() {
        if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "-805452647")) {
            // Runs only with local auth available and fingerprint hardware present. Otherwise the
            // switch label is left untouched, which matches the hidden row from
            // initFingerprintView.
            if(LocalAuthUtils.isLocalAuthAvailable() && FingerprintAuthManager.getInstance().isHardwareSupported()) {
                TextView switchIcon = (TextView) findViewById(ContactIdRes.account_safe_login_fingerprint_switch_icon);
                boolean isOpen;
                // The auth key is derived from a null argument and used for both the reset and the
                // read below.
                String userContextKey = LocalAuthUtils.getAuthKey(null);
                // With hardware but no enrolled fingerprints, the stored local auth for this key
                // is reset first, so isAuthOpen then reads closed and the label shows not open.
                if (FingerprintAuthManager.getInstance().isHardwareSupported() && !FingerprintAuthManager.getInstance().hasEnrolledFingerprints()) {
                    LocalAuthUtils.resetAuth(userContextKey);
                }
                // Open needs both the stored local auth flag and FingerprintAuthManager's own
                // enabled flag. For example, an open flag with the manager disabled shows not
                // open.
                isOpen = LocalAuthUtils.isAuthOpen(userContextKey) && FingerprintAuthManager.getInstance().isFingerprintEnabled();
                if (isOpen) {
                    switchIcon.setText(ResourceUtils.getString(StringIds.dt_login_local_auth_is_open));
                } else {
                    switchIcon.setText(ResourceUtils.getString(StringIds.dt_login_local_auth_not_open));
                }
            }

        } else {
            $ipChange.ipc$dispatch("-805452647", new Object[]{this});

        }
    }

    public final void initPluginContainer() {
        if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "-774062639")) {
            ViewGroup container = (LinearLayout) findViewById(ContactIdRes.account_safe_container);

            // The classic rows are cleared from the container so that only plugin items remain.
            container.removeAllViews();
            items = new SafeItemFactory().createItems();
            // An empty or null item list leaves the container blank. The lifecycle loops in
            // onResume and onDestroy then skip their work.
            if (CollectionUtils2.isEmpty(items)) {
                return;
            }

            // All items share one context object that carries this activity.
            SafeItemContext context = new SafeItemContext();
            context.activity = this;

            // Each item is bound to the context before it is attached, and the items are added in
            // the order the factory returned them.
            for (SafeItem item : items) {
                item.bind(context);
                item.attach(container);
            }

        } else {
            $ipChange.ipc$dispatch("-774062639", new Object[]{this});

        }
    }

    @Override
    public String getPageName() {
        if ($ipChange != null && AndroidInstantRuntime.support($ipChange, "1346770138")) {
            return (String) $ipChange.ipc$dispatch("1346770138", new Object[]{this});
        }

        // Fixed page name reported to the statistics base activity.
        return "Me_AccountSafe";
    }

    @Override
    public String getPageSpmCnt() {
        if ($ipChange != null && AndroidInstantRuntime.support($ipChange, "2127807464")) {
            return (String) $ipChange.ipc$dispatch("2127807464", new Object[]{this});
        }

        // Fixed page tracking value returned to the base activity, used with getPageName.
        return "a2o5v.12478144";
    }
}
