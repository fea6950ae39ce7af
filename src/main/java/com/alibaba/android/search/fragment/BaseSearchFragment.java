/*
 * Provides the shared base for one search-result section: it reads launch arguments, then builds
 * either a scrolling ListView (section mode) or a LinearLayout filled by hand from the adapter
 * (non-section mode), and shows results, empty hints, tips and footers in it. Results arrive
 * through setList, which refills the shared model list, posts updateView to the main thread and
 * records section log info. In section mode updateView gives the adapter the full list and
 * updateEmptyState swaps list and empty views; otherwise only one page of items plus a "more"
 * footer is shown. Searches start from setSearchKeyword, which configures the presenter and resets
 * the scroll-paging marker, and scroll-driven loadMore asks the presenter for further pages. The
 * presenter, tab presenter and listener are read from the lifecycle methods onward, so setting
 * them early lets the adapter and search condition pick them up.
 */
package com.alibaba.android.search.fragment;

import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.alibaba.android.dingtalk.search.base.BaseSearchLogConsts;
import com.alibaba.android.dingtalk.userbase.model.FilterObject;
import com.alibaba.android.search.SearchGroupType;
import com.alibaba.android.search.SearchParams;
import com.alibaba.android.search.activity.MsgListActivity;
import com.alibaba.android.search.adapter.SearchAdapter;
import com.alibaba.android.search.listener.FragmentListener;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.model.SearchClickLogModel;
import com.alibaba.android.search.model.SearchQueryLogModel;
import com.alibaba.android.search.presenter.BaseSearchContract;
import com.alibaba.android.search.presenter.TabContract;
import com.alibaba.android.search.utils.SearchUtils;
import com.alibaba.android.search.utils.log.SearchBaselineUtils;
import com.alibaba.android.search.utils.log.SearchLogConsts;
import com.alibaba.android.search.utils.log.SearchStatisticUtils;
import com.alibaba.android.search.utils.log.SearchLogHelper;
import com.alibaba.android.search.utils.report.SearchExperienceReport;
import com.alibaba.android.search.utils.report.SearchReportHelper;
import com.alibaba.android.search.utils.statistic.model.ISearchLogSection;
import com.alibaba.android.search.utils.statistic.tracker.ITraceContainer;
import com.alibaba.android.search.widget.LoadingStatView;
import com.alibaba.android.search.widget.SearchBaseFragment;
import com.alibaba.android.search.widget.SearchFeedbackView;
import com.alibaba.android.search.widget.SearchTipsView;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.performance.DDStringBuilder;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityUtils;
import unnamed.CollectionUtils4;
import unnamed.LayoutUtils;
import unnamed.LogParamUtils;
import unnamed.MainThreadHandler;
import unnamed.MsgLog;
import unnamed.ParentTracker;
import unnamed.SearchColors;
import unnamed.SearchCondition;
import unnamed.SearchIds;
import unnamed.SearchLayouts;
import unnamed.SearchLogModel;
import unnamed.SearchPageReportItem;
import unnamed.SearchReportItem;
import unnamed.SearchSectionUtils;
import unnamed.SearchStrings;
import unnamed.SectionLogInfo;
import unnamed.StringUtils4;
import unnamed.TrackerManager;

/**
 * Subclasses supply getGroupType, isSectionMode and getTitleResId. isSectionMode should give one
 * answer for the fragment's whole life: onCreateView assigns listView only when it is true, and
 * onActivityCreated, setList and updateView branch on it again and dereference the views of that
 * branch.
 */
public abstract class BaseSearchFragment extends SearchBaseFragment implements IVisibleFragment, ISearchLogSection, ITraceContainer {

    public int pageIndex = 0;

    /**
     * Read from the "choose_mode" argument in onCreate, with 2 when the argument is absent.
     */
    public int chooseMode = 2;

    /** 当前分组的搜索结果 */
    public List<BaseModel> modelList = resultList;

    /** 底部加载更多布局 **/
    public View footerLoadMoreView;

    /** 底部加载更多按钮，点击切换到对应分组的 tab **/
    public View loadMoreClickView;

    /** 列表适配器 **/
    public SearchAdapter adapter;

    /**
     * Assigned only in section mode. Many methods use its nullness to tell the two layouts apart;
     * updateLoadingState and updateEmptyState do nothing while it is null.
     */
    public ListView listView;

    /**
     * Assigned only in non-section mode. A plain LinearLayout has no adapter binding, so the
     * DataSetObserver built in onActivityCreated rebuilds its children by hand.
     */
    public LinearLayout listContainer;

    /**
     * Created by initLoadingFooter, so it exists only in section mode. Its state is set to 1 while
     * the presenter reports loading, to 0 otherwise, and to 2 by showLoadingError.
     */
    public LoadingStatView loadingStatView;

    public SearchFeedbackView feedbackView;

    public String keyword;

    /**
     * From the "intent_key_recall_search_results" argument; when it is false, updateMoreVisibility
     * returns at once.
     */
    public boolean recallResults;

    public View fuzzyTitleLayout;

    /**
     * adapterMode and adapterStyle are passed unchanged to the SearchAdapter constructor by the
     * default createAdapter, so they take effect only if set before onActivityCreated.
     */
    public int adapterMode;

    public int adapterStyle;

    /** 搜索数据的 presenter **/
    public BaseSearchContract.Presenter presenter;

    /**
     * When present, getSelectedTabIndex takes the tab from it and onLoadMoreClick asks it to
     * switch to this fragment's group.
     */
    public TabContract.Presenter tabPresenter;

    /**
     * Network search row inside the load-more footer, looked up by initLoadMoreFooter; updateView
     * shows it only when isNetworkSearchAvailable returns true.
     */
    public View networkSearchFooter;

    public View topDividerLine;

    public View networkSearchDivider;

    /**
     * Section-mode empty-result layout found in onActivityCreated; updateEmptyState swaps it with
     * listView.
     */
    public View emptyView;

    public TextView emptyHintView;

    public TextView emptyExplainView;

