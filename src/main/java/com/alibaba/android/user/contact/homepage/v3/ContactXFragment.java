package com.alibaba.android.user.contact.homepage.v3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.dingtalk.userbase.AbsHomeContactFragment;
import com.alibaba.android.dingtalk.userbase.config.ContactPageConfig;
import com.alibaba.android.dingtalkbase.utils.RollbackManager;
import com.alibaba.android.dingtalkbase.widgets.OnListScrollListener;
import com.alibaba.android.dingtalkui.skin.IDtSkinView;
import com.alibaba.android.user.contact.homepage.v3.view.HomeContactRecyclerAdapter;

import java.util.Map;

import unnamed.ColorRes;
import unnamed.ContactIdRes;
import com.alibaba.android.user.contact.homepage.v3.DefaultPageConfig;
import unnamed.ItemTypes;
import unnamed.OrgCompositeUnread;
import unnamed.ResourceUtils;
import unnamed.ActivityUtils;
import unnamed.ConfigHelper;
import unnamed.MainThreadHandler;
import unnamed.SkinManager;

/**
 * Contact tab fragment. It acts as the contract's View, shows the presenter's view models in a
 * RecyclerView and follows skin changes.
 */
public class ContactXFragment extends AbsHomeContactFragment implements IDtSkinView, ContactContract.View {
    /**
     * 新版通讯录Tab开启
     */
    public boolean useNewHome = true;
    public ContactContract.Presenter presenter;
    public ContactPageConfig pageConfig;
    /**
     * Kept even while no presenter exists, so setPresenter can hand it to a presenter attached
     * later.
     */
    public long orgId;
    public RollbackManager.Controller rollbackController;
    /**
     * 通过setScrollListener来设置的Listener
     */
    public RecyclerView.OnScrollListener scrollListener;
    public HomeContactRecyclerAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * Before a presenter exists, the id is only stored.
     */
    @Override
    public void setOrgId(long orgId) {
        this.orgId = orgId;
        if (presenter != null) {
            presenter.setCurrentOrgId(orgId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the presenter because the presenter and the adapter built in onCreateView
        // share this same instance.
        pageConfig = new DefaultPageConfig();
        // The flag must be set through setUseNewHome before onCreate to affect which presenter is
        // chosen. onCreateView evaluates it again for the background color.
        if (isUseNewHome()) {
            presenter = new NewHomePresenter(getActivity(), this, pageConfig);
        } else {
            presenter = new LegacyHomePresenter(getActivity(), this, pageConfig);
        }
        presenter.setCurrentOrgId(orgId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is read only after this superclass call, so it has to run first.
        super.onCreateView(inflater, container, savedInstanceState);
        if (isUseNewHome()) {
            rootView.findViewById(ContactIdRes.contact_root_view).setBackgroundColor(ResourceUtils.getColor(ColorRes.ui_common_bg_color));
        } else {
            rootView.findViewById(ContactIdRes.contact_root_view).setBackgroundColor(ResourceUtils.getColor(ColorRes.ui_common_fg_z1_color));
        }
        recyclerView = (RecyclerView) rootView.findViewById(ContactIdRes.fragment_contact_listview);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A single forwarding listener is installed once. scrollListener may be replaced or null
        // at any time, so it is checked on every event.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (scrollListener != null) {
                    scrollListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });
        adapter = new HomeContactRecyclerAdapter(getActivity(), pageConfig);
        recyclerView.setAdapter(adapter);
        // Toggled on the same recyclerView here and in onDestroyView, so the two calls pair up
        // over the view's lifetime.
        rollbackController = new RollbackManager.Controller();
        rollbackController.toggle(recyclerView);

        // Registration lasts as long as the view and is undone in onDestroyView. renderSkin runs
        // after the adapter exists because it skips a null adapter.
        SkinManager.getInstance().register(this);
        renderSkin();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return ItemTypes.fragment_contact_home_new_v2;
    }

    @Override
    public void onDestroy() {
        // Nulling the presenter makes runnables that are still posted, and getOrgCompositeUnread2,
        // see null and skip their work.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        super.onDestroy();
    }

    /**
     * {@link #onDestroyView()} 会在 {@link #onDestroy()} 之前调用
     */
    @Override
    public void onDestroyView() {
        SkinManager.getInstance().unregister(this);
        if (rollbackController != null) {
            rollbackController.toggle(recyclerView);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void renderSkin() {
        if (this.isSupportSkin()) {
            if (adapter != null) {
                adapter.refreshSkin();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            presenter.onUserVisible();
        }
    }

    @Override
    public void dismissLoading() {

    }


    @Nullable
    @Override
    public Map<String, String> getPageArgs() {
        return super.getPageArgs();
    }

    @Override
    public String getPageName() {
        return "Contacts";
    }

    @Override
    public String getPageSpmCnt() {
        return "a2o5v.12332637";
    }

    @Override
    public boolean isActive() {
        return ActivityUtils.isActivityAlive(getActivity());
    }

    @Override
    public boolean isSupportSkin() {
        return SkinManager.getInstance().isSkinSupported();
    }

    @Override
    public OrgCompositeUnread getOrgCompositeUnread2(long orgId) {
        // Returns null once onDestroy has released the presenter.
        return presenter != null ? presenter.getOrgCompositeUnread(orgId) : null;
    }

    @Override
    public void notifyDataSetChanged() {
        MainThreadHandler.get().post(new Runnable() {
            @Override
            public void run() {
                // The runnable runs later, possibly after the view has been torn down, so the
                // adapter is checked here rather than before posting.
                if (adapter == null) {
                    return;
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setScrollListener(RecyclerView.OnScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    public void reloadData() {
        presenter.reloadOrgStructureData();
    }

    @Override
    public void reloadListByDataChange() {
        MainThreadHandler.get().post(new Runnable() {
            @Override
            public void run() {
                // Both are checked inside the runnable. The red dot is updated only after the
                // adapter holds the new list.
                if (adapter != null && presenter != null) {
                    adapter.setDataList(presenter.getPageViewModels());
                    adapter.notifyDataSetChanged();
                    presenter.updateRedDot();
                }
            }
        });
    }

    @Override
    public void setOnListScrollListener(OnListScrollListener listener) {

    }

    @Override
    public void setSupportSkin(boolean supportSkin) {

    }

    @Override
    public void showEmpty() {
        // This clears the adapter's current list in place on the calling thread. It does not post.
        if (adapter != null && adapter.getDataList() != null) {
            adapter.getDataList().clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String title, String message) {
        ActivityUtils.showErrorDialog(title, message);
    }

    @Override
    public void showLoading() {

    }

    /**
     * Both the field, which defaults to true, and ConfigHelper.isEnabled() must be true.
     */
    public final boolean isUseNewHome() {
        return useNewHome && ConfigHelper.isEnabled();
    }

    public void setUseNewHome(boolean useNewHome) {
        this.useNewHome = useNewHome;
    }

    @Override
    public void setPresenter(ContactContract.Presenter presenter) {
        this.presenter = presenter;
        // A null presenter is accepted. Otherwise it receives the orgId stored by any earlier
        // setOrgId call.
        if (presenter != null) {
            presenter.setCurrentOrgId(orgId);
        }
    }
}
