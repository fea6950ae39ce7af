/*
 * Base for content pages that show one org. It holds the org id and org object, plus links to a
 * host OAFragment, a contract view and a scroll listener, all supplied through setters. orgId
 * starts at -1, is restored from and saved to the "org_id" key of the instance state, and goes
 * back to -1 in onDestroy. Org updates go through updateOrgNotifying, which calls the subclass's
 * onOrgChanged only when an object is given and the fragment is added. onShow, onHide, refresh,
 * onUserVisibilityChanged and setOnListScrollListener do nothing here past the dispatch check and
 * are meant for subclasses to override.
 */
package com.alibaba.android.oa.fragment;

import android.os.Bundle;

import com.alibaba.android.dingtalkbase.DingtalkBaseFragment;
import com.alibaba.android.dingtalkbase.widgets.OnListScrollListener;
import com.alibaba.android.oa.listener.OnScrollChangedListener;
import com.alibaba.dingtalk.oabase.models.OrgMicroAPPObject;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public abstract class OAContentFragment extends DingtalkBaseFragment {
    private static transient IpChange $ipChange;
    public OrgMicroAPPObject orgObject;
    public OAContract.View contractView;
    public OAFragment oaFragment;
    public OnScrollChangedListener scrollListener;
    /**
     * -1 means no org has been set; setOrgId, a restored bundle or updateOrgNotifying replace it.
     */
    public long orgId = -1;

    @Override // com.alibaba.android.dingtalkbase.DingtalkBaseFragment, com.alibaba.android.dingtalkbase.DDBaseFragment, androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "392771554")) {
            ipChange.ipc$dispatch("392771554", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        // The bundle is null on first creation, and a missing key also leaves orgId at its current
        // value.
        if (bundle != null && bundle.containsKey("org_id")) {
            this.orgId = bundle.getLong("org_id");
        }
    }

    public abstract void onOrgChanged(OrgMicroAPPObject org, boolean showRedDot);

    public void onShow() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "52939756")) {
            ipChange.ipc$dispatch("52939756", new Object[]{this});
        }
    }

    public void onUserVisibilityChanged(boolean isVisible) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "789538758")) {
            ipChange.ipc$dispatch("789538758", new Object[]{this, Boolean.valueOf(isVisible)});
        }
    }

    @Override // com.alibaba.android.dingtalkbase.DingtalkBaseFragment, com.alibaba.android.dingtalkbase.DDBaseFragment, androidx.fragment.app.Fragment
    public void onDestroy() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1009465950")) {
            ipChange.ipc$dispatch("-1009465950", new Object[]{this});
            return;
        }
        // Reset before the base onDestroy, so a reused instance starts again with no org.
        this.orgId = -1;
        super.onDestroy();
    }

    public void onHide() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1207611473")) {
            ipChange.ipc$dispatch("1207611473", new Object[]{this});
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onSaveInstanceState(Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "237750647")) {
            ipChange.ipc$dispatch("237750647", new Object[]{this, bundle});
            return;
        }
        // Written under the same key that onCreate reads, so the id survives recreation.
        bundle.putLong("org_id", this.orgId);
        super.onSaveInstanceState(bundle);
    }

    public void refresh() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "324576738")) {
            ipChange.ipc$dispatch("324576738", new Object[]{this});
        }
    }

    public void setContractView(OAContract.View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1956282641")) {
            ipChange.ipc$dispatch("1956282641", new Object[]{this, view});
        } else {
            this.contractView = view;
        }
    }

    public void setLoading(boolean loading) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "255260288")) {
            ipChange.ipc$dispatch("255260288", new Object[]{this, Boolean.valueOf(loading)});
            return;
        }
        // Each target is checked for null, so loading works with only the host, only the view, or
        // neither set.
        OAFragment oAFragment = this.oaFragment;
        if (oAFragment != null) {
            oAFragment.setLoadingVisible(loading);
        }
        OAContract.View view = this.contractView;
        if (view != null) {
            // true calls showLoading and false calls dismissLoading on the contract view.
            if (loading) {
                view.showLoading();
            } else {
                view.dismissLoading();
            }
        }
    }

    public void setOaFragment(OAFragment oAFragment) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1273306344")) {
            ipChange.ipc$dispatch("-1273306344", new Object[]{this, oAFragment});
        } else {
            this.oaFragment = oAFragment;
        }
    }

    public void setOnListScrollListener(OnListScrollListener onListScrollListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1906546765")) {
            ipChange.ipc$dispatch("-1906546765", new Object[]{this, onListScrollListener});
        }
    }

    public void setOrgObject(OrgMicroAPPObject orgMicroAPPObject) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1429810929")) {
            ipChange.ipc$dispatch("-1429810929", new Object[]{this, orgMicroAPPObject});
        } else {
            this.orgObject = orgMicroAPPObject;
        }
    }

    /**
     * final, so every subclass stores the id the same way, including updateOrgNotifying below.
     */
    public final void setOrgId(long orgId) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1479313524")) {
            ipChange.ipc$dispatch("1479313524", new Object[]{this, Long.valueOf(orgId)});
        } else {
            this.orgId = orgId;
        }
    }

    public void setScrollListener(OnScrollChangedListener onScrollChangedListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "155430513")) {
            ipChange.ipc$dispatch("155430513", new Object[]{this, onScrollChangedListener});
        } else {
            this.scrollListener = onScrollChangedListener;
        }
    }

    public void showOrg(OrgMicroAPPObject orgMicroAPPObject) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2073128933")) {
            ipChange.ipc$dispatch("2073128933", new Object[]{this, orgMicroAPPObject});
        } else {
            // Calls onOrgChanged straight away, without storing the object or checking isAdded,
            // and always with showRedDot false.
            onOrgChanged(orgMicroAPPObject, false);
        }
    }

    public void updateOrg(long orgId, OrgMicroAPPObject orgMicroAPPObject) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-651566484")) {
            ipChange.ipc$dispatch("-651566484", new Object[]{this, Long.valueOf(orgId), orgMicroAPPObject});
        } else {
            // Same as updateOrgNotifying with no red dot.
            updateOrgNotifying(orgId, orgMicroAPPObject, false);
        }
    }

    public void updateOrgNotifying(long orgId, OrgMicroAPPObject orgMicroAPPObject, boolean showRedDot) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1276321256")) {
            ipChange.ipc$dispatch("1276321256", new Object[]{this, Long.valueOf(orgId), orgMicroAPPObject, Boolean.valueOf(showRedDot)});
            return;
        }
        // The id is stored even when the object is null.
        setOrgId(orgId);
        // A null object leaves orgObject unchanged and skips the callback; for example,
        // updateOrg(5, null) sets orgId to 5 and does nothing else.
        if (orgMicroAPPObject != null) {
            this.orgObject = orgMicroAPPObject;
            // A fragment that is not added still keeps the new orgObject, but onOrgChanged is not
            // called for it.
            if (isAdded()) {
                onOrgChanged(orgMicroAPPObject, showRedDot);
            }
        }
    }
}
