package com.alibaba.android.oa.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alibaba.android.dingtalkbase.widgets.OnListScrollListener;
import com.alibaba.dingtalk.oabase.models.MicroAPPObject;
import com.alibaba.dingtalk.oabase.models.OrgMicroAPPObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.LayoutIds;
import unnamed.StringIds;
import unnamed.ToastUtils;
import unnamed.ViewIds;

/**
 * The standard workbench of an org: its name over the grid of its micro apps; tapping an app opens
 * it through the work tab.
 */
public class CommonOAFragment extends OAContentFragment {
    public TextView orgNameText;
    public GridView appGrid;
    public final List<MicroAPPObject> apps = new ArrayList<>();
    public OnListScrollListener listScrollListener;

    public static CommonOAFragment newInstance() {
        return new CommonOAFragment();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.oa_common_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        orgNameText = view.findViewById(ViewIds.tv_oa_org_name);
        appGrid = view.findViewById(ViewIds.gv_oa_apps);
        appGrid.setOnItemClickListener((parent, itemView, position, id) -> openMicroApp(apps.get(position)));
        if (orgObject != null) {
            onOrgChanged(orgObject, false);
        }
    }

    @Override
    public void onOrgChanged(OrgMicroAPPObject org, boolean showRedDot) {
        orgObject = org;
        if (appGrid == null) {
            return;
        }
        orgNameText.setText(org.orgName);
        apps.clear();
        if (org.microAPPList != null) {
            apps.addAll(org.microAPPList);
        }
        List<String> names = new ArrayList<>();
        for (MicroAPPObject app : apps) {
            names.add(app.name);
        }
        appGrid.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void setOnListScrollListener(OnListScrollListener listener) {
        this.listScrollListener = listener;
    }

    public void openMicroApp(MicroAPPObject microApp) {
        if (oaFragment != null && orgObject != null) {
            oaFragment.openMicroAppInternal(orgObject, microApp, "", "");
        }
    }

    /** Points out the org's app, if the grid shows it. */
    public void showUseAppTip(long orgId, String appId) {
        for (MicroAPPObject app : apps) {
            if (String.valueOf(app.appId).equals(appId) && getContext() != null) {
                ToastUtils.showToast(getString(StringIds.oa_use_app_tip, app.name));
            }
        }
    }

    /** The grid shows every app at once, so no group is folded. */
    public void expandSuiteGroup(String suiteGroup) {
    }

    /** The app market's tip; the workbench has no market entry to point at. */
    public void tryShowMarketTip() {
    }
}
