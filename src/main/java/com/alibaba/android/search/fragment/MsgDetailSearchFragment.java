/*
 * Runs a message search scoped by the fragment arguments (conversation id, table, merge flag,
 * filters) and passes its results on. onActivityCreated reads the arguments and applies the
 * watermark. It then either shows the data of a presenter that already exists, or starts a search
 * with searchCallback, configures the presenter it gets back and calls onSearch. Results come back
 * through searchCallback, which refreshes the list, forwards to the optional outer searchView, and
 * sends local broadcasts with result counts and professional tips. The watermark path depends on
 * cid: a list-wide watermark without it, or one built from the conversation, loaded
 * asynchronously, with it.
 */
package com.alibaba.android.search.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.search.base.idl.object.SearchTipsObject;
import com.alibaba.android.dingtalk.search.base.model.MsgNarrowModel;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.base.watermark.IWaterMarkPresenter;
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool;
import com.alibaba.android.search.SearchParams;
import com.alibaba.android.search.activity.MsgListActivity;
import com.alibaba.android.search.adapter.SearchAdapter;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.model.SearchQueryLogModel;
import com.alibaba.android.search.model.idl.models.FilterCombineParam;
import com.alibaba.android.search.model.idl.objects.ProfessionalGuideObject;
import com.alibaba.android.search.model.idl.objects.UserRightsVOObject;
import com.alibaba.android.search.presenter.MsgSearchContract;
import com.alibaba.android.search.presenter.RichTextSearchHelper;
import com.alibaba.android.search.presenter.SearchHelper;
import com.alibaba.android.search.utils.log.SearchBaselineUtils;
import com.alibaba.android.search.utils.log.SearchLogConsts;
import com.alibaba.android.search.widget.SearchFeedbackView;
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.eventbus.EventButler;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;

import java.util.List;

import unnamed.MainThreadHandler;
import unnamed.MsgLog;
import unnamed.MsgSearchAdapter;
import unnamed.MsgSearchContext;
import unnamed.ResourceUtils;
import unnamed.SearchColorIds;
import unnamed.SearchLogModel;
import unnamed.SearchResIds;
import unnamed.SearchViewIds;
import unnamed.StringUtils4;
import unnamed.WaterMarkHelper;
import unnamed.ActivityUtils;
import unnamed.CollectionUtils4;
import unnamed.SearchLoadingHelper;

public class MsgDetailSearchFragment extends MsgSearchFragment {

    public static final String TAG = MsgDetailSearchFragment.class.getSimpleName();
    /**
     * Created once in onActivityCreated when still null; its UUID goes into the SearchLogModel so
     * presenter logs can be tied to this query log.
     */
    public SearchQueryLogModel searchQueryLog;
    /**
     * Optional outer listener set through setSearchView; searchCallback forwards dismissLoading,
     * update and setSupportRemoteMsg to it only when non-null.
     */
    public MsgSearchContract.View searchView = null;
    /**
     * Conversation id from the arguments; when non-empty it scopes the presenter, allows the
     * rich-text path and selects the conversation watermark.
     */
    public String cid;
    /**
     * showMessageBox returns without effect while this is null.
     */
    public View messageBoxView;

    /**
     * When non-empty, every update broadcasts the result count tagged with these identities.
     */
    public String filterIdentities = null;
    /**
     * Read from the arguments; gates the tips handling in searchCallback.update.
     */
    public boolean showProfessionalTips = false;

    @Override
    public SearchAdapter createAdapter() {
        // Remote message support is enabled only when the parent returns a MsgSearchAdapter; other
        // adapters are returned unchanged.
        SearchAdapter adapter = super.createAdapter();
        if (adapter instanceof MsgSearchAdapter) {
            ((MsgSearchAdapter) adapter).setSupportRemoteMsg(true);
        }
        return adapter;
    }

    @Override
    public void showResults(List<BaseModel> models) {
        if (searchPresenter instanceof MsgSearchContract.Presenter) {
            // The tip is read and then reset before display, so each tip is toasted once, with the
            // next result batch.
            String filterTips = ((MsgSearchContract.Presenter) searchPresenter).getFilterTips();
            ((MsgSearchContract.Presenter) searchPresenter).resetFilterTips();
            if (!TextUtils.isEmpty(filterTips)) {
                DtToastTool.show(filterTips, 0);
            }
        }
        super.showResults(models);
    }

    @Override
    public int getTabCode() {
        return SearchLogConsts.SearchTabCode.MSG.getValue();
    }

