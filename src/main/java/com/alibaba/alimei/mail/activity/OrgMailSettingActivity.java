/*
 * Edits the local part of an organization mail address whose domain comes from the caller, then
 * saves it in one of two ways. readIntentExtras loads name, domain, staff id and org id, and when
 * org mail allocation is enabled a missing staff id makes the screen finish at once. With
 * allocation enabled, Save calls allocOrgEmail, which asks the server to bind the address. If the
 * server says the address belongs to someone else, handleBindError offers a move that chains
 * fetchStaffId into reallocOrgEmail. With allocation off, submitChange only validates locally; the
 * paths that save broadcast the new name and domain, notify MailInterface and finish.
 */
package com.alibaba.alimei.mail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.alimei.idl.model.AllocOrgMailReqModel;
import com.alibaba.alimei.idl.model.OrgGetStaffIdReqModel;
import com.alibaba.alimei.idl.model.ReallocOrgEmailReqModel;
import com.alibaba.alimei.mail.account.MailDialogManager;
import com.alibaba.alimei.mail.utils.EmailValidator;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkbase.widgets.views.ClearableEditText;
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool;
import com.alibaba.dingtalk.cmailbase.mail.MailInterface;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.ActivityUtils;
import unnamed.ApiClient;
import unnamed.AccountModeHelper;
import unnamed.AppResources;
import unnamed.MailIdRes;
import unnamed.MailLayoutRes;
import unnamed.ResourceUtils;
import unnamed.StringUtils4;

public class OrgMailSettingActivity extends DingtalkBaseActivity {
    /**
     * Checked at the start of every method; when the runtime supports the method id, the call is
     * dispatched through it and the local body is skipped.
     */
    private static transient IpChange $ipChange;
    /**
     * Action of the local broadcast sent on success, carrying the intent_key_mail_name and
     * intent_key_mail_domain extras.
     */
    private static final String KEY_HTTP_ORG_MAIL_SETTING = "action_key_org_mail_setting";
    public final int mode = 1;
    /**
     * Domain part shown beside the input; it is joined with name through StringUtils4.concat to
     * form the full address in every check and request.
     */
    public String domain;
    public View mActionBarView;
    public TextView mDomainView;
    public ClearableEditText mNameInput;
    public Button mSaveButton;
    /**
     * Holds the intent value until Save is pressed, then the trimmed input text; finishWithResult
     * and submitChange broadcast this value.
     */
    public String name;
    /**
     * Defaults to 0 when the intent lacks the extra, and is sent unchanged in every request.
     */
    public long orgId;
    /**
     * Staff member to bind the address to. In a reallocation it is the new owner, while the
     * current owner's id comes from the server.
     */
    public String staffId;

