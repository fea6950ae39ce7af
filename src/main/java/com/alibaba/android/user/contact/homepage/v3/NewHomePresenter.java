/*
 * Builds the contacts home's rows and keeps the per-org unread objects. reloadOrgStructureData
 * builds a new row list, swaps it into the shared viewModels under its lock, then asks the view to
 * reload. getPageViewModels hands out copies of that list. updateRedDot derives the unread map
 * from the current rows. Once destroy has run, reloads stop, because the view is null.
 */
package com.alibaba.android.user.contact.homepage.v3;

import android.app.Activity;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.config.ContactPageConfig;
import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.R;
import com.alibaba.android.user.contact.homepage.v3.model.BaseHomeViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.OrgCompositeUnread;

/**
 * The contacts home's data: the signed-in user's orgs (the current one first), then the friends
 * and groups entries that the page config asks for; nothing while no user is signed in.
 */
public class NewHomePresenter implements ContactContract.Presenter {
    public final Activity activity;
    public ContactContract.View view;
    public ContactPageConfig pageConfig;
    public long currentOrgId;
    public final List<BaseHomeViewModel> viewModels = new ArrayList<>();
    /**
     * Keyed by org id; only updateRedDot adds or removes entries, and destroy empties it.
     */
    public final Map<Long, OrgCompositeUnread> unreads = new ConcurrentHashMap<>();
    /**
     * Made in the constructor and set to null by destroy, hence the null checks.
     */
    public ContactContract.IBannerPresenter bannerPresenter;

    public NewHomePresenter(Activity activity, ContactContract.View view, ContactPageConfig pageConfig) {
        this.activity = activity;
        this.view = view;
        this.pageConfig = pageConfig;
        this.bannerPresenter = new HomeBannerPresenter(activity);
    }

    @Override
    public void setCurrentOrgId(long orgId) {
        currentOrgId = orgId;
    }

    @Override
    public void reloadOrgStructureData() {
        // After destroy the view is null, so the reloads from resume, onUserVisible and
        // updatePageConfig do nothing.
        if (view == null) {
            return;
        }
        UserProfileExtensionObject me = UserContext.getInstance().getUserProfile();
        if (me == null) {
            // With no user, the rows are cleared under the same lock that readers take before the
            // empty state is shown.
            synchronized (viewModels) {
                viewModels.clear();
            }
            view.showEmpty();
            return;
        }
        // Building into a local list lets the shared list change in one locked step.
        List<BaseHomeViewModel> models = new ArrayList<>();
        if (me.orgEmployees != null) {
            for (OrgEmployeeExtensionObject org : me.orgEmployees) {
                BaseHomeViewModel model = new BaseHomeViewModel(BaseHomeViewModel.TYPE_ORG, org.orgName, org.orgId);
                // The current org goes to the front. Example: orgs with ids 1, 2 and 3 and current
                // id 3 give 3, 1, 2.
                if (org.orgId == currentOrgId) {
                    models.add(0, model);
                } else {
                    models.add(model);
                }
            }
        }
        if (bannerPresenter != null) {
            // Banner rows come after the orgs and before the entries, always asked for with type 0
            // and no say-hi.
            models.addAll(bannerPresenter.getCurrentOrgViewModels(currentOrgId, 0, false));
        }
        // A null config shows both entries.
        if (pageConfig == null || pageConfig.showFriendsEntry()) {
            // Entry rows carry org id 0.
            models.add(new BaseHomeViewModel(BaseHomeViewModel.TYPE_ENTRY, activity.getString(R.string.contact_home_my_friends), 0));
        }
        if (pageConfig == null || pageConfig.showGroupsEntry()) {
            models.add(new BaseHomeViewModel(BaseHomeViewModel.TYPE_ENTRY, activity.getString(R.string.contact_home_my_groups), 0));
        }
        synchronized (viewModels) {
            viewModels.clear();
            viewModels.addAll(models);
        }
        view.reloadListByDataChange();
    }

    @Override
    public void onUserVisible() {
        reloadOrgStructureData();
    }

    @Override
    public List<BaseHomeViewModel> getPageViewModels() {
        synchronized (viewModels) {
            // A copy, so callers can iterate it without holding the lock.
            return new ArrayList<>(viewModels);
        }
    }

    /** Each org shown gets its red dot; an org no longer shown loses it. */
    @Override
    public void updateRedDot() {
        List<Long> shown = new ArrayList<>();
        for (BaseHomeViewModel model : getPageViewModels()) {
            if (model.type == BaseHomeViewModel.TYPE_ORG) {
                shown.add(model.orgId);
                // Keeps an existing object; otherwise it builds one from the org id.
                unreads.computeIfAbsent(model.orgId, OrgCompositeUnread::new);
            }
        }
        // Drops orgs no longer shown. Example: shown {1, 3} and keys {1, 2, 3} leave {1, 3}.
        unreads.keySet().retainAll(shown);
    }

    @Override
    public void updatePageConfig(ContactPageConfig pageConfig) {
        this.pageConfig = pageConfig;
        reloadOrgStructureData();
    }

    @Override
    public OrgCompositeUnread getOrgCompositeUnread(long orgId) {
        return unreads.get(orgId);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
        reloadOrgStructureData();
    }

    @Override
    public void destroy() {
        // Setting the view to null stops later reloads.
        view = null;
        unreads.clear();
        if (bannerPresenter != null) {
            bannerPresenter.destroy();
            bannerPresenter = null;
        }
    }
}
