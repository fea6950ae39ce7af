/*
 * Shows a row of tabs over a pager for the current org. loadTabs fills retailObjects from
 * NewRetailHelper, always appends one type-1 tab built from the org's cached OA data, and builds
 * one title per tab. onCreateView then gives the titles to the page indicator and the objects to a
 * CustomFragmentAdapter on the pager, and opens both at the tab index saved in PreferenceStore.
 * Org changes, show, hide, pause, resume and refresh are passed on to the adapter, each behind a
 * null check because the adapter exists only after onCreateView has run.
 */
package com.alibaba.android.oa.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.oa.adapter.CustomFragmentAdapter;
import com.alibaba.android.oa.model.NewRetailObject;
import com.alibaba.android.oa.view.NewRetailPageIndicator;
import com.alibaba.android.oa.view.OATabViewPager;
import com.alibaba.dingtalk.oabase.OAInterface;
import com.alibaba.dingtalk.oabase.models.OrgMicroAPPObject;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.List;

import unnamed.NewRetailTitles;
import unnamed.LayoutRes;
import unnamed.IdRes;
import unnamed.PreferenceStore;
import unnamed.LogUtils;
import unnamed.StringConcat;
import unnamed.NewRetailHelper;
import unnamed.OrgDataManager;

public class NewRetailOAFragment extends OAContentFragment {
    private static transient IpChange $ipChange;
    /**
     * Null until onCreateView creates it, which is why every forwarding method checks it first.
     */
    public CustomFragmentAdapter adapter;
    public NewRetailPageIndicator pageIndicator;
    /**
     * Kept in step with tabTitles: after loadTabs both lists have the same size and order, so
     * index i in one matches index i in the other.
     */
    public List<NewRetailObject> retailObjects = new ArrayList<>();
    public List<String> tabTitles = new ArrayList<>();
    public OATabViewPager tabPager;

