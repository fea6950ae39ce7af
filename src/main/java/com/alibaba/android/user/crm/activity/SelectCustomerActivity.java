/*
 * Lets the user pick one customer and hands the choice back over a local broadcast, then closes.
 * onCreate reads the intent and fills corp id and enterprise id from each other. It then decides
 * whether the customer feature is available for that enterprise, and either embeds a customer list
 * fragment or shows an empty view, before registering a receiver. A pick arrives either through
 * singleChoose from the fragment's callback or as JSON in a refresh broadcast. Both paths end in
 * sendResult, which broadcasts and finishes. While the selecting flag is set, the add-customer
 * menu is neither shown nor handled.
 */
package com.alibaba.android.user.crm.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.model.CrmCustomerObject;
import com.alibaba.android.user.contact.org.model.SelectModel;
import com.alibaba.android.user.contact.org.presenter.IChooseListener;
import com.alibaba.android.user.contact.organization.base.BaseContactActivity;
import com.alibaba.android.user.crm.fragment.MyCustomerFragment;
import com.alibaba.android.user.crm.utils.AddCustomerMenuDialog;
import com.alibaba.dingtalk.oabase.OAInterface;
import com.alibaba.dingtalk.oabase.models.OrgMicroAPPObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemTypes;
import unnamed.CustomerChooseCallback;
import unnamed.ContactIdRes;
import unnamed.Log2;
import unnamed.ConfigHelper;
import unnamed.StringIds;
import unnamed.OrgCorpIdCache;
import unnamed.StringUtils4;

public class SelectCustomerActivity extends BaseContactActivity implements IChooseListener {
    public static final String TAG = "SelectCustomerActivity";
    public MyCustomerFragment customerFragment;
    public boolean selecting;
    /**
     * Holds at most one entry and is rebuilt on every updateSelectedIds call.
     */
    public List<String> selectedIds;
    /**
     * Passed unchanged to the fragment as choose_mode; nothing in this class changes it.
     */
    public int chooseMode = 1;
    /**
     * A value of zero after resolveIds means there is no enterprise, and initIntent then finishes
     * the activity.
     */
    public long enterpriseOid;
    public String corpId;
    public String staffId;
    public boolean customerEnabled; // 是否开启crm
    public BroadcastReceiver refreshReceiver;
    public AddCustomerMenuDialog addCustomerDialog;

    /**
     * Sets customerEnabled from whether the micro-app lookup for this enterprise returns an
     * object; the app id asked for depends on the environment type, while the third argument stays
     * the same. It must run after initIntent, so that enterpriseOid is already resolved.
     */
    public final void checkCustomerAccess() {
        if (ContactInterface.getInstance().getEnvType() == 0) {
            customerEnabled = OAInterface.getInstance().getMicroApp(enterpriseOid, -23L, 0x80) != null;
        } else {
            customerEnabled = OAInterface.getInstance().getMicroApp(enterpriseOid, 1051L, 0x80) != null;
        }
    }

    /**
     * Reads corp id and enterprise id, fills whichever is missing, and finishes when no enterprise
     * id results. Otherwise it reads the staff id and sets the title, falling back to the
     * my-customer string when the extra is null or empty.
     */
    public final void initIntent() {
        Intent intent = getIntent();

        corpId = intent.getStringExtra("corp_id");
        enterpriseOid = intent.getLongExtra("display_enterprise_oid", 0);

        // Runs before the zero check, so an intent carrying only corp_id can still produce a
        // nonzero enterpriseOid.
        resolveIds();

        if (enterpriseOid == 0) {
            finish();
            return;
        }
        staffId = intent.getStringExtra("staff_id");
        Log2.v(TAG, StringUtils4.concat(String.valueOf(enterpriseOid), " ", staffId));
        String title = intent.getStringExtra("title");
        setTitle(TextUtils.isEmpty(title) ? getString(StringIds.my_customer) : title);
    }

    /**
     * Depends on customerEnabled, so checkCustomerAccess must run first.
     */
    public final void initViews() {
        if (customerEnabled) {
            customerFragment = createCustomerFragment();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(ContactIdRes.fragment_container, customerFragment, MyCustomerFragment.class.getSimpleName());
            // Commits even after state has been saved instead of throwing, at the cost that the
            // add may be lost if the activity is restored.
            ft.commitAllowingStateLoss();
        } else {
            // Without the feature, the search bar is hidden and the empty layout is shown in its
            // place.
            findViewById(getSearchViewId()).setVisibility(View.GONE);
            findViewById(ContactIdRes.ll_select_customer_empty).setVisibility(View.VISIBLE);
        }
    }

