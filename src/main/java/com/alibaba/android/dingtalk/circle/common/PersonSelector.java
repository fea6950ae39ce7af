/*
 * Opens an org contact chooser by URL and waits for its reply on a local broadcast. The org,
 * identity flag and manager options go to the chooser as query parameters, and the earlier
 * departments and people go as intent extras. open first drops any receiver left from an earlier
 * call, then registers a new one bound to the new listener, then starts the page. The receiver
 * stays registered after a reply and keeps forwarding later replies until destroy or the next
 * open, so the owner calls destroy when it goes away.
 */
package com.alibaba.android.dingtalk.circle.common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.userbase.model.OrgDeptObject;
import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.wukong.im.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the departments and people who can see a post: it opens the org's contact chooser with
 * what was picked before, and hands on the chooser's answer (the local broadcast ACTION_RESULT).
 */
public class PersonSelector {
    /** The contact chooser's page. */
    public static final String CHOOSER_URL = "app://client.example/page/contact_choose_org";
    /** The chooser's answer: EXTRA_DEPARTMENTS, EXTRA_PEOPLE and EXTRA_DEPT_MANAGER. */
    public static final String ACTION_RESULT = "com.workapp.choose.org.scope";
    public static final String EXTRA_DEPARTMENTS = "choose_departments";
    public static final String EXTRA_PEOPLE = "choose_people";
    public static final String EXTRA_DEPT_MANAGER = "choose_dept_manager";

    /** Told what was picked. */
    public interface IChoosePageListener {
        void onGetResult(List<OrgDeptObject> departments, List<UserIdentityObject> people, boolean isDeptManager);
    }

    private final Activity activity;
    private long orgId;
    private String identityFlag;
    private boolean onlyDeptManager;
    private List<Conversation> selectedConversations = new ArrayList<>();
    /**
     * The setters keep the list that is passed in, and open copies it into a new ArrayList for the
     * extras, so these lists must not be null when open runs.
     */
    private List<UserIdentityObject> selectedPeople = new ArrayList<>();
    private List<OrgDeptObject> selectedDepartments = new ArrayList<>();
    private BroadcastReceiver receiver;

    public PersonSelector(Activity activity, long orgId, String identityFlag) {
        this.activity = activity;
        this.orgId = orgId;
        this.identityFlag = identityFlag;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setIdentityFlag(String identityFlag) {
        this.identityFlag = identityFlag;
    }

    public void setOnlyDeptManager(boolean onlyDeptManager) {
        this.onlyDeptManager = onlyDeptManager;
    }

    public void setSelectedConversations(List<Conversation> conversations) {
        selectedConversations = conversations;
    }

    public void setSelectedPeople(List<UserIdentityObject> people) {
        selectedPeople = people;
    }

    public void setSelectedDepartments(List<OrgDeptObject> departments) {
        selectedDepartments = departments;
    }

    /** Opens the chooser; deptManagerSelected tells it that department managers were picked before. */
    @SuppressWarnings("unchecked")
    public void open(boolean deptManagerSelected, final IChoosePageListener listener) {
        // Unregisters the receiver from an earlier open, so one chooser reply is never delivered
        // to two listeners.
        destroy();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing list extra reaches the listener as null. A missing manager extra falls
                // back to onlyDeptManager as it stands when the reply arrives, not when open was
                // called.
                listener.onGetResult((List<OrgDeptObject>) intent.getSerializableExtra(EXTRA_DEPARTMENTS),
                        (List<UserIdentityObject>) intent.getSerializableExtra(EXTRA_PEOPLE),
                        intent.getBooleanExtra(EXTRA_DEPT_MANAGER, onlyDeptManager));
            }
        };
        // Registration comes before startActivity, so the receiver is listening before the chooser
        // can send its reply.
        LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, new IntentFilter(ACTION_RESULT));
        // The booleans are written as "true" or "false", and the org id as its decimal digits.
        Uri uri = Uri.parse(CHOOSER_URL).buildUpon()
                .appendQueryParameter("orgId", String.valueOf(orgId))
                .appendQueryParameter("flag", identityFlag)
                .appendQueryParameter("onlyDeptManager", String.valueOf(onlyDeptManager))
                .appendQueryParameter("deptManagerSelected", String.valueOf(deptManagerSelected)).build();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri)
                .putExtra(EXTRA_DEPARTMENTS, new ArrayList<>(selectedDepartments))
                .putExtra(EXTRA_PEOPLE, new ArrayList<>(selectedPeople)));
    }

    /** Stops listening to the chooser. */
    public void destroy() {
        // Calling destroy more than once, or before any open, does nothing.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