    public static NewRetailOAFragment newInstance() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-559900699")) {
            return (NewRetailOAFragment) ipChange.ipc$dispatch("-559900699", new Object[0]);
        }
        return new NewRetailOAFragment();
    }

    // Switches the pager and remembers the selected tab for the next launch.
    private void selectTab(int i) {
        this.tabPager.setCurrentItem(i);
        // onCreateView reads this key back as the starting index for both the indicator and the
        // pager, so the last reselected tab opens first next time.
        PreferenceStore.putInt("KEY_NEW_RETAIL_LASTED_TYPE", i);
    }

    /**
     * Builds the tab models and their titles. Both lists are cleared and then rebuilt here.
     */
    public final void loadTabs() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "705144462")) {
            ipChange.ipc$dispatch("705144462", new Object[]{this});
            return;
        }
        this.retailObjects.clear();
        this.tabTitles.clear();
        // The org id comes from OAInterface for the current context, not from the inherited orgId
        // field.
        long orgId = OAInterface.getInstance().getCurrentOrgId(getContext());
        List<NewRetailObject> retailObjectList = NewRetailHelper.getRetailObjects(orgId);
        // Calls isEmpty directly, so the helper is expected to return a list rather than null.
        if (!retailObjectList.isEmpty()) {
            this.retailObjects.addAll(retailObjectList);
        }
        // This tab is appended after the helper's objects, so there is always at least one tab;
        // for example, 2 helper objects give 3 tabs, with the type-1 tab at index 2.
        NewRetailObject newRetailObject = new NewRetailObject();
        newRetailObject.setType(1);
        OrgMicroAPPObject fetchOAData = OrgDataManager.getInstance().fetchOAData(orgId);
        // The tab counts as custom only when OA data exists and its isCustomed flag is set; with
        // no data it is false.
        newRetailObject.setCustom(fetchOAData != null && fetchOAData.isCustomed);
        if (fetchOAData != null) {
            // An empty alias leaves the title unset, and getTitle below still produces a label for
            // the tab.
            if (!TextUtils.isEmpty(fetchOAData.orgNameAlias)) {
                newRetailObject.setTitle(fetchOAData.orgNameAlias);
            }
            // International titles are parsed whenever OA data exists, even if orgNameAlias was
            // empty.
            newRetailObject.setInternationalTitles(NewRetailTitles.parseInternationalTitles(fetchOAData.orgInternationalAlias));
        }
        this.retailObjects.add(newRetailObject);
        // Titles are added in the same order as retailObjects, which keeps the two lists aligned
        // for the indicator and the adapter.
        for (NewRetailObject newRetailObject2 : this.retailObjects) {
            this.tabTitles.add(NewRetailTitles.getTitle(getContext(), newRetailObject2));
        }
        LogUtils.log("oa", "", StringConcat.concat("[initNewRetail]tab size: ", this.retailObjects.size()));
    }

    @Override // com.alibaba.android.oa.fragment.OAContentFragment
    public void onOrgChanged(OrgMicroAPPObject orgMicroAPPObject, boolean showRedDot) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1037917187")) {
            ipChange.ipc$dispatch("-1037917187", new Object[]{this, orgMicroAPPObject, Boolean.valueOf(showRedDot)});
            return;
        }
        CustomFragmentAdapter customFragmentAdapter = this.adapter;
        if (customFragmentAdapter != null) {
            // Only the org object is passed on; showRedDot is not used here.
            customFragmentAdapter.onOrgChanged(orgMicroAPPObject);
        }
    }

    @Override // com.alibaba.android.oa.fragment.OAContentFragment
    public void onShow() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1974288450")) {
            ipChange.ipc$dispatch("-1974288450", new Object[]{this});
            return;
        }
        // The base class runs first, then the current pages are told through the adapter.
        super.onShow();
        CustomFragmentAdapter customFragmentAdapter = this.adapter;
        if (customFragmentAdapter != null) {
            customFragmentAdapter.onShow();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "495206964")) {
            return (View) ipChange.ipc$dispatch("495206964", new Object[]{this, layoutInflater, viewGroup, bundle});
        }
        // Inflated with no parent, so the root view's layout params are not taken from a
        // container.
        View inflate = layoutInflater.inflate(getLayoutId(), null);
        // Must run before the indicator and adapter are set up, because both take the lists it
        // fills.
        loadTabs();
        // Falls back to 0, the first tab, when no index has been stored.
        int lastIndex = PreferenceStore.getInt("KEY_NEW_RETAIL_LASTED_TYPE", 0);
        NewRetailPageIndicator newRetailPageIndicator = (NewRetailPageIndicator) inflate.findViewById(IdRes.newretail_page_indicator);
        this.pageIndicator = newRetailPageIndicator;
        newRetailPageIndicator.setShowTabIndicator(true);
        this.pageIndicator.setTitleList(this.tabTitles);
        // The indicator and the pager are both set to lastIndex so they start on the same tab.
        this.pageIndicator.setCurrentItem(lastIndex);
        final NewRetailOAFragment fragment = this;
        // Reselecting a tab moves the pager to it and stores the index through selectTab.
        this.pageIndicator.setOnTabReselectedListener(i -> fragment.selectTab(i));
        OATabViewPager oATabViewPager = (OATabViewPager) inflate.findViewById(IdRes.viewpager);
        this.tabPager = oATabViewPager;
        // The child fragment manager ties the page fragments to this fragment, and the adapter is
        // given the retailObjects list that loadTabs filled.
        CustomFragmentAdapter customFragmentAdapter = new CustomFragmentAdapter(getChildFragmentManager(), this.retailObjects);
        this.adapter = customFragmentAdapter;
        oATabViewPager.setAdapter(customFragmentAdapter);
        this.tabPager.setCurrentItem(lastIndex);
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1975525972")) {
            ipChange.ipc$dispatch("1975525972", new Object[]{this});
            return;
        }
        super.onPause();
        CustomFragmentAdapter customFragmentAdapter = this.adapter;
        if (customFragmentAdapter != null) {
            customFragmentAdapter.onPause();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1535417805")) {
            ipChange.ipc$dispatch("-1535417805", new Object[]{this});
            return;
        }
        super.onResume();
        CustomFragmentAdapter customFragmentAdapter = this.adapter;
        if (customFragmentAdapter != null) {
            customFragmentAdapter.onResume();
        }
    }

    @Override // com.alibaba.android.oa.fragment.OAContentFragment
    public void onHide() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-819616733")) {
            ipChange.ipc$dispatch("-819616733", new Object[]{this});
            return;
        }
        super.onHide();
        CustomFragmentAdapter customFragmentAdapter = this.adapter;
        if (customFragmentAdapter != null) {
            customFragmentAdapter.onHide();
        }
    }

    @Override // com.alibaba.android.oa.fragment.OAContentFragment
    public void refresh() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1905011792")) {
            ipChange.ipc$dispatch("1905011792", new Object[]{this});
            return;
        }
        // No base refresh is called; the call reaches only the adapter, and nothing happens before
        // the view exists.
        CustomFragmentAdapter customFragmentAdapter = this.adapter;
        if (customFragmentAdapter != null) {
            customFragmentAdapter.refresh();
        }
    }

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        // Gives the layout that onCreateView inflates, which must contain the page indicator and
        // viewpager ids.
        return AndroidInstantRuntime.support(ipChange, "-1047948093") ? ((Integer) ipChange.ipc$dispatch("-1047948093", new Object[]{this})).intValue() : LayoutRes.fragment_newretail_oa_fragment;
    }
}
