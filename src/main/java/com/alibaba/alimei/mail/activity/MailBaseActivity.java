/*
 * Gives every mail screen a logout hook and navigation helpers. A local broadcast receiver lives
 * from onCreate to onDestroy and hears each mailbox sign-out, and the two overridable methods
 * decide what the screen does with it. Pages open by url either through the app's navigator or,
 * for a result, as a view intent. The empty handle methods are hooks that subclasses fill in.
 */
package com.alibaba.alimei.mail.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

import unnamed.CMailAccountService;

/**
 * The base of the mail screens: when a mailbox signs out, the screen closes if
 * isFinishWhenLogout says so, and otherwise hears onHandleMailLogout.
 */
public class MailBaseActivity extends DingtalkBaseActivity {
    /**
     * Built once per screen, so the same instance can be unregistered in onDestroy.
     */
    private final BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String account = intent.getStringExtra("account_name");
            // A broadcast without the flag counts as not the current account.
            boolean current = intent.getBooleanExtra("is_current", false);
            // Here only one of the two hooks runs for each sign-out, so a subclass that finishes
            // gets no onHandleMailLogout.
            if (isFinishWhenLogout(account, current)) {
                finish();
            } else {
                onHandleMailLogout(account, current);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate, so the screen hears no sign-out before it exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(logoutReceiver,
                new IntentFilter(CMailAccountService.ACTION_LOGOUT));
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no sign-out reaches a screen that is being torn
        // down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutReceiver);
        super.onDestroy();
    }

    /**
     * The base never closes on sign-out, so every sign-out goes to onHandleMailLogout.
     */
    public boolean isFinishWhenLogout(String account, boolean isCurrentAccount) {
        return false;
    }

    /**
     * Empty in the base, so a sign-out does nothing unless a subclass overrides this or
     * isFinishWhenLogout.
     */
    public void onHandleMailLogout(String account, boolean isCurrentAccount) {
    }

    public android.view.View retrieveView(int id) {
        return findViewById(id);
    }

    /** Opens the mail module's page at the url. */
    public void startActivity(String url) {
        // Passes no extras, so the navigator's intent is left as it is.
        startActivity(url, null);
    }

    /** Opens the mail module's page at the url, with the extras. */
    public void startActivity(String url, final Bundle extras) {
        ((com.alibaba.doraemon.navigator.Navigator) com.alibaba.doraemon.Doraemon.getArtifact("NAVIGATOR")).from(this)
                .to(url, intent -> extras == null ? intent : intent.putExtras(extras));
    }

    /**
     * A hook for a mailbox that has signed in; the base does nothing.
     */
    public void handleAccountLogin(String account) {
    }

    /**
     * A hook for a forced sign-out; the base does nothing.
     */
    public void handleAccountForceLogout() {
    }

    /**
     * A hook for a change of login mode; the base does nothing.
     */
    public void handleLoginModeChanged(boolean forced) {
    }

    /**
     * A hook for setting the mail name; the base does nothing.
     */
    public void handleSetDingtalkMailName() {
    }

    /** Opens the mail module's page at the url for a result, with the extras. */
    public void startActivityForResult(String url, Bundle extras, int requestCode) {
        // Unlike startActivity(url), this goes through the system's view-intent resolution and not
        // the navigator.
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
        if (extras != null) {
            intent.putExtras(extras);
        }
        try {
            // When no activity handles the url, the failure is only logged and onActivityResult is
            // never called for this request code.
            startActivityForResult(intent, requestCode);
        } catch (android.content.ActivityNotFoundException e) {
            android.util.Log.w("MailBaseActivity", "no page opens " + url);
        }
    }
}
