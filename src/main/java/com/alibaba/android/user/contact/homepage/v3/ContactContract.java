package com.alibaba.android.user.contact.homepage.v3;

import com.alibaba.android.dingtalk.userbase.config.ContactPageConfig;
import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;
import com.alibaba.android.dingtalkbase.bizframework.presenter.BasePresenter;
import com.alibaba.android.dingtalkbase.bizframework.view.BaseView;
import com.alibaba.android.user.contact.homepage.v3.ads.OrgInviteUnreadObject;
import com.alibaba.android.user.contact.homepage.v3.model.BaseHomeViewModel;
import com.alibaba.android.user.contact.homepage.v3.model.DynamicEntryModel;
import com.alibaba.android.user.contact.homepage.v3.model.OrgComposite;

import java.util.List;

import unnamed.OrgCompositeUnread;

/**
 * Contract between the contact home page and its presenters. Each section presenter builds its own
 * list of BaseHomeViewModel items for the page.
 */
public interface ContactContract {
    /**
     * Implemented by ContactXFragment. Its reloadListByDataChange and notifyDataSetChanged post
     * their work through MainThreadHandler rather than touching the adapter at once.
     */
    interface View extends BaseView<Presenter> {
        public void reloadData();

        public void reloadListByDataChange();

        public void showEmpty();

        public void notifyDataSetChanged();

        /**
         * ContactXFragment does not declare this method, so its superclass provides it.
         */
        public boolean isAdded();
    }

    /**
     * Page-level presenter. ContactXFragment creates either NewHomePresenter or
     * LegacyHomePresenter, depending on isUseNewHome().
     */
    interface Presenter extends BasePresenter {
        /**
         * 设置当前View展示的组织
         */
        public void setCurrentOrgId(long orgId);

        /**
         * 主动刷新组织架构数据
         */
        public void reloadOrgStructureData();

        /**
         * 用户可见时调用
         */
        public void onUserVisible();

        /**
         * 获取当前页面协议
         * @return viewModels
         */
        public List<BaseHomeViewModel> getPageViewModels();

        /**
         * 更新红点信息
         */
        public void updateRedDot();

        /**
         * Most section presenters also declare updatePageConfig, so one config change can be
         * passed on to each of them.
         */
        public void updatePageConfig(ContactPageConfig pageConfig);

        /**
         * The fragment returns null instead of calling this once its presenter has been released
         * in onDestroy.
         */
        OrgCompositeUnread getOrgCompositeUnread(long orgId);
    }

    public interface IOrgPresenter {
        public void loadOrgData();

        public List<OrgComposite> getOrgComposites();

        public int getOrgSize();

        /**
         * 其他组织数量
         */
        public int getOtherOrgCount();

        /**
         * 其他组织的未读数
         */
        public OrgCompositeUnread getOtherOrgUnreadCount();

        public void setActiveOrgId(long orgId);

        public void reloadDataByActiveOrgId(long orgId);

        public long getActiveOrgId();

        public long getCurrentOrgId();

        public boolean isHideMainOrg();

        public void loadOrgInviteData();

        public List<BaseHomeViewModel> getOrgInviteViewModels(OrgInviteUnreadObject inviteUnread);

        public List<BaseHomeViewModel> getOtherOrgViewModels();

        public List<BaseHomeViewModel> getCurrentOrgViewModels();

        public OrgEmployeeExtensionObject getCurrentOrgObject();

        public void updatePageConfig(ContactPageConfig pageConfig);

        public void destroy();
    }

    public interface IOrgCardPresenter {
        public void loadOrgData();

        public int getOrgSize();

        public List<OrgComposite> getOrgComposites();

        public void updatePageConfig(ContactPageConfig pageConfig);

        /**
         * These methods take the org id as an argument on every call rather than reading a stored
         * current org.
         */
        public OrgComposite getCurrentOrgComposite(long orgId);

        public List<BaseHomeViewModel> getCurrentOrgViewModels(long orgId);

        public OrgEmployeeExtensionObject getCurrentOrgEmployee(long orgId);

        public OrgCompositeUnread getOrgCompositeUnread(long orgId);

        public void destroy();
    }

    public interface IOrgEcologicalPresenter {

        public void updatePageConfig(ContactPageConfig pageConfig);

        public List<BaseHomeViewModel> getCurrentOrgViewModels(OrgEmployeeExtensionObject currentOrgEmployee);

        public void destroy();

        public void clearCreateEntryByOrgId(long oldOrgId);
    }

    public interface IOrgServicePresenter {
        public void updatePageConfig(ContactPageConfig pageConfig);

        public List<BaseHomeViewModel> getCurrentOrgViewModels(OrgEmployeeExtensionObject currentOrgEmployee);

        public void destroy();
    }

    public interface IBannerPresenter {
        public List<BaseHomeViewModel> getCurrentOrgViewModels(long orgId, int orgClientResourceType, boolean isClientSayHi);

        public void destroy();

    }

    public interface IContactPresenter {
        public void loadCommonContacts();

        public List<BaseHomeViewModel> getContactViewModels();

        public void updatePageConfig(ContactPageConfig pageConfig);

        public void destroy();
    }

    public interface IEntryPresenter {
        public List<DynamicEntryModel> getFunctionEntryList(int orgClientResourceType);

        /**
         * A call that passes only the int binds to the fixed-arity overload above, never to this
         * varargs one.
         */
        public List<DynamicEntryModel> getFunctionEntryList(int orgClientResourceType, String... refreshPosition);

        public void updatePageConfig(ContactPageConfig pageConfig);

        public void destroy();
    }

    public interface IAdsPresenter {
        public void updatePageConfig(ContactPageConfig pageConfig);

        public void initContactTabAds();

        /**
         * Takes the full list of org composites together with a single composite.
         */
        public void updateContactTabAds(List<OrgComposite> orgComposites, OrgComposite orgComposite);

        public boolean isHasOrgInviteUnread();

        public OrgInviteUnreadObject getInviteUnreadObject();

        public void destroy();
    }
}
