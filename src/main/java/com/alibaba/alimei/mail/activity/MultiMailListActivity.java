/*
 * Hosts the mail list screen by placing a single main list fragment into a container, choosing the
 * temporary or regular main fragment class from AccountModeHelper.useTempMainFragment(). The
 * currentFragment and newAccountFragment fields are the shared state. onCreate restores them from
 * the saved Bundle, and onSaveInstanceState stores them under their class names. initView creates
 * the main fragment if none was restored, removes any new-account fragment and swaps the main
 * fragment into the container. onNewIntent swaps in the new intent and reruns the same setup, back
 * presses go to the main fragment first, and logout finishes the screen only when no mail account
 * names remain.
 */
package com.alibaba.alimei.mail.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.alimei.framework.perf.MonitorPriority;
import com.alibaba.alimei.mail.account.MultiMailManager;
import com.alibaba.alimei.mail.fragment.CMailMainFragment;
import com.alibaba.alimei.mail.fragment.CMailNewAccountFragment;
import com.alibaba.alimei.mail.fragment.MailBaseFragment;
import com.alibaba.alimei.mail.fragment.maillist.CMailMainTempFragment;
import com.alibaba.android.dingtalkui.dark.ThemeHelper;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.List;

import unnamed.ActivityGuard;
import unnamed.AccountModeHelper;
import unnamed.MailColorRes;
import unnamed.DbHelper;
import unnamed.ErrorLog;
import unnamed.MailIdRes;
import unnamed.MailLayoutRes;
import unnamed.Logger4;
import unnamed.PerfMonitor;
import unnamed.StartupTraceHelper;
import unnamed.MailViewUtils;

public class MultiMailListActivity extends MailBaseActivity {
    /**
     * Checked at the start of every method; when the runtime supports the given method id, the
     * call is dispatched through it with the same arguments and the rest of the body is skipped.
     */
    private static transient IpChange $ipChange;

    /**
     * Main list fragment shown in the container: restored in onCreate, otherwise created lazily by
     * initView, and saved in onSaveInstanceState under a key that depends on the current fragment
     * mode.
     */
    public MailBaseFragment currentFragment;

    /**
     * Assigned here only from saved state; whenever it is non-null, initView removes it from the
     * fragment manager in the same transaction that shows the main fragment.
     */
    public CMailNewAccountFragment newAccountFragment;

