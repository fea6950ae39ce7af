/*
 * Hosts the workbench tab as a container that picks one child content fragment and swaps it into a
 * single container view. onCreateView starts loadData, which reads the last recorded selection on
 * a worker thread. It then posts to the main handler to open a shortcut (switchWorkTab), a
 * personal space page (switch2PersonalSpace) or an organization (chooseOrg). Each of these paths
 * updates the shared orgId, currentOrgObject, customized flag and cached child-fragment fields,
 * then saves the org id. Later refresh, back, visibility and activity-result calls reach only the
 * children still referenced. A flag read once per instance picks between two loading UIs and two
 * org-selection routines.
 */
package com.alibaba.android.oa.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.dingtalk.ads.base.AdsInterface;
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment;
import com.alibaba.android.dingtalkbase.amap.LocationProxy;
import com.alibaba.android.dingtalkbase.widgets.OnListScrollListener;
import com.alibaba.android.dingtalkbase.widgets.views.swiperefresh.SwipeRefreshLayout;
import com.alibaba.android.oa.datasource.OADatasource;
import com.alibaba.android.oa.idl.model.OrchardLackDataModel;
import com.alibaba.android.oa.listener.OnOrgLoadFinishedListener;
import com.alibaba.android.oa.utils.EnterPriseNavigatorMananger;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.dingtalk.oabase.IOAFragment;
import com.alibaba.dingtalk.oabase.OAInterface;
import com.alibaba.dingtalk.oabase.models.MicroAPPObject;
import com.alibaba.dingtalk.oabase.models.OALoadModel;
import com.alibaba.dingtalk.oabase.models.OrgMicroAPPObject;
import com.alibaba.dingtalk.oabase.models.ShortcutObject;
import com.alibaba.dingtalk.oabase.models.UserSpaceObject;
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.doraemon.utils.UrlUtil;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityUtils;
import unnamed.AdsPositions;
import unnamed.CallbackWrapper;
import unnamed.ColorIds;
import unnamed.ConfigSwitch;
import unnamed.ImLogger2;
import unnamed.LayoutIds;
import unnamed.MainHandler2;
import unnamed.OAConfig;
import unnamed.OADatasourceFactory;
import unnamed.OALoadRecorder;
import unnamed.OAStatistics;
import unnamed.OrchardService;
import unnamed.OrgUtils;
import unnamed.PreferenceStore;
import unnamed.RpcCallback;
import unnamed.StringIds;
import unnamed.StringUtils4;
import unnamed.TraceLogger;
import unnamed.ViewIds;

/**
 * Child fragment references live beside orgId, where -1 means no organization is resolved yet;
 * most public entry points read these fields rather than asking the fragment manager.
 */
public class OAFragment extends DingtalkBaseFragment implements IOAFragment {

    /**
     * Obtained once at construction; several other methods call OADatasourceFactory.getInstance()
     * directly instead of using this field.
     */
    public OADatasource dataSource = OADatasourceFactory.getInstance();
    public LinearLayout contentLayout;
    public RelativeLayout loadingRoot;
    public LinearLayout loadingLayout;
    public LinearLayout errorLayout;
    public Button refreshButton;

    /**
     * Written only by chooseOrgWithNewLoading and read by retryLoadRunnable, so the error view
     * reports missing data for the org whose load last failed.
     */
    public String corpId;

    public SwipeRefreshLayout refreshLayout;
    public RelativeLayout webviewLoadingLayout;
    public LottieAnimationView loadingAnimation;

    public OrgMicroAPPObject currentOrgObject;
    public ShortcutObject shortcutObject;
    /**
     * -1 makes getCurrentOrgId resolve the id from the data source on the next call; onDestroy and
     * switch2PersonalSpace put it back to -1.
     */
    public long orgId = -1;
    /**
     * True for customized orgs, shortcuts and the personal space page; refresh, onBackPressed and
     * the delayed visibility forwarding in setUserVisibleHint all branch on it.
     */
    public boolean customized = false;
    public OnOrgLoadFinishedListener loadFinishedListener;

    /**
     * At most one of these children is in the container at a time, but several references can stay
     * set; chooseOrg clears some of them and switch2PersonalSpace clears all but lightAppFragment.
     */
    public OAContentFragment commonFragment;
    public OnListScrollListener scrollListener;
    public OAContentFragment customizedFragment;
    public OAContentFragment retailFragment;
    public CommonLightAppFragment lightAppFragment;

    /**
     * Reset to false on every org selection and set true only when the mini app fragment is
     * chosen, so refresh uses miniAppFragment only for the current selection.
     */
    public boolean miniAppEnabled = false;
    public OAContentFragment miniAppFragment;

    /**
     * Read once per fragment instance, so a config change only affects fragments created
     * afterwards; showLoading, hideLoading and chooseOrg all branch on it.
     */
    public final boolean newLoadingUi = OAConfig.isNewLoadingEnabled();