    public final void registerRefreshReceiver() {
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast may arrive once destruction has begun; returning here avoids sending
                // a result from, and finishing, an activity that is already going away.
                if (isDestroyed()) {
                    return;
                }
                String action = intent.getAction();
                if ("action_crm_client_refresh".equals(action)) {
                    // h5 创建客户后通过 data 回传结果
                    sendResult((CrmCustomerObject) null, intent.getStringExtra("data"));
                    Log2.v(TAG, "Create customer from h5");
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter("action_crm_client_refresh");
        // Registered on the application context's local manager; onDestroy unregisters this same
        // instance.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(refreshReceiver, intentFilter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        // 检查客户
        checkCustomerAccess();
        initViews();
        registerRefreshReceiver();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (customerEnabled && !selecting) {
            // Item id 1 is the one matched in onOptionsItemSelected.
            menu.add(0, 1, 0, StringIds.add_customer).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (customerEnabled && !selecting) {
            switch (item.getItemId()) {
                case 1:
                    // The dialog is created once and reused, and onDestroy releases it.
                    if (addCustomerDialog == null) {
                        addCustomerDialog = new AddCustomerMenuDialog(this, enterpriseOid, corpId);
                    }
                    addCustomerDialog.showMenu();
                    break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        if (addCustomerDialog != null) {
            addCustomerDialog.release();
            addCustomerDialog = null;
        }
        if (refreshReceiver != null) {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(refreshReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void singleChoose(SelectModel model) {
        // Only CRM-type models that carry a customer object produce a result; anything else is
        // ignored and the activity stays open.
        if (model != null && model.modelType == SelectModel.ModelType.CRM && model.crmCustomerObject != null) {
            sendResult(model.crmCustomerObject, null);
            Log2.v(TAG, "Create customer from local");
        }
    }

    /**
     * Each extra is added only when present, so a null object together with empty JSON yields a
     * broadcast with neither. The request source type from the launching intent is copied over
     * when it is non-empty. The activity finishes after every send.
     */
    public final void sendResult(CrmCustomerObject object, String json) {
        Intent intent = new Intent("com.workapp.choose.customer.from.mycustomer");
        String orgRequestSourceType = getIntent().getStringExtra("org_request_from_source_type");
        if (!TextUtils.isEmpty(orgRequestSourceType)) {
            intent.putExtra("org_request_from_source_type", orgRequestSourceType);
        }
        if (object != null) {
            intent.putExtra("key_select_customer_ret_object", object);
        }
        if (!TextUtils.isEmpty(json)) {
            intent.putExtra("key_select_customer_ret_json", json);
        }
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        finish();
    }

    /**
     * Returns the existing fragment if there is one. Otherwise it builds a new one whose arguments
     * carry the choose mode, staff id, enterprise id and corp id, and whose choose callback is
     * built from this activity.
     */
    public final MyCustomerFragment createCustomerFragment() {
        if (customerFragment != null) {
            return customerFragment;
        }
        MyCustomerFragment fragment = new MyCustomerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("choose_mode", chooseMode);
        bundle.putString("staff_id", staffId);
        bundle.putLong("display_enterprise_oid", enterpriseOid);
        bundle.putString("corp_id", corpId);
        fragment.setChooseCallback(new CustomerChooseCallback(this));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean addChoose(SelectModel selectModel) {
        // Adding and removing choices are not supported here; both methods report false.
        return false;
    }

    @Override
    public boolean removeChoose(SelectModel selectModel) {
        return false;
    }

    @Override
    public void updateSelectedIds(String ids) {
        if (selectedIds == null) {
            // Created lazily and then kept, so the fragment always receives the same list
            // instance.
            selectedIds = new ArrayList<>();
        }
        selectedIds.clear();
        if (!TextUtils.isEmpty(ids)) {
            // The whole string is stored as a single entry, for example "a,b" becomes one element,
            // not two.
            selectedIds.add(ids);
        }
        if (customerFragment != null) {
            customerFragment.setSelectedIds(selectedIds);
        }
    }

    @Override
    public void setSelecting(boolean selecting) {
        this.selecting = selecting;
    }

    @Override
    public int getLayoutId() {
        return ItemTypes.activity_select_customer;
    }

    @Override
    public int getSearchViewId() {
        return ContactIdRes.ll_search;
    }

    /**
     * Fills whichever of corpId and enterpriseOid is missing, using the other. When corpId is
     * present it wins, and enterpriseOid is overwritten. With mapping enabled, the cache answers;
     * otherwise the micro-app lookup is used, and a null result leaves the field unchanged.
     */
    public final void resolveIds() {
        if (ConfigHelper.isCorpIdMappingEnabled()) {
            if (TextUtils.isEmpty(corpId)) {
                corpId = OrgCorpIdCache.getInstance().getCorpId(enterpriseOid);
            } else {
                enterpriseOid = OrgCorpIdCache.getInstance().getOrgId(corpId);
            }
        } else {
            if (TextUtils.isEmpty(corpId)) {
                OrgMicroAPPObject object = OAInterface.getInstance().getOrgMicroAppByOrgId(enterpriseOid);
                if (object != null) {
                    corpId = object.corpId;
                }
            } else {
                OrgMicroAPPObject object = OAInterface.getInstance().getOrgMicroAppByCorpId(corpId);
                if (object != null) {
                    enterpriseOid = object.orgId;
                }
            }
        }
    }
}