    public final void allocOrgEmail() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "899219673")) {
            ipChange.ipc$dispatch("899219673", new Object[]{this});
            return;
        }
        // Trimming runs only after the first emptiness check, so a blank-only entry such as "  "
        // becomes "" and is then rejected by the second check with the input hint toast.
        ActivityUtils.hideSoftInput(this, this.mNameInput);
        this.name = this.mNameInput.getText().toString();
        if (!TextUtils.isEmpty(this.name)) {
            this.name = this.name.trim();
        }
        if (TextUtils.isEmpty(this.name)) {
            ActivityUtils.showToast(AppResources.dt_manage_mail_setting_input_hint);
            return;
        }
        // Validation runs on the joined address before any request, so a bad domain blocks the
        // save just as a bad name does.
        final String orgEmail = StringUtils4.concat(this.name, this.domain);
        if (!EmailValidator.isValidEmail(orgEmail)) {
            ActivityUtils.showToast(AppResources.dt_mail_scs_invalid_address);
            return;
        }
        AllocOrgMailReqModel reqModel = new AllocOrgMailReqModel();
        reqModel.orgId = this.orgId;
        reqModel.orgEmail = orgEmail;
        reqModel.staffId = this.staffId;
        // Every callback checks isDestroyed because the reply can arrive after the screen has
        // closed, and in that case the result is dropped silently.
        ApiClient.getInstance().allocOrgMail(reqModel, new ApiEventListener<Boolean>() {
            private static transient IpChange $ipChange;

            @Override
            public void onException(String code, String reason) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "982434528")) {
                    ipChange.ipc$dispatch("982434528", new Object[]{this, code, reason});
                } else if (!OrgMailSettingActivity.this.isDestroyed()) {
                    // The captured orgEmail is passed on, so a later reallocation targets the
                    // address that was submitted, not what the input field holds now.
                    OrgMailSettingActivity.this.handleBindError(orgEmail, code, reason);
                }
            }

            @Override
            public void onDataReceived(Boolean aBoolean) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-626424407")) {
                    ipChange.ipc$dispatch("-626424407", new Object[]{this, aBoolean});
                } else if (!OrgMailSettingActivity.this.isDestroyed()) {
                    DtToastTool.show(ResourceUtils.getString(AppResources.dt_project_space_bind_success), Toast.LENGTH_SHORT);
                    OrgMailSettingActivity.this.finishWithResult();
                }
            }

            @Override
            public void onProgress(Object o, int i) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "19302661")) {
                    ipChange.ipc$dispatch("19302661", new Object[]{this, o, Integer.valueOf(i)});
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1129527219")) {
            ipChange.ipc$dispatch("1129527219", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(MailLayoutRes.activity_manage_email_settings);
        // A missing staff id in allocation mode closes the screen before initView runs, so
        // mActionBarView stays null and no Save item is added to the menu.
        if (!readIntentExtras()) {
            finish();
        } else {
            initView();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-588811632")) {
            return ((Boolean) ipChange.ipc$dispatch("-588811632", new Object[]{this, menu})).booleanValue();
        }
        // The menu item with id 1 uses the inflated Save button as its action view with the given
        // show-as-action value; without that view, only the default menu is built.
        if (this.mActionBarView != null) {
            MenuItem save = menu.add(0, 1, 0, AppResources.save);
            save.setActionView(this.mActionBarView);
            save.setShowAsAction(2);
        }
        return super.onCreateOptionsMenu(menu);
    }

    public final void handleBindError(final String orgEmail, String code, String reason) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1182155007")) {
            ipChange.ipc$dispatch("-1182155007", new Object[]{this, orgEmail, code, reason});
            return;
        }
        // The mail address is already bound to another staff member: offer to move it
        if ("311117".equals(code)) {
            // Confirm runs fetchStaffId with the same address that failed to bind. Cancel passes
            // no listener, so nothing further runs from this class and nothing is saved.
            MailDialogManager.getInstance().showConfirmDialog(this, reason, StringUtils4.concat(ResourceUtils.getString(AppResources.dt_cmail_change_occupied_mail), " ", ResourceUtils.getString(AppResources.oa_contacts_mail_account_data_migration)), ResourceUtils.getString(AppResources.ok), ResourceUtils.getString(AppResources.cancel), new View.OnClickListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onClick(View v) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-2023724322")) {
                        ipChange.ipc$dispatch("-2023724322", new Object[]{this, v});
                        return;
                    }
                    OrgMailSettingActivity.this.fetchStaffId(orgEmail);
                }
            }, null);
        } else {
            // Any other error code only shows the server's reason text and leaves the screen open
            // for another try.
            DtToastTool.show(reason, Toast.LENGTH_SHORT);
        }
    }

    public final void fetchStaffId(final String orgEmail) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "395639161")) {
            ipChange.ipc$dispatch("395639161", new Object[]{this, orgEmail});
            return;
        }
        // Asks the server which staff member currently holds orgEmail; the returned id becomes
        // curStaffId for the move.
        OrgGetStaffIdReqModel reqModel = new OrgGetStaffIdReqModel();
        reqModel.orgId = this.orgId;
        reqModel.orgEmail = orgEmail;
        ApiClient.getInstance().getOrgStaffId(reqModel, new ApiEventListener<String>() {
            private static transient IpChange $ipChange;

            @Override
            public void onDataReceived(String staffId) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-387813076")) {
                    ipChange.ipc$dispatch("-387813076", new Object[]{this, staffId});
                } else if (!OrgMailSettingActivity.this.isDestroyed()) {
                    // The chain continues only while the screen is alive; the server's answer is
                    // passed straight through as the current owner.
                    OrgMailSettingActivity.this.reallocOrgEmail(orgEmail, staffId);
                }
            }

            @Override
            public void onException(String code, String reason) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1426335202")) {
                    ipChange.ipc$dispatch("1426335202", new Object[]{this, code, reason});
                } else if (!OrgMailSettingActivity.this.isDestroyed()) {
                    DtToastTool.show(reason, Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onProgress(Object o, int i) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-824702841")) {
                    ipChange.ipc$dispatch("-824702841", new Object[]{this, o, Integer.valueOf(i)});
                }
            }
        });
    }

    public final void reallocOrgEmail(String orgEmail, String curStaffId) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1089103938")) {
            ipChange.ipc$dispatch("-1089103938", new Object[]{this, orgEmail, curStaffId});
            return;
        }
        // Moves the address from curStaffId to this screen's staffId within orgId. On success
        // finishWithResult uses the name field, which still holds the trimmed input set by
        // allocOrgEmail.
        ReallocOrgEmailReqModel reallocOrgEmailReqModel = new ReallocOrgEmailReqModel();
        reallocOrgEmailReqModel.curStaffId = curStaffId;
        reallocOrgEmailReqModel.newStaffId = this.staffId;
        reallocOrgEmailReqModel.orgId = this.orgId;
        reallocOrgEmailReqModel.orgEmail = orgEmail;
        ApiClient.getInstance().reallocOrgEmail(reallocOrgEmailReqModel, new ApiEventListener<Boolean>() {
            private static transient IpChange $ipChange;

            @Override
            public void onException(String code, String reason) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-499198109")) {
                    ipChange.ipc$dispatch("-499198109", new Object[]{this, code, reason});
                } else if (!OrgMailSettingActivity.this.isDestroyed()) {
                    DtToastTool.show(reason, Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onDataReceived(Boolean aBoolean) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "900492140")) {
                    ipChange.ipc$dispatch("900492140", new Object[]{this, aBoolean});
                } else if (!OrgMailSettingActivity.this.isDestroyed()) {
                    OrgMailSettingActivity.this.finishWithResult();
                    DtToastTool.show(ResourceUtils.getString(AppResources.dt_cmail_change_bind_success), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onProgress(Object o, int i) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "900778056")) {
                    ipChange.ipc$dispatch("900778056", new Object[]{this, o, Integer.valueOf(i)});
                }
            }
        });
    }

    public final boolean readIntentExtras() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1027193876")) {
            return ((Boolean) ipChange.ipc$dispatch("1027193876", new Object[]{this})).booleanValue();
        }
        Intent intent = getIntent();
        this.name = intent.getStringExtra("intent_key_mail_name");
        this.domain = intent.getStringExtra("intent_key_mail_domain");
        this.staffId = intent.getStringExtra("intent_key_employ_staffId");
        this.orgId = intent.getLongExtra("intent_key_orgId", 0L);
        // A staff id is required only in allocation mode. For example, with allocation on and no
        // intent_key_employ_staffId extra, getStringExtra gives null, isEmpty is true and false is
        // returned. With allocation off, any extras, even all absent, are accepted.
        if (AccountModeHelper.isOrgMailAllocEnabled()) {
            return !TextUtils.isEmpty(this.staffId);
        }
        return true;
    }

    public final void initView() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-720695001")) {
            ipChange.ipc$dispatch("-720695001", new Object[]{this});
            return;
        }
        setTitle(getString(AppResources.dt_manage_mail_setting_title));
        // The Save button lives in a separately inflated layout that onCreateOptionsMenu attaches
        // to the menu, so it has to exist before the menu is built.
        this.mActionBarView = LayoutInflater.from(this).inflate(MailLayoutRes.actbar_button, null);
        this.mSaveButton = (Button) this.mActionBarView.findViewById(MailIdRes.btn_ok);
        this.mSaveButton.setText(getString(AppResources.save));
        this.mSaveButton.setOnClickListener(new View.OnClickListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onClick(View v) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1996483360")) {
                    ipChange.ipc$dispatch("1996483360", new Object[]{this, v});
                } else if (AccountModeHelper.isOrgMailAllocEnabled()) {
                    OrgMailSettingActivity.this.allocOrgEmail();
                } else {
                    OrgMailSettingActivity.this.submitChange();
                }
            }
        });
        this.mNameInput = (ClearableEditText) findViewById(MailIdRes.et_manage_staff_email_name);
        // The input is prefilled with the intent name when there is one; the domain view is set
        // even when domain is null.
        if (!TextUtils.isEmpty(this.name)) {
            this.mNameInput.setText(this.name);
        }
        this.mDomainView = (TextView) findViewById(MailIdRes.tv_manage_staff_email_domain);
        this.mDomainView.setText(this.domain);
    }

    public final void finishWithResult() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-431193296")) {
            ipChange.ipc$dispatch("-431193296", new Object[]{this});
            return;
        }
        // The local broadcast carries the saved name and domain, MailInterface then receives the
        // joined address, and the screen closes.
        Intent notify = new Intent(KEY_HTTP_ORG_MAIL_SETTING);
        notify.putExtra("intent_key_mail_name", this.name);
        notify.putExtra("intent_key_mail_domain", this.domain);
        LocalBroadcastManager.getInstance(this).sendBroadcast(notify);
        MailInterface.getInstance().onOrgMailChanged(StringUtils4.concat(this.name, this.domain));
        finish();
    }

    public final void submitChange() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-361119499")) {
            ipChange.ipc$dispatch("-361119499", new Object[]{this});
            return;
        }
        // Same trim and empty checks as allocOrgEmail, but the address is checked with
        // MailInterface.isValidMailAddress and no request is sent. On success the steps of
        // finishWithResult are repeated inline.
        ActivityUtils.hideSoftInput(this, this.mNameInput);
        this.name = this.mNameInput.getText().toString();
        if (!TextUtils.isEmpty(this.name)) {
            this.name = this.name.trim();
        }
        if (TextUtils.isEmpty(this.name)) {
            ActivityUtils.showToast(AppResources.dt_manage_mail_setting_input_hint);
        } else if (!MailInterface.getInstance().isValidMailAddress(StringUtils4.concat(this.name, this.domain))) {
            ActivityUtils.showToast(AppResources.dt_mail_scs_invalid_address);
        } else {
            Intent notify = new Intent(KEY_HTTP_ORG_MAIL_SETTING);
            notify.putExtra("intent_key_mail_name", this.name);
            notify.putExtra("intent_key_mail_domain", this.domain);
            LocalBroadcastManager.getInstance(this).sendBroadcast(notify);
            MailInterface.getInstance().onOrgMailChanged(StringUtils4.concat(this.name, this.domain));
            finish();
        }
    }
}