    public static OAFragment newInstance() {
        return new OAFragment();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_oa_fragment;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public String getPageSpmCnt() {
        return "a2o5v.9193590";
    }

    @Override
    public boolean isCustomized() {
        return customized;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here: bindViews must run before showLoading, which dereferences the bound
        // loading views, and loadData runs last so its posted UI work finds them set.
        View view = inflater.inflate(getLayoutId(), container, false);
        rootView = view;
        contentLayout = (LinearLayout) view.findViewById(ViewIds.ll_content);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(ViewIds.progress_indicator);
        // The swipe gesture is disabled; the spinner is only driven in code through setRefreshing
        // by the older loading UI.
        refreshLayout.setEnabled(false);
        refreshLayout.setColorScheme(new int[]{ColorIds.swipe_refresh_color1, ColorIds.swipe_refresh_color2, ColorIds.swipe_refresh_color1, ColorIds.swipe_refresh_color2});

        bindViews(view);

        showLoading();
        loadData();

        // refresh unread count
        refreshUnreadCount();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops the loading animation or spinner before the view hierarchy is torn down.
        setLoadingVisible(false);
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ImLogger2.info("oa", "OAFragment", "[OAFragment]onActivityCreated");
        LightAppRuntimeReverseInterface.getInterfaceImpl().initSecurityGuard(getContext());
    }

    @Override
    public void onDestroy() {
        // Resetting orgId forces getCurrentOrgId to re-resolve; interval location started by
        // openMicroAppInternal is stopped here, and a failure is only logged so super.onDestroy
        // still runs.
        orgId = -1;
        try {
            LocationProxy.getInstance(application).stopIntervalLocation(null);
        } catch (Throwable e) {
            ImLogger2.info("oa", "OAFragment", "stopIntervalLocation error: " + e.getMessage());
        }
        super.onDestroy();
    }

    /**
     * Must run before showLoading, hideLoading or showLoadError, which use these fields without
     * null checks (except hideWebviewLoading).
     */
    public final void bindViews(View rootView) {
        webviewLoadingLayout = (RelativeLayout) rootView.findViewById(ViewIds.rl_webview_loading);
        loadingRoot = (RelativeLayout) rootView.findViewById(ViewIds.loading_root);
        loadingLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_loading);
        errorLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_error);
        loadingAnimation = (LottieAnimationView) rootView.findViewById(ViewIds.la_loading);
        refreshButton = (Button) rootView.findViewById(ViewIds.btn_refresh);
    }

    /**
     * Skipped when the config disables unread counts. For each non-null conversation that has
     * notifications enabled and that the data source recognises as OA, the unread count is stored.
     * A null or empty list, or an exception, changes nothing and sends no broadcast.
     */
    public final void refreshUnreadCount() {
        if (OAConfig.isUnreadCountDisabled()) return;

        IMEngine.getIMService(ConversationService.class).listConversations(new Callback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversationList) {
                if (conversationList == null || conversationList.size() <= 0) {
                    return;
                }
                boolean hasUpdated = false;
                for (Conversation conv : conversationList) {
                    if (conv != null
                            && conv.isNotificationEnabled()
                            && OADatasourceFactory.getInstance().isOAConversation(conv.conversationId())) {
                        hasUpdated = true;
                        OADatasourceFactory.getInstance().setOAConversationUnreadCount(conv.conversationId(), conv.unreadMessageCount());
                    }
                }
                // Sent once after the loop, and only if at least one count was stored, so
                // listeners redraw once per refresh.
                if (hasUpdated)
                    LocalBroadcastManager.getInstance(application).sendBroadcast(new Intent("action_microapp_unread_change"));
            }

            @Override
            public void onProgress(List<Conversation> data, int progress) {
            }

            @Override
            public void onException(String code, String reason) {
            }
        }, 0, 3);
    }


    // shows the error view when no content fragment could be chosen
    public Runnable retryLoadRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoading();
            showLoadError(corpId);
        }
    };

    /**
     * The error layout is shown inside loadingRoot with content hidden; the button does not retry
     * loading but reports missing data for the corpId captured at this call.
     */
    public final void showLoadError(final String corpId) {
        contentLayout.setVisibility(View.GONE);
        loadingRoot.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.VISIBLE);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportLackData(corpId, v);
            }
        });
    }

    /**
     * The button is hidden before the request so a second tap cannot send another report while one
     * is pending; success leaves it hidden for good.
     */
    private void reportLackData(final String corpId, final View v) {
        OAStatistics.commitEvent("lackDataReport");
        OrchardLackDataModel model = new OrchardLackDataModel();
        model.corpId = corpId;
        model.msg = "NO_OA_URL";
        refreshButton.setVisibility(View.GONE);
        OrchardService.reportLackData(model, new RpcCallback<Void>() {
            @Override
            public void onDataReceived(Void aVoid) {
                ImLogger2.info("oa", "OAFragment", "lackDataReport successful.");
            }

            @Override
            public void onException(String code, String reason) {
                ImLogger2.info("oa", "OAFragment", "failed to lackDataReport, code: " + code + ", msg: " + reason);
                // The button is shown again through MainHandler2, and only while the activity is
                // still valid and the button exists, so a failed report can be retried.
                MainHandler2.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        showRetryButton();
                    }
                });
            }

            @Override
            public void onProgress(Object o, int i) {
            }

            private void showRetryButton() {
                if (refreshButton != null && ActivityUtils.isActivityValid(getActivity())) {
                    refreshButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Runs on a worker thread, so shortcutObject, orgId and currentOrgObject are written here and
     * then read by the runnable posted to MainHandler2.
     */
    public final void loadData() {
        ActivityUtils.newThread("OAFragment").start(new Runnable() {
            @Override
            public void run() {
                final OALoadModel loadModel = OALoadRecorder.load(getActivity());
                if (loadModel != null) {
                    // A saved type of 2 reuses the saved shortcut. A saved type of 3 opens the
                    // user space only when it exists, is not deleted and has a non-empty URL; in
                    // that case the org fetch below is skipped by the early return. Otherwise the
                    // saved org id is used.
                    if (loadModel.oaType == 2) {
                        shortcutObject = loadModel.shortcutObject;
                    } else if (loadModel.oaType == 3) {
                        final UserSpaceObject userSpaceObject = OADatasourceFactory.getInstance().getUserSpaceModel();
                        if (userSpaceObject != null
                                && !userSpaceObject.isDeleted
                                && !TextUtils.isEmpty(userSpaceObject.userSpaceUrl)) {
                            MainHandler2.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    switch2PersonalSpace(userSpaceObject);
                                }
                            });
                            return;
                        }
                    }

                    orgId = loadModel.orgId;
                }

                // With no saved model, orgId is still -1 here and the data source decides which
                // org to return.
                updateCurrentOrg(dataSource.fetchOAData(orgId));
                if (currentOrgObject != null) {
                    orgId = currentOrgObject.orgId;
                    // The shortcut is looked up again when nothing was saved, when the fetched org
                    // differs from the saved one, or when the saved type was 2. Example: saved
                    // type 2 for org 5 and fetched org 5 gives OrgUtils.getShortcut(5); if that
                    // returns null, chooseOrg is used instead of the saved shortcut.
                    if (loadModel == null || loadModel.orgId != orgId || loadModel.oaType == 2) {
                        shortcutObject = OrgUtils.getShortcut(orgId);
                    }
                }

                MainHandler2.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // A shortcut wins over the org; chooseOrg also receives null when nothing
                        // could be fetched and then only logs.
                        if (shortcutObject != null) {
                            switchWorkTab(shortcutObject, currentOrgObject);
                        } else {
                            chooseOrg(currentOrgObject);
                        }
                        ImLogger2.info("oa", "OAFragment", "oaLoadModel in enbaleSupportShortcut==>" + (loadModel != null ? loadModel.toString() : ""));
                    }
                });
            }
        });
    }

    /**
     * Mutates the passed object itself. An org whose id is Long.MAX_VALUE gets its oaHomePage
     * replaced by the flavor config string, but only when that string is non-empty.
     */
    public final void updateCurrentOrg(OrgMicroAPPObject currentOrgObject) {
        this.currentOrgObject = currentOrgObject;
        if (this.currentOrgObject != null && this.currentOrgObject.orgId == Long.MAX_VALUE) {
            if (!TextUtils.isEmpty(ConfigSwitch.getString(StringIds.flavor_default_oa_homepage))) {
                this.currentOrgObject.oaHomePage = ConfigSwitch.getString(StringIds.flavor_default_oa_homepage);
            }
        }
    }

    @Override
    public void chooseOrg(OrgMicroAPPObject model) {
        chooseOrg(model, false);
    }

    @Override
    public void chooseOrg(OrgMicroAPPObject model, boolean showRedDot) {
        // With the new loading UI the whole selection is handled by chooseOrgWithNewLoading, which
        // can show an error instead of a fallback fragment.
        if (newLoadingUi) {
            chooseOrgWithNewLoading(model, showRedDot);
            return;
        }

        if (model != null && getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            // A null host means this fragment is not attached, so getChildFragmentManager would
            // not be usable; the method returns before showing loading.
            if (getHost() == null) {
                return;
            }
            FragmentManager fragmentManager = getChildFragmentManager();

            showLoading();
            ImLogger2.info("oa", "OAFragment", StringUtils4.concat("[chooseOrg]OrgMicroAPPObject, orgId: ", String.valueOf(model.orgId), ", isCustomized: ", String.valueOf(model.isCustomed)));

            OAContentFragment contentFragment;

            miniAppEnabled = false;

            // Every branch of obtainContentFragment assigns a fragment, so no null check follows.
            contentFragment = obtainContentFragment(model, fragmentManager);

            contentFragment.setOrgObject(model);
            // A fragment found by tag is already in the container and is updated in place;
            // otherwise replace swaps out whatever child is there. commitAllowingStateLoss lets
            // this run after state is saved, where commit would throw.
            if (!contentFragment.isAdded()) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.replace(ViewIds.fragment_container, contentFragment, contentFragment.getClass().getSimpleName());
                ft.commitAllowingStateLoss();
            }
            contentFragment.updateOrgNotifying(model.orgId, model, showRedDot);

            // Selection bookkeeping follows: the org id is saved as current, the ad position is
            // refreshed and the org is recorded for the next loadData.
            customized = model.isCustomed;
            hideLoading();
            orgId = model.orgId;

            updateCurrentOrg(model);
            OADatasourceFactory.getInstance().saveCurrentOrgID(application, model.orgId);
            AdsInterface.getInterfaceImpl().update(AdsPositions.OA_PAGE);
            OALoadRecorder.recordOrg(model.orgId);

            if (loadFinishedListener != null) {
                loadFinishedListener.onLoadFinished(orgId);
            }

            // References to the other two fragment types are dropped so refresh, visibility and
            // activity-result calls skip them. When the common fragment is chosen none of the
            // three is cleared, and commonFragment itself is never cleared here.
            if (contentFragment instanceof NewRetailOAFragment) {
                miniAppFragment = null;
                customizedFragment = null;
            } else if (contentFragment instanceof MiniAppCustomizedOAFragment) {
                retailFragment = null;
                customizedFragment = null;
            } else if (contentFragment instanceof CustomizedOAFragment) {
                retailFragment = null;
                miniAppFragment = null;
            }
            // Any personal space page has been replaced by the org content, so its reference is
            // dropped in every case.
            lightAppFragment = null;

            LightAppRuntimeReverseInterface.getInterfaceImpl().microEAppRecompense(orgId);
        } else {
            ImLogger2.info("oa", "OAFragment", "[chooseOrg]model or activity is null");
        }
    }

    /**
     * Same flow as chooseOrg, except that findCustomizedFragment returns null for orgs that are
     * not retail and are not customized with a home page.
     */
    public final void chooseOrgWithNewLoading(OrgMicroAPPObject model, boolean showRedDot) {
        if (model != null && getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            corpId = model.corpId;
            // Cancels an error that is still pending from an earlier selection, before the host
            // check, so it cannot replace the content chosen now.
            MainHandler2.getHandler().removeCallbacks(retryLoadRunnable);

            if (getHost() == null) {
                return;
            }
            FragmentManager fragmentManager = getChildFragmentManager();

            showLoading();
            ImLogger2.info("oa", "OAFragment", StringUtils4.concat("[chooseOrg]OrgMicroAPPObject, orgId: ", String.valueOf(model.orgId), ", isCustomized: ", String.valueOf(model.isCustomed)));

            OAContentFragment contentFragment;

            miniAppEnabled = false;

            contentFragment = findCustomizedFragment(model, fragmentManager);
            if (contentFragment == null) {
                // Loading stays visible until the delay elapses, then retryLoadRunnable shows the
                // error view; none of the org bookkeeping below runs on this path.
                MainHandler2.getHandler().postDelayed(retryLoadRunnable, OAConfig.getErrorDelay());
            } else {
                contentFragment.setOrgObject(model);
                if (!contentFragment.isAdded()) {
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.replace(ViewIds.fragment_container, contentFragment, contentFragment.getClass().getSimpleName());
                    ft.commitAllowingStateLoss();
                }
                contentFragment.updateOrgNotifying(model.orgId, model, showRedDot);

                customized = model.isCustomed;
                hideLoading();
                orgId = model.orgId;

                updateCurrentOrg(model);
                OADatasourceFactory.getInstance().saveCurrentOrgID(application, model.orgId);
                AdsInterface.getInterfaceImpl().update(AdsPositions.OA_PAGE);
                OALoadRecorder.recordOrg(model.orgId);

                if (loadFinishedListener != null) {
                    loadFinishedListener.onLoadFinished(orgId);
                }

                if (contentFragment instanceof NewRetailOAFragment) {
                    miniAppFragment = null;
                    customizedFragment = null;
                } else if (contentFragment instanceof MiniAppCustomizedOAFragment) {
                    retailFragment = null;
                    customizedFragment = null;
                } else if (contentFragment instanceof CustomizedOAFragment) {
                    retailFragment = null;
                    miniAppFragment = null;
                }
                lightAppFragment = null;

                LightAppRuntimeReverseInterface.getInterfaceImpl().microEAppRecompense(orgId);
            }
        } else {
            ImLogger2.info("oa", "OAFragment", "[chooseOrg]model or activity is null");
        }
    }

    @Override
    public void switch2PersonalSpace(UserSpaceObject userSpaceObject) {
        if (userSpaceObject == null || TextUtils.isEmpty(userSpaceObject.userSpaceUrl)) {
            ImLogger2.info("oa", "", "[OAFragment]space, invalid param");
            return;
        }
        ImLogger2.info("oa", "", "[OAFragment]switch2PersonalSpace, url: " + userSpaceObject.userSpaceUrl);

        // Loading is shown before the host check, so a detached fragment returns with loading
        // still displayed.
        showLoading();

        if (getHost() == null) {
            return;
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager == null) {
            return;
        }

        // An existing page found by the class-name tag is reused; only a new one is built from
        // this URL and wired back to this fragment.
        if ((lightAppFragment = (CommonLightAppFragment) fragmentManager.findFragmentByTag(CommonLightAppFragment.class.getSimpleName())) == null) {
            lightAppFragment = CommonLightAppFragment.newInstance(userSpaceObject.userSpaceUrl);
            lightAppFragment.setOaFragment(this);
        }

        CommonLightAppFragment fragment = lightAppFragment;
        if (!fragment.isAdded()) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(ViewIds.fragment_container, fragment, fragment.getClass().getSimpleName());
            ft.commitAllowingStateLoss();
        }

        // The page counts as customized so onBackPressed forwards back presses to it.
        customized = true;
        fragment.startLoad();

        hideLoading();
        // All org state is cleared, and -1 is saved as the current org id so getCurrentOrgId
        // re-resolves later; recording the user space lets a later loadData reopen it.
        orgId = -1;
        currentOrgObject = null;
        customizedFragment = null;
        commonFragment = null;
        retailFragment = null;
        miniAppFragment = null;
        OADatasourceFactory.getInstance().saveCurrentOrgID(application, orgId);

        OALoadRecorder.recordUserSpace(userSpaceObject);
    }

    @Override
    public void switchWorkTab(ShortcutObject shortcutObject, OrgMicroAPPObject model) {
        switchWorkTabInternal(shortcutObject, model, false);
    }

    /**
     * A new shortcut fragment is created on every call, so the isAdded check below always leads to
     * a replace unless the host is gone. The customizedFragment field is reassigned even when the
     * method then returns for a missing host.
     */
    public void switchWorkTabInternal(ShortcutObject shortcutObject, OrgMicroAPPObject model, boolean showRedDot) {
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            if (shortcutObject == null) {
                ImLogger2.info("oa", "OAFragment", "shortcutObject is null in switchWorkTab");
                return;
            }
            ImLogger2.info("oa", "OAFragment", "shortcutObject in switchWorkTab is: " + shortcutObject.toString());

            customizedFragment = CustomizedOAFragment.newInstanceForShortcut(shortcutObject);
            customizedFragment.setOaFragment(this);

            OAContentFragment fragment = customizedFragment;
            if (!fragment.isAdded()) {
                if (getHost() == null) {
                    return;
                }
                FragmentManager fragmentManager = getChildFragmentManager();
                if (fragmentManager != null) {
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.replace(ViewIds.fragment_container, fragment, fragment.getClass().getSimpleName());
                    ft.commitAllowingStateLoss();
                }
            }

            // The shortcut's org id drives the content, while model only feeds currentOrgObject
            // and may be null when loadData fetched nothing.
            fragment.updateOrgNotifying(shortcutObject.orgId, model, showRedDot);

            // Unlike chooseOrg, this path does not notify loadFinishedListener or clear the other
            // child references.
            customized = true;
            hideLoading();

            orgId = shortcutObject.orgId;

            updateCurrentOrg(model);

            this.shortcutObject = shortcutObject;
            OADatasourceFactory.getInstance().saveCurrentOrgID(application, orgId);
            AdsInterface.getInterfaceImpl().update(AdsPositions.OA_PAGE);
            OALoadRecorder.recordShortcut(shortcutObject);
        } else {
            ImLogger2.info("oa", "OAFragment", "activity invalid in switchWorkTab");
        }
    }

    public void setLoadingVisible(boolean isLoading) {
        if (isLoading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    /**
     * The new UI shows the loading layout inside loadingRoot, hides the error and content, and
     * plays the animation. The old UI shows the webview loading overlay and the refresh spinner
     * instead.
     */
    public final void showLoading() {
        if (newLoadingUi) {
            webviewLoadingLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            loadingRoot.setVisibility(View.VISIBLE);

            loadingAnimation.playAnimation();
            contentLayout.setVisibility(View.GONE);
        } else {
            webviewLoadingLayout.setVisibility(View.VISIBLE);
            loadingRoot.setVisibility(View.GONE);

            refreshLayout.setRefreshing(true);
        }
    }

    /**
     * The new UI hides only the loading layout, not loadingRoot, and shows the content. The old UI
     * stops the spinner and hides the overlay.
     */
    public final void hideLoading() {
        if (newLoadingUi) {
            webviewLoadingLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);

            loadingAnimation.cancelAnimation();
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            refreshLayout.setRefreshing(false);

            hideWebviewLoading();
        }
    }

    /**
     * Hides the overlay and clears its image drawable through the static wrapper; any failure
     * while clearing is swallowed.
     */
    public final void hideWebviewLoading() {
        if (webviewLoadingLayout != null) {
            webviewLoadingLayout.setVisibility(View.GONE);
            try {
                ImageView loadingImage = (ImageView) webviewLoadingLayout.findViewById(ViewIds.btn_webview_loading);
                com.alibaba.wireless.security.aopsdk.replace.android.widget.ImageView.setImageDrawable(loadingImage, null);
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Kept so a common fragment created later in obtainContentFragment receives it; the current
     * one gets it at once.
     */
    @Override
    public void setOnListScrollListener(OnListScrollListener scrollListener) {
        this.scrollListener = scrollListener;
        if (commonFragment != null) commonFragment.setOnListScrollListener(scrollListener);
    }

    @Override
    @Deprecated
    public void chooseOrg(long orgId) {
        // A null result from the data source reaches chooseOrg, which only logs it.
        OrgMicroAPPObject orgMicroAPPObject = dataSource.fetchOAData(orgId);
        chooseOrg(orgMicroAPPObject);
    }

    /**
     * Only one child refreshes, in this priority order. Example: on the personal space page
     * customized is true but customizedFragment and commonFragment are null, so lightAppFragment
     * refreshes. The retail fragment is used only while the current org is a new retail org.
     */
    @Override
    public void refresh() {
        ImLogger2.info("oa", "OAFragment", "refresh by user");

        if (retailFragment != null &&
                OrgUtils.isNewRetail(OAInterface.getInstance().getCurrentOrg(getContext()))) {
            retailFragment.refresh();
        } else if (miniAppEnabled && miniAppFragment != null) {
            miniAppFragment.refresh();
        } else if (customized && customizedFragment != null) {
            customizedFragment.refresh();
        } else if (commonFragment != null) {
            commonFragment.refresh();
        } else if (lightAppFragment != null) {
            lightAppFragment.refresh();
        }
    }

    @Override
    public void freeMemory() {
        // The instanceof check also rejects null.
        if (customizedFragment instanceof CustomizedOAFragment) {
            ((CustomizedOAFragment) customizedFragment).releaseMemory();
        }
        if (lightAppFragment != null) {
            lightAppFragment.freeMemory();
        }
    }

    @Override
    public long getCurrentOrgId() {
        // Resolved lazily and cached in orgId until a switch or onDestroy resets it.
        if (orgId == -1) {
            orgId = dataSource.getCurrentOrgId(getActivity());
        }
        return orgId;
    }

    @Override
    public OrgMicroAPPObject getCurrentOrgMicroAppModel() {
        return OADatasourceFactory.getInstance().fetchOAData(getCurrentOrgId());
    }

    @Override
    public void setOnLoadFinishedListener(OnOrgLoadFinishedListener listener) {
        this.loadFinishedListener = listener;
    }


    /**
     * Returning false leaves the back press to the host; only customized content can consume it,
     * and the customized fragment takes precedence over the light app page.
     */
    @Override
    public boolean onBackPressed() {
        if (!customized) {
            return false;
        }

        if (customizedFragment instanceof CustomizedOAFragment) {
            return ((CustomizedOAFragment) customizedFragment).onBackPressed();
        } else if (lightAppFragment != null) {
            return lightAppFragment.onBackPressed();
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwarded to every child still referenced, since this fragment does not track which
        // child started the request.
        if (customizedFragment != null) {
            customizedFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (commonFragment != null) {
            commonFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (retailFragment != null) {
            retailFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (miniAppFragment != null) {
            miniAppFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (lightAppFragment != null) {
            lightAppFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Any failure while reading the flag falls back to defaultValue and is logged.
     */
    public final boolean getHybridSwitch(String key, boolean defaultValue) {
        boolean ret = defaultValue;
        try {
            ret = MainModuleInterface.getInstance().checkFlag("hybrid", key, defaultValue);
        } catch (Throwable e) {
            ImLogger2.info("oa", "OAFragment", e.getMessage());
        }
        return ret;
    }


    /**
     * Matches microId against each app id as a string; the loop does not stop, so every matching
     * entry is opened. Unknown orgs and empty ids do nothing.
     */
    @Override
    public void openMicroApp(long orgId, String microId, String paramKey, String paramValue) {
        OrgMicroAPPObject model = dataSource.fetchOAData(orgId);
        if (model == null) {
            return;
        }
        if (!TextUtils.isEmpty(microId)) {
            if (model.microAPPList != null && model.microAPPList.size() > 0) {
                for (final MicroAPPObject microAPP : model.microAPPList) {
                    if (microAPP != null && microId.equals(String.valueOf(microAPP.appId))) {
                        openMicroAppInternal(model, microAPP, paramKey, paramValue);
                    }
                }
            }
        }

    }

    /**
     * Same as openMicroApp, but microId is compared with each app's agent value.
     */
    @Override
    public void openMicroAppByAgentId(long orgId, String microId, String paramKey, String paramValue) {
        final OrgMicroAPPObject model = dataSource.fetchOAData(orgId);
        if (model == null) {
            return;
        }
        if (!TextUtils.isEmpty(microId)) {
            if (model.microAPPList != null && model.microAPPList.size() > 0) {
                for (final MicroAPPObject microAPP : model.microAPPList) {
                    if (microAPP != null && microId.equals(String.valueOf(microAPP.agent))) {
                        openMicroAppInternal(model, microAPP, paramKey, paramValue);
                    }
                }
            }
        }

    }

    public void openMicroAppInternal(final OrgMicroAPPObject model, final MicroAPPObject microApp, String paramKey, String paramValue) {
        if (microApp == null || model == null) {
            return;
        }

        // Apps the data source marks for pre-location start interval location, which onDestroy
        // stops later; start failures are ignored.
        if (OADatasourceFactory.getInstance().isPreLocation(microApp)) {
            try {
                LocationProxy.getInstance(application)
                        .startIntervalLocation(null, false);
                TraceLogger.getInstance().trace("startIntervalLocation", "OAFragment_openMicroApp");
            } catch (Throwable t) {
                // location start failures are ignored
            }
        }


        // The hint version is stored under "micro_app_show_update" plus the app id, for example
        // "micro_app_show_update42" for app id 42, and the ad position is refreshed.
        if (dataSource.isMicroAppShowUpdate(microApp)) {
            PreferenceStore.put(Doraemon.getContext(), StringUtils4.concat("micro_app_show_update", String.valueOf(microApp.appId)), microApp.hintVersion);
            AdsInterface.getInterfaceImpl().update(AdsPositions.OA_PAGE);
        }

        String url = EnterPriseNavigatorMananger.getMicroAppUrl(microApp);
        // The extra query parameter is added only when both key and value are non-empty, so
        // callers passing "" get the plain app URL.
        if (!TextUtils.isEmpty(paramValue) && !TextUtils.isEmpty(paramKey)) {
            url = UrlUtil.addParam(url, paramKey, paramValue);
        }

        EnterPriseNavigatorMananger.navigate(getActivity(), url, new IntentRewriter() {
            @Override
            public Intent onIntentRewrite(Intent intent) {
                intent.putExtra("micro_agent", microApp.agent);
                intent.putExtra("micro_app", microApp.appId);
                intent.putExtra("micro_from_oa", true);
                return intent;
            }
        }, null, microApp, model.corpId);

        // The click event reports this fragment's orgId field, not model.orgId.
        Map<String, String> params = new HashMap<String, String>();
        params.put("category_id", String.valueOf(microApp.appId));
        params.put("orgid", String.valueOf(orgId));
        params.put("agentid", String.valueOf(microApp.agent));
        CallbackWrapper.getInstance().ctrlClicked("OAFragment", "oa_category_click", params);
    }

    /**
     * Acts only for a non-customized org shown by a CommonOAFragment; the org is looked up by the
     * current orgId field, and every app whose id matches is opened.
     */
    public void refreshCommonAppById(String appIdOrSuiteKey) {
        OrgMicroAPPObject orgObject = dataSource.fetchOAData(orgId);

        if (orgObject == null || TextUtils.isEmpty(appIdOrSuiteKey)) {
            return;
        }

        if (!orgObject.isCustomed && commonFragment != null && commonFragment instanceof CommonOAFragment) {
            if (orgObject.microAPPList != null && orgObject.microAPPList.size() > 0) {
                for (final MicroAPPObject microAPP : orgObject.microAPPList) {
                    if (microAPP != null) {
                        if (appIdOrSuiteKey.equals(String.valueOf(microAPP.appId))) {
                            ((CommonOAFragment) commonFragment).openMicroApp(microAPP);
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike refreshCommonAppById, this stops at the first match and still opens the app for
     * customized orgs. Example: appId "7" with the shortcut flag on matches an entry with app id 3
     * and agent 7.
     */
    public void selectShortcutApp(String appId) {
        OrgMicroAPPObject orgObject = dataSource.fetchOAData(orgId);

        if (orgObject == null || TextUtils.isEmpty(appId)) {
            return;
        }

        boolean isCommonOrgApp = !orgObject.isCustomed
                && commonFragment != null
                && commonFragment instanceof CommonOAFragment;

        MicroAPPObject targetMicroApp = null;
        if (orgObject.microAPPList != null && orgObject.microAPPList.size() > 0) {
            for (final MicroAPPObject microAPP : orgObject.microAPPList) {
                if (microAPP == null) {
                    continue;
                }

                // matches by app id, or by agent id when the shortcut switch is on
                if (appId.equals(String.valueOf(microAPP.appId))
                        || (MainModuleInterface.getInstance().checkFlag("hybrid", "miniapp_enable_share_show_shortcut_v4712", false)
                        && appId.equals(String.valueOf(microAPP.agent)))) {
                    targetMicroApp = microAPP;
                    break;
                }
            }
        }

        if (targetMicroApp == null) {
            return;
        }

        // Common orgs open through the common fragment; otherwise the app opens directly with
        // empty parameters, so no query parameter is added.
        if (isCommonOrgApp) {
            ((CommonOAFragment) commonFragment).openMicroApp(targetMicroApp);
        } else {
            openMicroAppInternal(orgObject, targetMicroApp, "", "");
        }
    }

    @Override
    public void tryOpenApp(String appIdOrSuiteKey) {
        // Either of two flags selects the first-match path, which can also match by agent.
        if (getHybridSwitch("enable_use_new_tethod_openapp", false)
                || MainModuleInterface.getInstance().checkFlag("hybrid", "miniapp_enable_share_show_shortcut_v4712", false)) {
            selectShortcutApp(appIdOrSuiteKey);
        } else {
            refreshCommonAppById(appIdOrSuiteKey);
        }
    }

    @Override
    public void showUseAppTip(long orgId, String appId) {
        if (commonFragment != null && commonFragment instanceof CommonOAFragment) {
            ((CommonOAFragment) commonFragment).showUseAppTip(orgId, appId);
        }
    }

    @Override
    public void expandSuiteGroup(String suiteGroup) {
        // A null org or a customized org makes this a no-op.
        OrgMicroAPPObject orgObject = dataSource.fetchOAData(orgId);

        if (orgObject == null) {
            return;
        }

        if (!orgObject.isCustomed && commonFragment != null && commonFragment instanceof CommonOAFragment) {
            ((CommonOAFragment) commonFragment).expandSuiteGroup(suiteGroup);
        }
    }

    @Override
    public void setUserVisibleHint(final boolean visible) {
        super.setUserVisibleHint(visible);
        // Runs 50 ms later, and customized and commonFragment are read when it runs, so a switch
        // made in the meantime decides whether the common fragment is told.
        MainHandler2.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!customized && commonFragment != null) {
                    commonFragment.onUserVisibilityChanged(visible);
                }
            }
        }, 50);


        // Child lifecycle methods are called directly to mirror tab visibility; the mini app
        // fragment gets onStart too, but only while it is added.
        if (visible) {
            if (customizedFragment != null) {
                customizedFragment.onResume();
            }
            if (commonFragment != null) {
                commonFragment.onResume();
            }

            if (miniAppFragment != null && miniAppFragment.isAdded()) {
                miniAppFragment.onStart();
                miniAppFragment.onResume();
            }

            if (retailFragment != null) {
                retailFragment.onResume();
            }
            if (lightAppFragment != null) {
                lightAppFragment.onResume();
            }
        } else {
            if (customizedFragment != null) {
                customizedFragment.onPause();
            }
            if (commonFragment != null) {
                commonFragment.onPause();
            }

            if (miniAppFragment != null && miniAppFragment.isAdded()) {
                miniAppFragment.onPause();
            }

            if (retailFragment != null) {
                retailFragment.onPause();
            }
            if (lightAppFragment != null) {
                lightAppFragment.onPause();
            }
        }
    }

    /**
     * Picks by priority: new retail org, then customized with a home page the runtime allows as a
     * mini app, then customized, then common. Retail always gets a new instance; the others are
     * reused by their class-name tag, the same tag used in replace. Only newly created fragments
     * get this host, the arguments and (for common) the scroll listener.
     */
    public final OAContentFragment obtainContentFragment(OrgMicroAPPObject model, FragmentManager fragmentManager) {
        OAContentFragment contentFragment;
        if (OrgUtils.isNewRetailOrg(model)) {
            retailFragment = NewRetailOAFragment.newInstance();
            retailFragment.setOaFragment(this);
            retailFragment.setArguments(getArguments());
            contentFragment = retailFragment;
        } else if (model.isCustomed && LightAppRuntimeReverseInterface.getInterfaceImpl().enableOpenMiniApp(model.oaHomePage, getActivity())) {
            if ((miniAppFragment = (MiniAppCustomizedOAFragment) fragmentManager.findFragmentByTag(MiniAppCustomizedOAFragment.class.getSimpleName())) == null) {
                miniAppFragment = MiniAppCustomizedOAFragment.newInstance();
                miniAppFragment.setOaFragment(this);
                miniAppFragment.setArguments(getArguments());
            }
            contentFragment = miniAppFragment;
            miniAppEnabled = true;
        } else if (model.isCustomed) {
            if ((customizedFragment = (CustomizedOAFragment) fragmentManager.findFragmentByTag(CustomizedOAFragment.class.getSimpleName())) == null) {
                customizedFragment = CustomizedOAFragment.newInstance();
                customizedFragment.setOaFragment(this);
                customizedFragment.setArguments(getArguments());
            }
            contentFragment = customizedFragment;
        } else {
            if ((commonFragment = (CommonOAFragment) fragmentManager.findFragmentByTag(CommonOAFragment.class.getSimpleName())) == null) {
                commonFragment = CommonOAFragment.newInstance();
                commonFragment.setOaFragment(this);
                commonFragment.setOnListScrollListener(scrollListener);
                commonFragment.setArguments(getArguments());
            }
            contentFragment = commonFragment;
        }

        return contentFragment;
    }

    /**
     * Like obtainContentFragment, but the customized branches need a non-empty oaHomePage, and
     * every other non-retail org gets null, which triggers the delayed error in
     * chooseOrgWithNewLoading.
     */
    public final OAContentFragment findCustomizedFragment(OrgMicroAPPObject model, FragmentManager fragmentManager) {
        OAContentFragment contentFragment;
        if (OrgUtils.isNewRetailOrg(model)) {
            retailFragment = NewRetailOAFragment.newInstance();
            retailFragment.setOaFragment(this);
            retailFragment.setArguments(getArguments());
            contentFragment = retailFragment;
        } else if (model.isCustomed && !TextUtils.isEmpty(model.oaHomePage)) {
            if (LightAppRuntimeReverseInterface.getInterfaceImpl().enableOpenMiniApp(model.oaHomePage, getActivity())) {
                if ((miniAppFragment = (MiniAppCustomizedOAFragment) fragmentManager.findFragmentByTag(MiniAppCustomizedOAFragment.class.getSimpleName())) == null) {
                    miniAppFragment = MiniAppCustomizedOAFragment.newInstance();
                    miniAppFragment.setOaFragment(this);
                    miniAppFragment.setArguments(getArguments());
                }
                contentFragment = miniAppFragment;
                miniAppEnabled = true;
            } else {
                if ((customizedFragment = (CustomizedOAFragment) fragmentManager.findFragmentByTag(CustomizedOAFragment.class.getSimpleName())) == null) {
                    customizedFragment = CustomizedOAFragment.newInstance();
                    customizedFragment.setOaFragment(this);
                    customizedFragment.setArguments(getArguments());
                }
                contentFragment = customizedFragment;
            }
        } else {
            ImLogger2.info("oa", "OAFragment", "unexpected org data");
            contentFragment = null;
        }

        return contentFragment;
    }

    @Override
    public void tryShowMarketTip() {
        // Runs only when the common fragment exists and has a context.
        if (commonFragment != null && commonFragment.getContext() != null) {
            ((CommonOAFragment) commonFragment).tryShowMarketTip();
        }
    }

}