    @Override
    public String getPageSpmCnt() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "395851103")) {
            return (String) ipChange.ipc$dispatch("395851103", new Object[]{this});
        }
        return "a2o5v.12708315";
    }

    @Override
    public String getPageName() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2073458705")) {
            return (String) ipChange.ipc$dispatch("2073458705", new Object[]{this});
        }
        return "Page_Email_List";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-634019100")) {
            ipChange.ipc$dispatch("-634019100", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        // Page recording and the high-priority list-appear tracking both run before
        // setContentView, so layout inflation happens after the tracking call.
        DbHelper.recordPage("MultiMailListActivity");
        PerfMonitor.track(MonitorPriority.High, "CMail", "mail.maillist.appear");
        setContentView(MailLayoutRes.activity_multi_mail_list);
        // After recreation the fragment manager still holds the earlier fragments, and fetching
        // them by the keys onSaveInstanceState used stops initView from building duplicates. The
        // key must match the mode in use at save time, otherwise getFragment finds nothing, the
        // field stays null and a fresh fragment is created.
        if (savedInstanceState != null) {
            if (AccountModeHelper.useTempMainFragment()) {
                try {
                    this.currentFragment = (CMailMainFragment) getSupportFragmentManager().getFragment(savedInstanceState, CMailMainTempFragment.class.getName());
                } catch (Throwable e) {
                    Logger4.error("MultiMailListActivity", e);
                }
            } else {
                try {
                    this.currentFragment = (CMailMainFragment) getSupportFragmentManager().getFragment(savedInstanceState, CMailMainFragment.class.getName());
                } catch (Throwable e) {
                    Logger4.error("MultiMailListActivity", e);
                }
            }
            // Restored in its own try block, so a failure here does not discard the main fragment
            // restored above.
            try {
                this.newAccountFragment = (CMailNewAccountFragment) getSupportFragmentManager().getFragment(savedInstanceState, CMailNewAccountFragment.class.getName());
            } catch (Throwable e) {
                Logger4.error("MultiMailListActivity", e);
            }
        }
        // Runs whether or not state was restored; a restored fragment is put back into the
        // container instead of a new one being created.
        refreshView();
        // On API 23 and up the window draws behind a transparent status bar, and the current theme
        // picks the system UI visibility value, so the dark theme gets a different status bar
        // appearance from the other themes.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getWindow();
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(0);
            getWindow().setBackgroundDrawableResource(MailColorRes.ui_common_content_bg_color);
            if ("dark".equals(ThemeHelper.getCurrentTheme())) {
                window.getDecorView().setSystemUiVisibility(1280);
            } else {
                window.getDecorView().setSystemUiVisibility(9472);
            }
            // Push the content below the now transparent status bar
            View mailContentView = (View) MailViewUtils.findView(this, MailIdRes.mail_content);
            // The status bar height is added to the existing top padding rather than replacing it;
            // e.g. 16px of padding with a 72px status bar gives 88px.
            mailContentView.setPadding(mailContentView.getPaddingLeft(), mailContentView.getPaddingTop() + MailViewUtils.getStatusBarHeight(this), mailContentView.getPaddingRight(), mailContentView.getPaddingBottom());
            ViewGroup contentView = (ViewGroup) MailViewUtils.findView(this, MailIdRes.ui_common_base_ui_activity_content);
            // Turning off fitsSystemWindows keeps the container from adding its own inset on top
            // of the manual padding, and clipToPadding false lets children draw into the padded
            // area.
            contentView.setFitsSystemWindows(false);
            contentView.setClipToPadding(false);
        }
        StartupTraceHelper.finishTrace();
    }

    @Override
    public void onNewIntent(Intent intent) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1664093953")) {
            ipChange.ipc$dispatch("-1664093953", new Object[]{this, intent});
            return;
        }
        super.onNewIntent(intent);
        Logger4.info("MultiMailListActivity", "MultiMailListActivity onNewIntent");
        // setIntent comes before refreshView, so any later getIntent call sees the new intent
        // rather than the one that first started the activity.
        setIntent(intent);
        refreshView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "593611061")) {
            ipChange.ipc$dispatch("593611061", new Object[]{this, outState});
            return;
        }
        super.onSaveInstanceState(outState);
        // Each fragment is saved in its own try block, so if putFragment throws for one (it does
        // when the fragment is not attached to this manager), the other is still saved. The key
        // chosen here must mirror the one onCreate reads.
        try {
            if (this.currentFragment != null) {
                if (AccountModeHelper.useTempMainFragment()) {
                    getSupportFragmentManager().putFragment(outState, CMailMainTempFragment.class.getName(), this.currentFragment);
                } else {
                    getSupportFragmentManager().putFragment(outState, CMailMainFragment.class.getName(), this.currentFragment);
                }
            }
        } catch (Exception e) {
            ErrorLog.report("MultiMailListActivity", e);
        }
        try {
            if (this.newAccountFragment != null) {
                getSupportFragmentManager().putFragment(outState, CMailNewAccountFragment.class.getName(), this.newAccountFragment);
            }
        } catch (Exception e) {
            ErrorLog.report("MultiMailListActivity", e);
        }
    }

    /**
     * Shared entry used by both onCreate and onNewIntent; it only delegates to initView.
     */
    public final void refreshView() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2056166355")) {
            ipChange.ipc$dispatch("2056166355", new Object[]{this});
            return;
        }
        initView();
    }

    public final void initView() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1874303382")) {
            ipChange.ipc$dispatch("1874303382", new Object[]{this});
            return;
        }
        // No fragment transaction is started when ActivityGuard.isInvalid reports this activity.
        if (ActivityGuard.isInvalid(this)) {
            return;
        }
        // The main fragment is built only when none exists yet. Both branches set mail_from to 0
        // in its arguments and differ only in the fragment class.
        if (this.currentFragment == null) {
            if (AccountModeHelper.useTempMainFragment()) {
                this.currentFragment = new CMailMainTempFragment();
                Bundle mainFragmentBundle = new Bundle();
                mainFragmentBundle.putInt("mail_from", 0);
                this.currentFragment.setArguments(mainFragmentBundle);
            } else {
                this.currentFragment = new CMailMainFragment();
                Bundle mainFragmentBundle2 = new Bundle();
                mainFragmentBundle2.putInt("mail_from", 0);
                this.currentFragment.setArguments(mainFragmentBundle2);
            }
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Removed in the same transaction, so the main fragment is left alone in view; the field
        // itself keeps its reference.
        if (this.newAccountFragment != null) {
            fragmentTransaction.remove(this.newAccountFragment);
        }
        fragmentTransaction.replace(MailIdRes.fragment_container, this.currentFragment);
        // commitAllowingStateLoss lets this run from onNewIntent after state has been saved
        // without throwing, but the transaction may then be lost if the activity is recreated.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public boolean isFinishWhenLogout(String clearMode, boolean hasMultiAccount) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1359909052")) {
            return ((Boolean) ipChange.ipc$dispatch("-1359909052", new Object[]{this, clearMode, Boolean.valueOf(hasMultiAccount)})).booleanValue();
        }
        // Both parameters are ignored; the decision rests only on the account list. A null or
        // empty list returns true and the screen finishes on logout, while any remaining account
        // keeps it open.
        List<String> stringList = MultiMailManager.getInstance().getAccountNames();
        if (stringList == null || stringList.isEmpty()) {
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-304087101")) {
            ipChange.ipc$dispatch("-304087101", new Object[]{this});
            return;
        }
        // Back presses go to whichever main fragment type is current. The default handling runs
        // only when the fragment is neither type or its handleBackPressed returns false.
        if (!(this.currentFragment instanceof CMailMainFragment) || !((CMailMainFragment) this.currentFragment).handleBackPressed()) {
            if (!(this.currentFragment instanceof CMailMainTempFragment) || !((CMailMainTempFragment) this.currentFragment).handleBackPressed()) {
                super.onBackPressed();
            }
        }
    }
}