    public TextView loadMoreText;

    /**
     * Both this flag and SearchUtils.isTipsEnabled() must be true for updateTips to write the main
     * tips. When only the global switch is on, the other tips view is still cleared.
     */
    public boolean tipsEnabled = false;

    /**
     * Handler used by updateLoadingState; updateView posts through MainThreadHandler.get()
     * instead.
     */
    public Handler mHandler = MainThreadHandler.getHandler();

    public LinearLayout pageHeader;

    /**
     * Vertical wrapper for listHeaderTips, added as a ListView header or appended to listContainer
     * by addListHeaderTips.
     */
    public LinearLayout listHeader;

    public SearchTipsView listHeaderTips;

    public SearchTipsView pageHeaderTips;

    /**
     * reportEnabled, reportPosition and reportKeyword are set together by setReportInfo and label
     * the result and paging entries added to the SearchExperienceReport.
     */
    public boolean reportEnabled;

    public int reportPosition;

    public String reportKeyword;

    /**
     * Created only in non-section mode, and unregistered in onDestroy before the adapter is
     * released.
     */
    public DataSetObserver mDataSetObserver;

    /**
     * Title header inflated in onCreateView; setTopHeaderVisible attaches it to or detaches it
     * from whichever list layout exists.
     */
    public View headerTitleView;

    /**
     * Latest values from onScroll; they are read only when the scroll state changes, to decide on
     * paging and page reports.
     */
    public int totalItemCount, firstVisibleItem, visibleItemCount;

    // 上次请求动作使用的总数据量
    public int lastRequestTotal = -1;

    /**
     * Shows getTitleResId(). In recall mode, updateMoreVisibility hides it in favour of
     * fuzzyTitleLayout when there are results.
     */
    public TextView titleText;

    /**
     * From "intent_key_show_fragment_title", default true; decides whether the title header is
     * attached in onCreateView and on each container rebuild.
     */
    public boolean showFragmentTitle = true;

    /**
     * Stored in onCreate through setEntryCode and copied into searchCondition in onCreateView.
     */
    public BaseSearchLogConsts.SearchEntryCode entryCode = BaseSearchLogConsts.SearchEntryCode.NONE; // 搜索入口

    public FragmentListener fragmentListener;

    /**
     * Filled in onCreateView with entry, config and tab; setSearchKeyword builds each new
     * SearchLogModel from it.
     */
    public SearchCondition searchCondition = new SearchCondition();

    /**
     * setList hands it to each non-null model's item log and sets its item count;
     * updateSectionLogInfo fills its search log model and item logs.
     */
    @NonNull
    public final SectionLogInfo sectionLogInfo = new SectionLogInfo();

    /**
     * Kept so that setSearchKeyword can apply it to the presenter again before each new search.
     */
    public FilterObject filterObject;

    /**
     * Created and attached to listView in onCreateView only in section mode, then handed to the
     * adapter. In non-section mode it stays null unless setParentTracker supplies one.
     */
    public ParentTracker parentTracker = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reads the launch arguments after the base onCreate. entryCode has to be set here because
        // onCreateView copies it into searchCondition.
        super.onCreate(savedInstanceState);