    @Override
    public boolean isShowMoreEnabled() {
        // Detail search shows its full result list, so the show-more entry is disabled.
        return false;
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        cid = args.getString("cid");
        final boolean useRichText = args.getBoolean("is_search_rich_text_from_server", false);
        filterIdentities = args.getString("intent_key_msg_filter_identities", null);

        initWaterMark();
        String table =args.getString("intent_key_search_table");
        boolean searchMsgMerge = args.getBoolean("intent_key_search_msg_merge");
        showProfessionalTips = args.getBoolean("intent_key_show_professional_tips");
        // With an existing presenter its current data list is shown and no new search is started.
        if (searchPresenter != null && searchPresenter instanceof MsgSearchContract.Presenter){
            searchPresenter.setUpdateWhenReset(false);
            showResults(((MsgSearchContract.Presenter) searchPresenter).getDataList());
        }else{
            // True only when table and cid are both empty and the merge flag is set; e.g. table
            // "", cid null, merge true gives true, while any non-empty cid gives false.
            boolean mergeOnly = TextUtils.isEmpty(table) && TextUtils.isEmpty(cid) && searchMsgMerge;
            if (searchQueryLog == null){
                searchQueryLog = new SearchQueryLogModel(keyword,searchTab.getValue(), SearchLogConsts.SearchSource.SOURCE_HYBRID.getValue());
            }

            // The rich-text search needs both the argument flag and a conversation id; otherwise
            // the plain helper is used.
            if (useRichText && !TextUtils.isEmpty(cid)) {
                RichTextSearchHelper.startRichTextSearch(args, (DingtalkBaseActivity) getActivity(), searchCallback, mergeOnly);
            } else {
                SearchHelper.startSearch((DingtalkBaseActivity) getActivity(), searchCallback, mergeOnly);
            }
            // These calls dereference searchPresenter, so they expect the start call to have
            // supplied a presenter through searchCallback.setPresenter.
            searchPresenter.setQueryLog(searchQueryLog);
            searchPresenter.setUpdateWhenReset(false);
            MsgSearchContract.Presenter presenter = (MsgSearchContract.Presenter) searchPresenter;
            if (!TextUtils.isEmpty(cid)) {
                presenter.setCid(cid);
            }
            // Bundle.getSerializable returns null when the key is absent, so the narrow model may
            // be null here.
            presenter.setNarrowModel((MsgNarrowModel) args.getSerializable("intent_key_search_narrow"));
            presenter.setSearchLogModel(new SearchLogModel(sessionId, keyword, searchQueryLog.getUUID()));
            presenter.setFilterDisturbConversation(args.getBoolean("intent_key_search_msg_filter_disturb"));
            // A missing or wrongly typed filter parameter is only logged; the search still runs
            // without it.
            try {
                FilterCombineParam param = (FilterCombineParam) getArguments().getSerializable("intent_key_filter_combine_param");
                presenter.setSearchFilterCombineParam(param);
            } catch (Exception e) {
                MsgLog.e("MsgDetailSearchFragment.setSearchFilterCombineParam fail:%s", e.getMessage());
            }
            presenter.onSearch(keyword, false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks this fragment as logging under the message tab and message search type.
        setSearchLogParams(true, SearchLogConsts.SearchTabCode.MSG.getValue(), SearchLogConsts.SearchTypeCode.MSG.getValue());
    }


    @Override
    public void onDestroy() {
        // The presenter is destroyed before the parent teardown so it stops delivering results to
        // this fragment.
        if (searchPresenter != null) {
            searchPresenter.destroy();
        }
        super.onDestroy();
    }

    public MsgSearchContract.View searchCallback = new MsgSearchContract.View() {
        @Override
        public void dismissLoading() {
            // Baseline marks are recorded only in debug running mode.
            if (Doraemon.MODE_DEBUG == Doraemon.getRunningMode()) {
                SearchBaselineUtils.mark("all_items_loaded");
                SearchBaselineUtils.flush();
            }
            setLoadingVisibility(View.GONE);
            if (searchView != null) {
                searchView.dismissLoading();
            }
        }

        @Override
        public void showLoading() {
            setLoadingVisibility(View.VISIBLE);
        }

        @Override
        public void update(List<BaseModel> models) {
            // The global loading indicator is hidden before the new results are bound.
            SearchLoadingHelper.hideLoading(getActivity());

            showResults(models);
            if (searchView != null) {
                searchView.update(models);
            }
            // Listeners of "action_msg_result_update" get the identities, the size of resultList
            // and, for a message presenter, whether remote messages are supported.
            if (!TextUtils.isEmpty(filterIdentities)) {
                Intent intent = new Intent("action_msg_result_update");
                intent.putExtra("intent_key_msg_filter_identities", filterIdentities);
                intent.putExtra("extra_search_result_count", CollectionUtils4.size(resultList));
                if (searchPresenter instanceof MsgSearchContract.Presenter) {
                    intent.putExtra("is_support_remote_msg", ((MsgSearchContract.Presenter) searchPresenter).isSupportRemoteMsg());
                }
                LocalBroadcastManager.getInstance(Doraemon.getContext()).sendBroadcast(intent);
            }
            // Tips are handled only when requested by the arguments and the presenter is a message
            // presenter.
            if (showProfessionalTips) {
                if (searchPresenter instanceof MsgSearchContract.Presenter) {
                    MsgSearchContext msgSearchContext = ((MsgSearchContract.Presenter) searchPresenter).getMsgSearchContext();
                    ProfessionalGuideObject professionalGuide = msgSearchContext.getProfessionalGuide();
                    SearchTipsObject searchTips = msgSearchContext.getSearchTipsModel();
                    MsgLog.e("MsgSearchContext.getSearchTipsModel=%s,MsgSearchContext.getProfessionalGuide=%s", searchTips == null ? null : searchTips.tipsText, professionalGuide == null || professionalGuide.mSearchTipsObject == null
                            ? null : professionalGuide.mSearchTipsObject.tipsText);
                    // The search tips go to the empty-layout feedback view and, when the list has
                    // a footer, to the footer feedback view too.
                    if (searchTips != null && emptyLayout != null) {
                        SearchFeedbackView emptyView = emptyLayout.findViewById(SearchViewIds.empty_layout_feedback_view);
                        emptyView.setSearchTipsObject(searchTips);
                        View footerView = listView.findViewById(SearchViewIds.search_footer_view);
                        if (footerView != null) {
                            SearchFeedbackView footFeedback = footerView.findViewById(SearchViewIds.feedback_view);
                            footFeedback.setSearchTipsObject(searchTips);
                        }
                    }
                    // A professional guide with tips is broadcast with its text, icon and link,
                    // tagged with the filter identities.
                    if (professionalGuide != null && professionalGuide.mSearchTipsObject != null) {
                        Intent intent = new Intent("action_msg_result_professional");
                        intent.putExtra("intent_key_msg_filter_identities", filterIdentities);
                        intent.putExtra("extra_search_tips", professionalGuide.mSearchTipsObject.tipsText);
                        intent.putExtra("extra_search_icon", professionalGuide.mSearchTipsObject.icon);
                        intent.putExtra("extra_search_link", professionalGuide.mSearchTipsObject.jumpUrl);
                        LocalBroadcastManager.getInstance(Doraemon.getContext()).sendBroadcast(intent);
                    }
                }
            }
        }

        @Override
        public void setPresenter(MsgSearchContract.Presenter presenter) {
            // The presenter given here becomes searchPresenter, the field that onActivityCreated
            // then configures.
            searchPresenter = presenter;
        }

        @Override
        public ListView getListView() {
            return listView;
        }

        @Override
        public boolean isActive() {
            // Lets the presenter skip view work once the host activity is no longer active.
            return ActivityUtils.isActivityActive(getActivity());
        }

        @Override
        public void onMessageBoxContentLoaded(UserRightsVOObject object) {
            // Rights content from the presenter is rendered in the message box.
            showMessageBox(object);
        }

        @Override
        public void showNarrowView(int bizType) {

        }

        @Override
        public void showError(String code, String message) {
            // Only a MsgListActivity host shows hints: "408" or "-407" show the sort hint, "-408"
            // shows the weak-network hint, and any other code is ignored.
            if (getActivity() instanceof MsgListActivity) {
                if ("408".equals(code) || "-407".equals(code)) {
                    ((MsgListActivity) getActivity()).showTips(getString(SearchResIds.dt_search_weak_network_msg_sort_hint));
                } else if ("-408".equals(code)) {
                    ((MsgListActivity) getActivity()).showTips(getString(SearchResIds.dt_search_weak_network_hint));
                }
            }
        }

        @Override
        public void setSupportRemoteMsg(boolean supportRemoteMsg) {
            // Remote message support is relayed only to the outer view.
            if (searchView != null) {
                searchView.setSupportRemoteMsg(supportRemoteMsg);
            }
        }
    };

    @Override
    public boolean isDetailSearch() {
        // Marks this fragment as the detail variant of message search.
        return true;
    }


    public void showMessageBox(UserRightsVOObject rightsVO) {
        // Returns early when the fragment is inactive, the rights object is null, or there is no
        // message box view.
        if (!ActivityUtils.isFragmentActive(this)) {
            return;
        }
        if (rightsVO == null) {
            return;
        }

        // The box is made visible before the fields are checked, so an empty title or content
        // keeps whatever text the view already had.
        if (messageBoxView != null) {
            messageBoxView.setVisibility(View.VISIBLE);
        }else {
            return;
        }
        if (!TextUtils.isEmpty(rightsVO.title)) {
            ((TextView) messageBoxView.findViewById(SearchViewIds.tv_title)).setText(rightsVO.title);
        }

        if (!TextUtils.isEmpty(rightsVO.content)) {
            ((TextView) messageBoxView.findViewById(SearchViewIds.tv_content)).setText(rightsVO.content);
        }

        if (!TextUtils.isEmpty(rightsVO.actionTitle)) {
            final TextView tvAction = (TextView) messageBoxView.findViewById(SearchViewIds.tv_action_btn);
            tvAction.setText(rightsVO.actionTitle);
            tvAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The URL is checked at click time; an empty actionUrl makes the button do
                    // nothing.
                    if (!TextUtils.isEmpty(rightsVO.actionUrl)) {
                        WebViewInterface.getInstance().open(getActivity(), rightsVO.actionUrl, null);
                    }
                }
            });

        }
    }

    public void setSearchView(MsgSearchContract.View searchView) {
        this.searchView = searchView;
    }

    public final void initWaterMark() {
        // Without a conversation the list gets the generic watermark, and the footer is made
        // transparent when the transparent-footer switch is on.
        if (TextUtils.isEmpty(cid)) {
            WaterMarkHelper helper = new WaterMarkHelper(listView);
            helper.showWaterMarkIfHas();
            if (SearchParams.isTransparentFooterEnabled()) {
                View footerView = listView.findViewById(SearchViewIds.search_footer_view);
                if (footerView != null) {
                    footerView.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        } else {
            // With a conversation the watermark waits for the asynchronous conversation lookup.
            loadConversation(cid);
        }
    }

    public final void loadConversation(final String cid) {
        IMEngine.getIMService(ConversationService.class).getConversation(((EventButler) Doraemon.getArtifact("EVENTBUTLER"))
                .newCallback(new Callback<Conversation>() {

                    @Override
                    public void onSuccess(final Conversation conversation) {
                        // A null conversation leaves the list without a conversation watermark.
                        if (conversation == null) {
                            return;
                        }
                        // applyWaterMark changes views, so it is posted to the main thread.
                        MainThreadHandler.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                applyWaterMark(conversation, listView);
                            }
                        });
                    }

                    @Override
                    public void onProgress(Conversation conversation, int progress) {

                    }

                    @Override
                    public void onException(String code, String reason) {
                        // Lookup failures are only logged; no watermark is applied.
                        MsgLog.e(StringUtils4.concat("code = ", code, ", reason = ", reason));


                    }
                }, Callback.class, this), cid);
    }

    public final void applyWaterMark(final Conversation conversation, View view) {
        // A null presenter means the conversation has no watermark, so the footer styling below is
        // skipped as well.
        IWaterMarkPresenter presenter = IMInterface.getInstance().createWaterMark(conversation, view);
        if (presenter == null) {
            return;
        }
        // The divider is cleared so the watermark shows through it.
        final View networkFooterDivider = listView.findViewById(SearchViewIds.view_footer_network_search_divider);
        if (networkFooterDivider != null) {
            networkFooterDivider.setBackgroundColor(Color.TRANSPARENT);
        }
        if (SearchParams.isTransparentFooterEnabled()) {
            View footerView = listView.findViewById(SearchViewIds.search_footer_view);
            if (footerView != null) {
                footerView.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        presenter.showWaterMarkIfHas(ResourceUtils.getColor(SearchColorIds.ui_common_stamp_color), ResourceUtils.getColor(SearchColorIds.ui_common_fg_z1_color));
        // A background is set only when the view has none, so an existing background is kept.
        if (view.getBackground() == null) {
            view.setBackgroundColor(ResourceUtils.getColor(SearchColorIds.ui_common_bg_z1_color));
        }
    }

}
