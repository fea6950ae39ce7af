/*
 * Builds one page per retail tab for a view pager and remembers every page it sees, so the tab
 * host can pass org changes, show and hide, visibility, refresh and activity results on to all of
 * them. getItem creates a page only when the fragment manager has none for that position.
 * instantiateItem also records pages the manager restored, which never pass through getItem. The
 * forwarding methods walk the remembered pages in the order they were recorded.
 */
package com.alibaba.android.oa.adapter;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.oa.fragment.CommonLightAppFragment;
import com.alibaba.android.oa.fragment.CommonOAFragment;
import com.alibaba.android.oa.fragment.CustomizedOAFragment;
import com.alibaba.android.oa.fragment.OAContentFragment;
import com.alibaba.android.oa.model.NewRetailObject;
import com.alibaba.dingtalk.oabase.models.OrgMicroAPPObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.OrgDataManager;

/**
 * The pages of a retail workbench's tabs: the org's own workbench for a type-1 tab (its homepage
 * when custom, else its app grid), a web page for the others. Page events reach every page made.
 */
public class CustomFragmentAdapter extends FragmentPagerAdapter {
    private final List<NewRetailObject> tabs;
    /**
     * Only grows: nothing here removes a page, so a page the pager has detached stays listed and
     * keeps receiving events.
     */
    private final List<OAContentFragment> pages = new ArrayList<>();

    public CustomFragmentAdapter(FragmentManager fragmentManager, List<NewRetailObject> tabs) {
        // With this behavior only the page on screen reaches resumed; the others stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        NewRetailObject tab = tabs.get(position);
        OAContentFragment page;
        // Type 1 shows the org's own workbench, a homepage page when custom and the app grid
        // otherwise; every other type is a web page at the tab's url.
        if (tab.getType() == 1) {
            page = tab.isCustom() ? CustomizedOAFragment.newInstance() : CommonOAFragment.newInstance();
            // The org is read from the shared data manager when the page is made; later switches
            // reach the page through onOrgChanged.
            OrgMicroAPPObject org = OrgDataManager.getInstance().fetchOAData(-1);
            page.setOrgObject(org);
        } else {
            page = CommonLightAppFragment.newInstance(tab.getUrl());
        }
        // Recorded here because getItem runs only for positions the fragment manager does not
        // already hold.
        pages.add(page);
        return page;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // super.instantiateItem calls getItem for a new page, which has already listed it, so the
        // contains check keeps it from being listed twice; a restored page is listed only here.
        if (item instanceof OAContentFragment && !pages.contains(item)) {
            pages.add((OAContentFragment) item);
        }
        return item;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    /**
     * org must not be null, since its orgId is read before any page is told.
     */
    public void onOrgChanged(OrgMicroAPPObject org) {
        for (OAContentFragment page : pages) {
            page.updateOrgNotifying(org.orgId, org, false);
        }
    }

    public void onShow() {
        for (OAContentFragment page : pages) {
            page.onShow();
        }
    }

    public void onHide() {
        for (OAContentFragment page : pages) {
            page.onHide();
        }
    }

    /**
     * Pause and resume are passed as the pages' user-visibility flag, false then true, not as
     * fragment lifecycle calls.
     */
    public void onPause() {
        for (OAContentFragment page : pages) {
            page.onUserVisibilityChanged(false);
        }
    }

    public void onResume() {
        for (OAContentFragment page : pages) {
            page.onUserVisibilityChanged(true);
        }
    }

    public void refresh() {
        for (OAContentFragment page : pages) {
            page.refresh();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (OAContentFragment page : pages) {
            page.onActivityResult(requestCode, resultCode, data);
        }
    }
}