        chooseMode = args.getInt("choose_mode", 2);
        keyword = args.getString("keyword");
        showFragmentTitle = args.getBoolean("intent_key_show_fragment_title", true);
        recallResults = args.getBoolean("intent_key_recall_search_results", false);
        // The stored integer is mapped back through SearchEntryCode.valueOf, with NONE's value as
        // the default when the key is missing.
        BaseSearchLogConsts.SearchEntryCode entryCode = BaseSearchLogConsts.SearchEntryCode.valueOf(args.getInt("intent_key_search_entry", BaseSearchLogConsts.SearchEntryCode.NONE.getValue()));
        setEntryCode(entryCode);
        MsgLog.e("BaseSearchFragment.onCreate:type=%s,tab=%s,size=%s", getGroupType() ,  searchCondition == null ? -1 :searchCondition.getTab() , CollectionUtils4.size(modelList));
    }

    /**
     * 非三段式下最多展示的条数（含“更多”入口），首项为召回提示时多展示一条
     */
    public final int computePageSize() {
        // Example: results [RecallSearchTip, a, b, c, d, e] give 5, so updateView shows 4 rows
        // plus the more entry; without the leading tip the result is 4 and 3 rows are shown. An
        // empty list gives 4.
        return modelList.size()>0&&modelList.get(0)!=null&&modelList.get(0).getModelType() == BaseModel.ModelType.RecallSearchTip ? 5:4;
    }

    public abstract SearchGroupType getGroupType();

    public abstract boolean isSectionMode();

    /**
     * child类通过重写这个方法支持自定义样式
     * @return
     */
    public SearchAdapter createAdapter(){
        // An override may return null; onActivityCreated then stops before wiring the adapter or
        // building the non-section footers.
        return new SearchAdapter(getActivity(),
                adapterMode, adapterStyle, adapterConfig);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached root view for the layout is reused when available. Only otherwise does
        // super.onCreateView run, and its return value is ignored; rootView is read afterwards.
        if ((rootView = LayoutUtils.getCachedView(container, getLayoutId())) == null) {
            super.onCreateView(inflater, container, savedInstanceState);
        }

        // Section mode uses the ListView and hides the linear container, and the other mode does
        // the opposite. Only one of listView and listContainer is assigned here.
        if (isSectionMode()) {
            listView = (ListView) rootView.findViewById(SearchIds.list_view);
            rootView.findViewById(SearchIds.extend_list_view).setVisibility(View.GONE);
            if (SearchParams.isListBackgroundEnabled()) {
                listView.setBackgroundColor(getResources().getColor(SearchColors.ui_common_bg_color));
            }
            listView.setDividerHeight(0);
        } else {
            listContainer = (LinearLayout) rootView.findViewById(SearchIds.extend_list_view);
            listContainer.setVisibility(View.VISIBLE);
            rootView.findViewById(SearchIds.list_view).setVisibility(View.GONE);
        }

        headerTitleView = LayoutInflater.from(getActivity()).inflate(SearchLayouts.header_search_title, null);

        fuzzyTitleLayout = headerTitleView.findViewById(SearchIds.layout_fuzzy_search_title);
        fuzzyTitleLayout.findViewById(SearchIds.bottom_divider).setVisibility(View.GONE);
        fuzzyTitleLayout.findViewById(SearchIds.top_divider).setVisibility(View.GONE);

        titleText = (TextView) headerTitleView.findViewById(SearchIds.tv_search_title);
        titleText.setText(getTitleResId());

        // The order sets header placement. In a ListView the tips header is added before the title
        // header and so sits above it. In the container the title is inserted at index 0, above
        // the tips wrapper.
        addListHeaderTips();
        setTopHeaderVisible(showFragmentTitle);
        addPageHeaderTips();

        // These depend on entryCode from onCreate and on tabPresenter or the "tab" argument, so
        // those must be in place before the view is created.
        searchCondition.setEntry(entryCode.getValue());
        searchCondition.setConfig(SearchParams.getSearchConfig());
        searchCondition.setTab(getSelectedTabIndex());
        sectionLogInfo.setSectionCode(LogParamUtils.getSectionCode(getGroupType()));

        rootView.setTag(SearchIds.search_section,this);
        // A tracker is created only when there is a ListView; otherwise parentTracker keeps its
        // current value, null by default.
        if(listView != null){
            parentTracker = new ParentTracker();
            parentTracker.attach(listView);
        }
        return rootView;
    }

    @Override
    public int getLayoutId() {
        return SearchLayouts.fragment_base_search;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // All list-specific wiring (empty views, scroll paging, the loading footer and the
        // feedback click) happens only in section mode.
        if (isSectionMode()) {
            emptyView = rootView.findViewById(SearchIds.ll_search_empty_tip);
            emptyExplainView = (TextView) rootView.findViewById(SearchIds.tv_empty_explain);
            emptyHintView = (TextView)rootView.findViewById(SearchIds.tv_empty_hint);

            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // Paging and page reports run only while the presenter allows scroll loading.
                    if (presenter != null && presenter.canScrollLoadMore()) {
                        if (reportEnabled && scrollState == SCROLL_STATE_IDLE) {
                            if (presenter != null) {
                                SearchExperienceReport report = SearchReportHelper.getReport(presenter.getQueryLog().getUUID());
                                if (report != null) {
                                    // A page report is added only after the user has scrolled past
                                    // at least one screenful. Example: firstVisibleItem 25,
                                    // visibleItemCount 10 and totalItemCount 60 give requestCount
                                    // 25/10+1 = 3.
                                    if (totalItemCount > visibleItemCount && firstVisibleItem >= visibleItemCount && visibleItemCount > 0) {
                                        int requestCount = firstVisibleItem / visibleItemCount + 1;
                                        report.addPage(new SearchPageReportItem(reportPosition, reportKeyword, requestCount));
                                    }
                                }
                            }
                        }
                        // Loads once the last visible row comes within 40 rows of the end.
                        // Example: first 15, visible 10, total 60 gives 25 > 20, so loadMore runs
                        // and lastRequestTotal becomes 60. The check runs on scroll-state changes,
                        // not on every onScroll call.
                        int scrollCount = firstVisibleItem + visibleItemCount;
                        if (visibleItemCount > 0 && scrollCount > totalItemCount - 40) {
                            // This allows one load per total row count. The value is reset when a
                            // new keyword is searched, so within one search, if a load adds no
                            // rows, scrolling does not request that page again.
                            if (totalItemCount == lastRequestTotal){
                                return;
                            }
                            lastRequestTotal = totalItemCount;
                            loadMore();
                        }
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Only records the metrics; all decisions wait for onScrollStateChanged.
                    BaseSearchFragment.this.visibleItemCount = visibleItemCount;
                    BaseSearchFragment.this.firstVisibleItem = firstVisibleItem;
                    BaseSearchFragment.this.totalItemCount = totalItemCount;
                }
            });

            // Adds the loading and feedback footer to the ListView, which exists at this point
            // because this branch is section-only.
            initLoadingFooter();
            emptyView.findViewById(SearchIds.empty_layout_feedback_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses "-1" as the uuid when there is no query log. The presenter itself is
                    // dereferenced without a check, so it must be set before feedback can be
                    // tapped.
                    String uuid;
                    if (presenter.getQueryLog() != null) {
                        uuid = presenter.getQueryLog().getUUID();
                    } else {
                        uuid = "-1";
                    }
                    SearchClickLogModel clickLogWapperModel = new SearchClickLogModel();
                    // The entry is reported as HP here regardless of entryCode, and the uuid
                    // doubles as the value.
                    clickLogWapperModel.setEntry(BaseSearchLogConsts.SearchEntryCode.HP.getValue());
                    clickLogWapperModel.setUUID(uuid);
                    clickLogWapperModel.setTab(getGroupType().getValue());
                    clickLogWapperModel.setPositionCode(SearchLogConsts.SearchPositionCode.HP_SERACH_FEEDBACK.getValue());
                    clickLogWapperModel.setValue(uuid);
                    SearchStatisticUtils.commitFeedbackClick( clickLogWapperModel);
                }
            });
        }

        // The adapter is also stored in searchAdapter. A null result from createAdapter skips
        // everything below, including the non-section footer setup.
        searchAdapter = adapter = createAdapter();
        if (adapter == null){
            return;
        }

        adapter.setParentTracker(parentTracker);
        adapter.setFragmentListener(fragmentListener);
        adapter.setOption(adapterOption);
        adapter.setHostCallback(hostCallback);
        adapter.setTabIndex(getSelectedTabIndex());
        adapter.setList(modelList);

        if (listView != null) {
            listView.setAdapter(adapter);
            listView.setVisibility(View.VISIBLE);
            // Touching the list hides the soft keyboard; returning false lets the ListView still
            // handle the touch for scrolling and clicks.
            listView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    ActivityUtils.hideSoftInput(getActivity(), v);
                    return false;
                }
            });
        } else {
            // Non-section mode has no ListView, so this observer copies the adapter's rows into
            // listContainer whenever the adapter reports a change.
            mDataSetObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    if(listContainer != null && adapter != null) {
                        // With no items, children are removed except those with the load-more
                        // footer or title header ids. Other children, such as the tips wrapper,
                        // which has no id, are removed too.
                        if(adapter.getCount() == 0) {
                            // 倒序遍历，避免删除子 view 后跳过相邻的 view
                            for (int i = listContainer.getChildCount() - 1; i >= 0; i--) {
                                View child = listContainer.getChildAt(i);
                                if(child.getId() != SearchIds.root_footer_load_more && child.getId() != SearchIds.root_header_search_title) {
                                    listContainer.removeViewAt(i);
                                }
                            }
                        } else {
                            // With items, the container is rebuilt from scratch: the title header
                            // through setTopHeaderVisible, one new adapter view per position with
                            // no convertView, then the footer last so it stays below the rows.
                            listContainer.removeAllViews();
                            setTopHeaderVisible(showFragmentTitle);
                            for (int i = 0; i < adapter.getCount(); i++) {
                                listContainer.addView(adapter.getView(i, null, null));
                            }
                            addFooterToContainer();
                        }

                    }
                }
            };
            adapter.registerDataSetObserver(mDataSetObserver);
        }

        // initLoadMoreFooter must run first because it assigns networkSearchFooter, which
        // bindNetworkSearchFooter dereferences and hides when network search is unavailable.
        if (!isSectionMode()) {
            initLoadMoreFooter();
            bindNetworkSearchFooter(networkSearchFooter);
            addFooterToContainer();
        }
    }

    /**
     * Appends only when both views exist, which holds only in non-section mode after
     * initLoadMoreFooter.
     */
    private void addFooterToContainer(){
        if(listContainer != null && footerLoadMoreView != null) {
            listContainer.addView(footerLoadMoreView);
        }
    }

    @Override
    public void onDestroy() {
        // The listener is dropped and the observer unregistered before release, so no later change
        // notification reaches listContainer through this fragment.
        fragmentListener = null;
        if (adapter != null) {
            if (mDataSetObserver != null) {
                adapter.unregisterDataSetObserver(mDataSetObserver);
            }
            adapter.release();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // The host callback is cleared on both the adapter and the fragment only when both are
        // present; with a null adapter the field is left as is.
        if (hostCallback != null && adapter != null) {
            adapter.setHostCallback(null);
            hostCallback = null;
        }
        super.onDetach();
    }

    /**
     * Subclasses can override this to report a different position code for the more click;
     * onLoadMoreClick calls it after the type and position type are set.
     */
    public void fillMoreClickPosition(@NonNull SearchClickLogModel clickLogWapperModel) {
        clickLogWapperModel.setPositionCode(SearchLogConsts.SearchPositionCode.HP_SEARCH_MORE.getValue());
    }

    public void onLoadMoreClick(View view) {
        ActivityUtils.hideSoftInput(getActivity(), view);

        // With new tracking, the section click carries sect, tab, uuid, e and t built from
        // sectionLogInfo and the presenter. Otherwise only section and tab indexes are sent,
        // falling back to -1.
        if (SearchParams.isNewTrackEnabled()) {
            TrackerManager.getInstance().click("search_section_footer_click", LogParamUtils.buildSectionParams(sectionLogInfo, presenter, new String[]{"sect", "tab", "uuid", "e", "t"}));

        } else {
            int sect = -1;
            int tab = -1;

            if (sectionLogInfo != null) {
                sect = sectionLogInfo.getSectionIndex();
                tab = sectionLogInfo.getTabIndex();
            }

            TrackerManager.getInstance().click("search_section_footer_click", LogParamUtils.buildParams("sect", sect, "tab", tab));
        }

        // The tab switch runs between the two logging steps; the legacy type event is sent only
        // when new tracking is off.
        if (tabPresenter != null) {
            tabPresenter.switchTab(getGroupType());

        }
        if (!SearchParams.isNewTrackEnabled()) {

            SearchLogHelper.commitEvent("search_more_click_type", "type=%s", SearchLogHelper.getTypeName(getGroupType()));
        }
        SearchClickLogModel clickLogWapperModel = new SearchClickLogModel();
        // presenter must be non-null here; uuid and entry are copied only when a query log exists.
        SearchQueryLogModel logModel = presenter.getQueryLog();
        if (logModel != null) {
            clickLogWapperModel.setUUID(logModel.getUUID());
            clickLogWapperModel.setEntry(logModel.getEntry());//搜索入口code
        }
        clickLogWapperModel.setType(SearchLogConsts.getTypeCode(getGroupType()).getValue()); // 搜索部分类型
        clickLogWapperModel.setPositionType(SearchLogConsts.SearchPositionType.MORE.getValue());// 搜索位置坐标
        fillMoreClickPosition(clickLogWapperModel);
        // Group types not listed in the switch leave the tab unset on the click model.
        SearchGroupType types = getGroupType();
        if(types != null) {
            switch (types) {
                case ALL:
                    clickLogWapperModel.setTab(SearchLogConsts.SearchTabCode.ALL.getValue());
                    break;
                case CONTACT:
                    clickLogWapperModel.setTab(SearchLogConsts.SearchTabCode.CONTACT.getValue());
                    break;
                case MY_GROUP:
                    clickLogWapperModel.setTab(SearchLogConsts.SearchTabCode.MY_GROUP.getValue());
                    break;
                case DEPT:
                    clickLogWapperModel.setTab(SearchLogConsts.SearchTabCode.DEPT.getValue());
                    break;
                case FUNCTION:
                    clickLogWapperModel.setTab(SearchLogConsts.SearchTabCode.FUNCTION.getValue());
                    break;
                case MSG:
                    clickLogWapperModel.setTab(SearchLogConsts.SearchTabCode.MSG.getValue());
            }
        }
        SearchStatisticUtils.commitClick(clickLogWapperModel);
    }

    /**
     * 获取默认的选中tab index
     *
     * @return 选中的tab，-1表示无有效选中
     */
    public int getDefaultTabIndex() {
        return -1;
    }

    /**
     * 获取当前选中的tab index
     */
    public int getSelectedTabIndex() {
        // Precedence: the tab presenter's current tab mapped to a tab code, then a "tab" argument
        // other than -1, then getDefaultTabIndex(), which is -1 unless overridden.
        if (tabPresenter != null) {
            return SearchLogConsts.getTabCode(tabPresenter.getCurrentSelectedTab());
        }
        if (args != null) {
            int index = args.getInt("tab", -1);
            if (index != -1) {
                return index;
            }
        }
        return getDefaultTabIndex();
    }

    @Override
    public void updateSectionLogInfo() {
        // The search log model is refreshed only when a presenter exists; item logs are filled
        // from modelList either way.
        if (presenter != null) {
            sectionLogInfo.setSearchLogModel(presenter.getSearchLogModel());
        }
        SearchSectionUtils.fillItemLogs(sectionLogInfo, modelList);

    }

    /**
     * 在列表头部（无列表时在容器中）添加搜索提示
     **/
    public void addListHeaderTips() {
        // Called from onCreateView after listView or listContainer is assigned. If neither exists,
        // the header is created but attached nowhere.
        listHeader = new LinearLayout(getContext());
        listHeader.setOrientation(LinearLayout.VERTICAL);
        listHeader.setGravity(Gravity.CENTER_HORIZONTAL);
        if (listView != null) {
            listView.addHeaderView(listHeader);
        } else if (listContainer != null) {
            listContainer.addView(listHeader, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        listHeaderTips = new SearchTipsView(getContext());
        listHeader.addView(listHeaderTips, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 在页面头部添加搜索提示
     **/
    public void addPageHeaderTips() {
        // Expects the layout to contain ll_page_header; the tips view spans its full width.
        pageHeader = (LinearLayout) rootView.findViewById(SearchIds.ll_page_header);
        pageHeaderTips = new SearchTipsView(getContext());
        pageHeader.addView(pageHeaderTips, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void updateTips(String optionTips, String refreshTips, boolean isZeroResult) {
        if (!SearchUtils.isTipsEnabled()) {
            return;
        }
        // Tips follow the results. With no results the page-level tips are used and the list tips
        // cleared; otherwise it is the reverse, so only one tips view holds text.
        SearchTipsView mainTips;
        if (CollectionUtils4.isEmpty(modelList)) {
            mainTips = pageHeaderTips;
            if (listHeaderTips != null) listHeaderTips.setTips("", "", true);
        } else {
            mainTips = listHeaderTips;
            if (pageHeaderTips != null) pageHeaderTips.setTips("", "", true);
        }
        if (mainTips != null && tipsEnabled) {
            mainTips.setTips(optionTips, refreshTips, isZeroResult);
        }
    }

    /**
     * 展示错误界面
     */
    public void showLoadingError() {
        // Skipped when isActive() is false or when there is no loading view, as in non-section
        // mode.
        if (loadingStatView != null && isActive()) {
            loadingStatView.setState(2);
        }
    }

    public void updateLoadingState(final int visibility) {
        // The work is posted to mHandler and the checks are repeated when it runs, because the
        // activity may be gone or the fragment removed by then.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!ActivityUtils.isActivityAlive(getActivity()) || !isFragmentAdded()) {
                    return;
                }

                // Only section mode has both views, so the updateLoadingState(View.GONE) call from
                // non-section updateView has no effect here.
                if (listView != null && loadingStatView != null) {
                    if (visibility == View.VISIBLE) {
                        // In the new style without list background, the root wraps its content
                        // while loading. updateEmptyState sets MATCH_PARENT for the empty page and
                        // WRAP_CONTENT again once results show.
                        if (SearchParams.isNewStyle() && !SearchParams.isListBackgroundEnabled()) {
                            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
                            if (layoutParams != null) {
                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                rootView.setLayoutParams(layoutParams);
                            }
                        }
                        listView.setVisibility(View.VISIBLE);
                        if (emptyView != null) {
                            emptyView.setVisibility(View.GONE);
                        }
                        loadingStatView.setState(1);
                        if(feedbackView != null){
                            feedbackView.setVisibility(View.GONE);
                        }
                    } else {
                        loadingStatView.setState(0);
                        if(feedbackView != null){
                            feedbackView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns false here. Subclasses that return true get the network search footer, the network
     * empty state and visibility while empty.
     */
    public boolean isNetworkSearchAvailable() {
        return false;
    }

    /**
     * 召回搜索结果模式下，根据结果是否为空切换普通标题与模糊搜索标题
     */
    public void updateMoreVisibility() {
        // Applies only in recall mode. With no results, the plain title shows only if network
        // search is available; with results, the fuzzy title replaces it.
        if (!recallResults) {
            return;
        }

        if (modelList == null || modelList.isEmpty()) {
            titleText.setVisibility(isNetworkSearchAvailable() ? View.VISIBLE : View.GONE);
            fuzzyTitleLayout.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.GONE);
            SearchUtils.showFuzzyTitle(fuzzyTitleLayout, getString(getTitleResId()), keyword);
        }
    }

    public SearchQueryLogModel getQueryLogFromArguments() {
        // Returns null when there are no arguments or the stored value is not a
        // SearchQueryLogModel.
        if (getArguments() != null) {
            Serializable serializable = getArguments().getSerializable("intent_key_search_query_log");
            if (serializable instanceof SearchQueryLogModel) {
                return (SearchQueryLogModel) serializable;
            }
        }
        return null;
    }

    public void setList(List<BaseModel> modelList) {
        MsgLog.e("BaseSearchFragment.setList:type=%s,tab=%s,size=%s", getGroupType() ,  searchCondition == null ? -1 :searchCondition.getTab() , CollectionUtils4.size(modelList));

        // modelList starts as the same list object as resultList, so it is cleared and refilled in
        // place rather than replaced. Null entries are not linked to sectionLogInfo but are still
        // copied by addAll.
        this.modelList.clear();
        if (modelList != null && modelList.size() > 0) {
            for (BaseModel model : modelList) {
                if (model == null) {
                    continue;
                }
                model.getItemLogModel().setSectionLogInfo(sectionLogInfo);
            }

            this.modelList.addAll(modelList);
        }

        // updateView only posts work, so the view refresh happens after this method returns, while
        // the report and item count below are set immediately.
        updateView();
        reportExperience(modelList);

        // Example in non-section mode: 7 results with a normal first item give min(7, 4-1) = 3,
        // matching the rows updateView shows. Section mode counts every result.
        int itemSum = CollectionUtils4.size(this.modelList);

        if (!isSectionMode()) {
            //非三段式，会展示更多入口元素，最多展示的一页长度需要减一
            itemSum = Math.min(itemSum, computePageSize() - 1);
        }

        if (isSectionMode()) {
            updateSectionLogInfo();
        }

        sectionLogInfo.setItemCount(itemSum);
    }

    public void reportExperience(List<BaseModel> modelList) {
        // Nothing is reported unless setReportInfo enabled reporting and both a presenter and a
        // query log exist.
        if (presenter == null || !reportEnabled) {
            return;
        }
        SearchQueryLogModel queryLogModel = presenter.getQueryLog();
        if (queryLogModel != null) {
            SearchExperienceReport report = SearchReportHelper.getReport(queryLogModel.getUUID());
            if (report != null) {
                report.addResult(new SearchReportItem(reportPosition, reportKeyword, CollectionUtils4.size(modelList)));
            }
        }
    }

    public void setReportInfo(boolean reportEnabled, int reportPosition, String reportKeyword) {
        this.reportEnabled = reportEnabled;
        this.reportKeyword = reportKeyword;
        this.reportPosition = reportPosition;
    }

    public void updateView() {
        // Runs later on the main thread and reads modelList as it is then; it returns if the
        // activity is gone or the fragment is not added.
        MainThreadHandler.get().post(new Runnable() {
            public void run() {
                if (!ActivityUtils.isActivityAlive(getActivity()) || !isFragmentAdded()) {
                    return;
                }
                boolean available = isNetworkSearchAvailable();
                if (isSectionMode()) {
                    if (adapter != null) {
                        adapter.setList(modelList);
                    }
                    updateEmptyState(modelList);
                } else {
                    //结果数达到 maxValidCount 时只展示前 maxValidCount-1 条，并显示"更多"按钮
                    int maxValidCount = computePageSize();
                    updateLoadingState(View.GONE);
                    if (modelList.size() <= 0) {
                        if (adapter != null) {
                            adapter.setList(modelList);
                        }
                    } else if (modelList.size() < maxValidCount) {
                        if (adapter != null) {
                            adapter.setList(modelList);
                        }
                    } else {
                        // Example: 6 results with page size 4 pass subList(0, 3) to the adapter
                        // and show the more button; 3 results are passed whole and the button is
                        // hidden. The subList is a view backed by modelList.
                        if (adapter != null) {
                            adapter.setList(modelList.subList(0, maxValidCount - 1));
                        }
                    }
                    if (loadMoreClickView != null) {
                        loadMoreClickView.setVisibility(modelList.size() >= maxValidCount ? View.VISIBLE : View.GONE);
                    }

                    int total = 0;
                    if (presenter != null) {
                        total = presenter.getTotalCount();
                    }
                    // There are two text forms. For the org-count title, the view-more pattern is
                    // formatted with the title and the result is formatted again with the total.
                    // Otherwise the count is appended in parentheses and capped at 20: total 35
                    // gives "(20+)" and total 7 gives "(7)". total is 0 without a presenter.
                    if (loadMoreText != null && modelList.size() >= maxValidCount) {
                        DDStringBuilder strbui = DDStringBuilderProxy.getDDStringBuilder();
                        String title = getString(getTitleResId());
                        if (TextUtils.equals(title, getString(SearchStrings.dt_search_result_org_count_at))) {
                            String moreText = String.format(getString(SearchStrings.search_text_view_more), title);
                            String viewMoreStr = String.format(moreText, total);
                            loadMoreText.setText(viewMoreStr);
                        } else {
                            strbui.append(String.format(getString(SearchStrings.search_text_view_more), StringUtils4.formatTitle(getString(getTitleResId()))));
                            strbui.append("(");
                            if (total <= 20) {
                                strbui.append(total);
                                strbui.append(")");
                            } else {
                                strbui.append(20);
                                strbui.append("+)");
                            }
                            loadMoreText.setText(strbui.toString());
                        }
                    }

                    // The network row shows only when network search is available; its dividers
                    // show only when there are results.
                    if (networkSearchFooter != null) {
                        networkSearchFooter.setVisibility(available ? View.VISIBLE : View.GONE);
                        if (available) {
                            if (networkSearchDivider != null && topDividerLine != null) {
                                networkSearchDivider.setVisibility(modelList.size() > 0?View.VISIBLE:View.GONE);
                                topDividerLine.setVisibility(modelList.size() > 0?View.VISIBLE:View.GONE);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 列表滚动到底部附近时加载下一页
     **/
    public void loadMore() {
        // Baseline timing marks are recorded only in debug mode. The request itself is
        // presenter.onSearch with a null keyword and true, which needs a non-null presenter.
        if (Doraemon.MODE_DEBUG == Doraemon.getRunningMode()) {
            if (tabPresenter != null) {
                SearchBaselineUtils.begin(tabPresenter.getCurrentSelectedTab(), true);
            } else if (getActivity() instanceof MsgListActivity) {
                SearchBaselineUtils.setScene("sub_msg_search_more");
                SearchBaselineUtils.mark("all_items_loaded");
            }
        }
        presenter.onSearch(null, true);
    }

    /**
     * 设置关键字
     *
     * @param keyword
     */
    public void setSearchKeyword(String keyword, SearchQueryLogModel queryLogModel, boolean needDelay) {
        // The keyword is stored even when no presenter is set, so the empty hint and the network
        // footer still use it.
        this.keyword = keyword;
        if (presenter == null) {
            MsgLog.e("BaseSearchFragment.setSearchKeyword; but mPresenter == null");
            return;
        }

        // Without a query log from the caller, one is built for this keyword with the HP entry,
        // the server source and this group's tab code.
        if (queryLogModel == null) {
            queryLogModel = new SearchQueryLogModel(keyword, BaseSearchLogConsts.SearchEntryCode.HP.getValue(), SearchLogConsts.SearchSource.SOURCE_SERVER.getValue(), SearchLogConsts.getTabCode(getGroupType()));
        }
        presenter.setQueryLog(queryLogModel);
        presenter.setSearchLogModel(new SearchLogModel(searchCondition,this.keyword,presenter.getQueryLog().getUUID()));
        presenter.setFilterObject(filterObject);
        // The presenter is cleared and lastRequestTotal reset to -1 before searching, so the
        // previous search's total cannot block paging. Example: if the last load fired at total 60
        // and the new search also reaches 60 rows, paging still fires once.
        presenter.clear();
        lastRequestTotal = -1;
        if (needDelay) {
            presenter.postSearchDelayed(keyword);
        } else {
            presenter.onSearch(keyword,false);
        }
    }

    /**
     * Always takes the delayed search path and lets setSearchKeyword build the query log.
     */
    @Override
    public void searchByKeyword(String keyword) {
        this.setSearchKeyword(keyword, null, true);
    }

    /**
     * 根据结果是否为空切换列表与空结果提示
     **/
    public void updateEmptyState(List<BaseModel> list) {
        // Acts only in section mode with the empty layout present, and relies on a non-null
        // presenter beyond this check.
        if (listView == null || rootView == null || emptyView == null || list == null) {
            return;
        }

        View footerNetworkSearch = emptyView.findViewById(SearchIds.ll_empty_footer_network_search);
        View hintLayout = emptyView.findViewById(SearchIds.ll_empty_hint);
        // The empty page shows only when there are no results, the presenter is idle and it
        // reports that a search should run; otherwise the list branch below is taken.
        if (list.size() <= 0 && !presenter.isLoading() && presenter.shouldSearch()) {
            if (SearchParams.isNewStyle() && !SearchParams.isListBackgroundEnabled()) {
                ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    rootView.setLayoutParams(layoutParams);
                }
            }
            // With network search available, section mode shows the empty layout with only the
            // network row bound and visible; the hint layout is hidden.
            if (isNetworkSearchAvailable()) {
                if (SearchParams.isNewStyle()) {
                    emptyView.setBackgroundColor(getResources().getColor(SearchColors.ui_common_bg_color));
                }
                if (isSectionMode()) {
                    listView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    hintLayout.setVisibility(View.GONE);
                    bindNetworkSearchFooter(footerNetworkSearch);
                    footerNetworkSearch.setVisibility(View.VISIBLE);
                } else {
                    listView.setVisibility(View.VISIBLE);
                }
                if (loadingStatView != null) {
                    loadingStatView.setState(presenter.isLoading() ? 1 : 0);
                }
            } else {
                if (SearchParams.isNewStyle()) {
                    emptyView.setBackgroundColor(getResources().getColor(SearchColors.ui_common_fg_z1_color));
                }
                listView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                hintLayout.setVisibility(View.VISIBLE);
                footerNetworkSearch.setVisibility(View.GONE);
                if(TextUtils.isEmpty(keyword)) {
                    emptyHintView.setText(SearchStrings.dt_search_empty_hint_without_keyword);
                }else {
                    String searchKeyWord = keyword;
                    if (SearchParams.isNewStyle()) {
                        searchKeyWord = SearchUtils.formatKeyword(searchKeyWord);
                    }
                    String label = getString(getTitleResId());
                    String hint = getString(SearchStrings.dt_search_no_result_tips_AT2, searchKeyWord, label);
                    CharSequence hintCs = hint;
                    // The keyword is bolded only when it is found in the hint and ends before the
                    // hint's last character. Example: hint length 20 with the keyword at 5..9
                    // gives end 9 < 20, so it is bolded; a keyword ending at position 20 stays
                    // plain.
                    int start = hint.indexOf(searchKeyWord);
                    int end = start + searchKeyWord.length();
                    if (start >= 0 && end < hintCs.length()) {
                        SpannableString sp = new SpannableString(hintCs);
                        sp.setSpan(new StyleSpan(Typeface.BOLD), start, end,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        hintCs = sp;
                    }
                    emptyHintView.setText(hintCs);
                }
                // Subclasses supply the explanation through getEmptyTipText; an empty or null text
                // hides the view.
                String explain = getEmptyTipText();
                if (TextUtils.isEmpty(explain)) {
                    emptyExplainView.setText("");
                    emptyExplainView.setVisibility(View.GONE);
                } else {
                    emptyExplainView.setText(explain);
                    emptyExplainView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // With results, or while loading, the wrap height is restored, the list is shown and
            // the loading state follows the presenter.
            if (SearchParams.isNewStyle() && !SearchParams.isListBackgroundEnabled()) {
                ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    rootView.setLayoutParams(layoutParams);
                }
            }
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            if (loadingStatView != null) {
                loadingStatView.setState(presenter.isLoading() ? 1 : 0);
            }
        }
    }

    /**
     * Null here, which hides the explanation line in the empty page.
     */
    public String getEmptyTipText() {
        return null;
    }

    public void bindKeywordSpan(@NonNull View workEntry,@NonNull TextView tvKeyword,@StringRes int stringRes) {
        if(workEntry == null || tvKeyword == null) {
            return;
        }
        String text = getString(stringRes);
        if(TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return;
        }
        // Returns early when either text is empty. Example: text "Find" and keyword "abc" give
        // "Find abc" with start 5 and end 8, which colors only the keyword after the separating
        // space.
        int start = text.length() + 1;
        int end = start + keyword.length();

        SpannableString spannableString = new SpannableString(StringUtils4.concat(text, " ", keyword));
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(SearchColors.ui_common_blue1_color)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvKeyword.setText(spannableString);
        ((TextView)workEntry.findViewById(SearchIds.tv_keyword)).setText("");
    }

    public final void initLoadMoreFooter() {
        // A cached footer view is reused when available; otherwise it is inflated without a
        // parent.
        final int resId = SearchLayouts.footer_load_more;
        footerLoadMoreView = LayoutUtils.getCachedView(null, resId);
        if (footerLoadMoreView == null) {
            footerLoadMoreView = LayoutInflater.from(getActivity()).inflate(resId, null);
        }

        loadMoreClickView = footerLoadMoreView.findViewById(SearchIds.ll_footer_load_more);
        loadMoreClickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoadMoreClick(v);

            }
        });
        loadMoreText = (TextView) loadMoreClickView.findViewById(SearchIds.tv_search_view_more);
        String titleStr = getString(getTitleResId());
        // For the org-count title, the text is formatted a second time with the current result
        // count, 0 when modelList is null; updateView later replaces it using the presenter's
        // total.
        if (!TextUtils.isEmpty(titleStr) && titleStr.equals(getString(SearchStrings.dt_search_result_org_count_at))) {
            String moreText = String.format(getString(SearchStrings.search_text_view_more), titleStr);
            loadMoreText.setText(String.format(moreText, modelList!=null ? modelList.size() : 0));
        } else {
            loadMoreText.setText(String.format(getString(SearchStrings.search_text_view_more), StringUtils4.formatTitle(getString(getTitleResId()))));
        }

        // Looked up here so that updateView can toggle these views; updateView skips them while
        // they are still null.
        networkSearchFooter = footerLoadMoreView.findViewById(SearchIds.ll_footer_network_search);

        networkSearchDivider = footerLoadMoreView.findViewById(SearchIds.view_footer_network_search_divider);
        topDividerLine = footerLoadMoreView.findViewById(SearchIds.top_divider_line);
    }

    /**
     * Section-only, since it dereferences listView. The footer holds a network search row, a
     * feedback view and the loading view; tapping reload hides the list and empty views and runs
     * the current keyword again.
     */
    private void initLoadingFooter() {
        final int resId = SearchLayouts.detailed_search_loading_footer;
        View footerEmptyNetWorkSearch = View.inflate(getContext(),resId,null);
        bindNetworkSearchFooter(footerEmptyNetWorkSearch.findViewById(SearchIds.ll_footer_network_search));
        feedbackView = (SearchFeedbackView) footerEmptyNetWorkSearch.findViewById(SearchIds.feedback_view);
        feedbackView.setVisibility(View.VISIBLE);
        loadingStatView = (LoadingStatView) footerEmptyNetWorkSearch.findViewById(SearchIds.ll_loading);
        loadingStatView.setReloadClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideListAndEmptyViews();
                if (presenter != null) {
                    presenter.onSearch(keyword, false);
                }
            }
        });
        listView.addFooterView(footerEmptyNetWorkSearch);
    }

    /**
     * Does nothing unless all three views exist.
     */
    private void hideListAndEmptyViews() {
        if (listView != null && rootView != null && emptyView != null) {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Only hides the footer when network search is unavailable and never makes it visible; callers
     * set visibility themselves, as updateEmptyState does. footerView must be non-null.
     */
    public void bindNetworkSearchFooter(View footerView) {
        if (!isNetworkSearchAvailable()) {
            footerView.setVisibility(View.GONE);
            return;
        }

        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNetworkSearchClick(view);
            }
        });
        ((TextView) footerView.findViewById(SearchIds.tv_keyword)).setText(keyword);
    }

    /**
     * No-op here; the footer click is wired only when isNetworkSearchAvailable is true.
     */
    public void onNetworkSearchClick(View view) {
    }

    /**
     * Called once from onCreateView and again on each non-empty rebuild in the observer, after
     * removeAllViews, so in the container the title is inserted again at index 0.
     */
    public void setTopHeaderVisible(boolean toVisible) {
        if (headerTitleView == null) {
            return;
        }
        if (listView != null) {
            if (toVisible) {
                listView.addHeaderView(headerTitleView);
            } else {
                listView.removeHeaderView(headerTitleView);
            }
        } else if (listContainer != null) {
            if (toVisible) {
                listContainer.addView(headerTitleView, 0);
            } else {
                listContainer.removeView(headerTitleView);
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setPresenter(BaseSearchContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public void setEntryCode(BaseSearchLogConsts.SearchEntryCode entryCode) {
        this.entryCode = entryCode;
    }

    /**
     * Forwarded to the presenter when one exists and stored in either case, so a presenter set
     * later still receives it on the next setSearchKeyword.
     */
    @Override
    public void setFilterObject(FilterObject filter) {
        if (this.presenter != null) {
            this.presenter.setFilterObject(filter);
        }
        this.filterObject = filter;
    }

    public void setTabPresenter(TabContract.Presenter tabPresenter) {
        this.tabPresenter = tabPresenter;
    }

    public abstract int getTitleResId();

    public void setListener(FragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    @Override
    public ParentTracker getParentTracker() {
        return parentTracker;
    }

    @Override
    public void setParentTracker(ParentTracker parentTracker) {
        this.parentTracker = parentTracker;
    }

    @Override
    @NonNull
    public SectionLogInfo getSectionLogInfo() {
        return sectionLogInfo;
    }

    /**
     * Section mode always reports visible. Otherwise a non-empty result list is visible, and an
     * empty one only when the presenter is idle and network search is available.
     */
    @Override
    public boolean getVisibility() {
        if (isSectionMode()) {
            return true;
        }

        if (modelList == null || modelList.isEmpty()) {
            return presenter != null && !presenter.isLoading() && isNetworkSearchAvailable();
        }
        return true;
    }

    private boolean isFragmentAdded() {
        return isAdded();
    }

}
