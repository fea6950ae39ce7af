/*
 * Hosts the search screen as a filter bar above a single child content page. The child is either a
 * homepage or a results page, each built by one of the two builders passed to the constructor. The
 * results page is chosen whenever the keyword is non-empty or the filter holder reports active
 * conditions; otherwise the homepage is shown. onCreate reads the tab and keyword from the
 * arguments, onCreateView attaches the filter view and loads the first page, and later setKeyword
 * calls reload the page when the keyword changes. A filter holder must be set before onCreateView
 * for its view to be attached and given the keyword.
 */
package com.alibaba.android.search.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.dingtalk.search.base.AbsSearchFragment;
import com.alibaba.android.dingtalk.userbase.IChooseControl;
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment;
import com.alibaba.android.search.SearchParams;
import com.alibaba.android.search.utils.log.SearchLogConsts;
import com.alibaba.android.search.widget.filterviewholder.ISearchFilterHolder;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.MsgLog;
import unnamed.SearchLayoutIds;
import unnamed.SearchViewIds;
import unnamed.StringUtils;

public class SearchContainerFragment extends AbsSearchFragment {
    private static transient IpChange $ipChange;
    /**
     * Holds the page returned by the most recent setKeyword reload; loadContentPage itself does
     * not store it.
     */
    public DingtalkBaseFragment contentFragment;
    /**
     * Besides holding the filter view, a non-null value marks that initView and the first load
     * have already run.
     */
    public FrameLayout filterContainer;
    public ISearchFilterHolder filterHolder;
    @NonNull
    public final SearchHomepageBuilder homepageBuilder;
    public String keyword;
    @NonNull
    public final SearchResultPageBuilder resultPageBuilder;
    /**
     * Starts as the ALL tab code, and onCreate replaces it with the "tab" argument when arguments
     * exist.
     */
    public int tabCode;

    public interface SearchHomepageBuilder {
        DingtalkBaseFragment buildSearchHomepageFragment(@NonNull Bundle bundle);
    }

    public interface SearchResultPageBuilder {
        AbsSearchFragment buildSearchResultFragment(@NonNull SearchContainerFragment searchContainerFragment, @NonNull Bundle bundle);
    }

    public SearchContainerFragment(@NonNull SearchResultPageBuilder searchResultPageBuilder, @NonNull SearchHomepageBuilder searchHomepageBuilder) {
        this.tabCode = SearchLogConsts.SearchTabCode.ALL.getValue();
        this.resultPageBuilder = searchResultPageBuilder;
        this.homepageBuilder = searchHomepageBuilder;
    }

    public final void initView() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "41646492")) {
            ipChange.ipc$dispatch("41646492", new Object[]{this});
            return;
        }
        // Dereferences rootView, so initView can only run from onCreateView after the superclass
        // call.
        this.filterContainer = (FrameLayout) rootView.findViewById(SearchViewIds.ly_filter);
        ISearchFilterHolder iSearchFilterHolder = this.filterHolder;
        if (iSearchFilterHolder != null) {
            View filterView = iSearchFilterHolder.getFilterView();
            if (filterView != null) {
                // The filter view spans the full width and takes its own height. A holder that
                // returns no view still receives the keyword.
                this.filterContainer.addView(filterView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            this.filterHolder.setKeyword(this.keyword);
        }
    }

    public boolean onBackPressed() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-456838271")) {
            return (Boolean) ipChange.ipc$dispatch("-456838271", new Object[]{this});
        }
        // Back handling is tried in order: first the filter itself when the flag allows it, then
        // clearing active filter conditions. Example: with filters applied and the filter not
        // consuming back, the first press resets them and returns true. A second press, with
        // nothing left to search, returns false so the caller handles back.
        if (SearchParams.isFilterBackPressEnabled()) {
            ISearchFilterHolder iSearchFilterHolder = this.filterHolder;
            if (iSearchFilterHolder != null && iSearchFilterHolder.onBackPressed()) {
                return true;
            }
        }
        if (this.filterHolder == null || !this.filterHolder.needSearch()) {
            return false;
        }
        this.filterHolder.reset();
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1542506782")) {
            ipChange.ipc$dispatch("1542506782", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        if (getArguments() != null) {
            // A missing "tab" falls back to ALL. A missing "keyword" leaves the field null, which
            // hasSearchCondition treats as no keyword.
            this.tabCode = getArguments().getInt("tab", SearchLogConsts.SearchTabCode.ALL.getValue());
            this.keyword = getArguments().getString("keyword");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-890300506")) {
            return (View) ipChange.ipc$dispatch("-890300506", new Object[]{this, layoutInflater, viewGroup, bundle});
        }
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // The null check makes the filter view get added, and the first page get loaded, only once
        // per instance even if the view is created again.
        if (this.filterContainer == null) {
            initView();
            loadContentPage();
        }
        return rootView;
    }

    public DingtalkBaseFragment createHomepageFragment() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "946472578")) {
            return (DingtalkBaseFragment) ipChange.ipc$dispatch("946472578", new Object[]{this});
        }
        // When fragmentArguments is null, an empty Bundle is passed so the builder's @NonNull
        // parameter holds; setKeyword is where this class fills the field.
        Bundle bundle = this.fragmentArguments;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return this.homepageBuilder.buildSearchHomepageFragment(bundle);
    }

    public DingtalkBaseFragment createResultFragment() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "13224650")) {
            return (DingtalkBaseFragment) ipChange.ipc$dispatch("13224650", new Object[]{this});
        }
        Bundle bundle = this.fragmentArguments;
        if (bundle == null) {
            bundle = new Bundle();
        }
        // The result builder also receives this container, so the page it builds can refer back to
        // it.
        return this.resultPageBuilder.buildSearchResultFragment(this, bundle);
    }

    public boolean hasSearchCondition() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-409848841")) {
            return (Boolean) ipChange.ipc$dispatch("-409848841", new Object[]{this});
        }
        // Example: the keyword "abc" returns true without consulting the filter. A null or empty
        // keyword returns false when there is no holder or when the holder's needSearch() is
        // false.
        if (!TextUtils.isEmpty(this.keyword)) {
            return true;
        }
        ISearchFilterHolder iSearchFilterHolder = this.filterHolder;
        if (iSearchFilterHolder == null || !iSearchFilterHolder.needSearch()) {
            return false;
        }
        return true;
    }

    public DingtalkBaseFragment loadContentPage() {
        DingtalkBaseFragment dingtalkBaseFragment;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1966328503")) {
            return (DingtalkBaseFragment) ipChange.ipc$dispatch("-1966328503", new Object[]{this});
        }
        boolean hasSearchCondition = hasSearchCondition();
        if (hasSearchCondition) {
            dingtalkBaseFragment = createResultFragment();
        } else {
            dingtalkBaseFragment = createHomepageFragment();
        }
        // When a builder returns null, the current child page stays in place, but the log line
        // still runs and null is returned.
        if (dingtalkBaseFragment != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            try {
                // An IllegalArgumentException from replace is logged, and the transaction is still
                // committed without the replace.
                transaction.replace(SearchViewIds.ll_search_result_fragment_container, dingtalkBaseFragment);
            } catch (IllegalArgumentException e) {
                MsgLog.e(StringUtils.concat("switchToAllSearchFragment error: ", Log.getStackTraceString(e)));
            }
            // commitAllowingStateLoss lets the swap happen even after the fragment's state has
            // been saved, but the change is then not kept in that saved state.
            transaction.commitAllowingStateLoss();
        }
        // Logged at error level on every load, including loads where the page is null.
        MsgLog.e("SearchContainerFragment.onLoadContentPage:tab=%s,needSearch=%s,contentFragment=%s", this.tabCode, hasSearchCondition, dingtalkBaseFragment);
        return dingtalkBaseFragment;
    }

    public void setKeyword(String newKeyword) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1058027485")) {
            ipChange.ipc$dispatch("1058027485", new Object[]{this, newKeyword});
            return;
        }
        // Returns early when both keywords are empty, so null and "" count as the same, or when
        // the two are equal. Example: current null and new "" returns early, while current "a" and
        // new "b" goes on to reload.
        if ((TextUtils.isEmpty(newKeyword) && TextUtils.isEmpty(this.keyword)) || TextUtils.equals(newKeyword, this.keyword)) {
            return;
        }
        // Builders receive the fragment's arguments, or a fresh Bundle when there are none. The
        // new keyword is stored in the field and is not written into this bundle.
        if (getArguments() != null) {
            this.fragmentArguments = getArguments();
        } else {
            this.fragmentArguments = new Bundle();
        }
        this.keyword = newKeyword;
        ISearchFilterHolder iSearchFilterHolder = this.filterHolder;
        if (iSearchFilterHolder != null) {
            iSearchFilterHolder.setKeyword(newKeyword);
            // When the keyword is cleared and the filter has no conditions left, the filter is
            // reset to match the homepage that loads next.
            if (!hasSearchCondition()) {
                this.filterHolder.reset();
            }
        }
        // The reload runs after the filter update, so hasSearchCondition inside loadContentPage
        // sees the new keyword and the new filter state.
        this.contentFragment = loadContentPage();
    }

    public void clearAndSetKeyword(String newKeyword) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-359506827")) {
            ipChange.ipc$dispatch("-359506827", new Object[]{this, newKeyword});
            return;
        }
        // Clearing first defeats the equality check, so the page reloads even for the same
        // keyword. An empty one still returns early, because both sides are then empty.
        this.keyword = null;
        setKeyword(newKeyword);
    }

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1251705199")) {
            return (Integer) ipChange.ipc$dispatch("-1251705199", new Object[]{this});
        }
        return SearchLayoutIds.fragment_search_container;
    }

    public IChooseControl getPrimaryChooseControl() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "981664760")) {
            return (IChooseControl) ipChange.ipc$dispatch("981664760", new Object[]{this});
        }
        return primaryChooseControl;
    }

    public IChooseControl getSecondaryChooseControl() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "646675997")) {
            return (IChooseControl) ipChange.ipc$dispatch("646675997", new Object[]{this});
        }
        return secondaryChooseControl;
    }

    public ISearchFilterHolder getFilterHolder() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-78496550")) {
            return (ISearchFilterHolder) ipChange.ipc$dispatch("-78496550", new Object[]{this});
        }
        return this.filterHolder;
    }

    public void setFilterHolder(ISearchFilterHolder iSearchFilterHolder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-547655034")) {
            ipChange.ipc$dispatch("-547655034", new Object[]{this, iSearchFilterHolder});
            return;
        }
        // The filter view is attached only if this is called before onCreateView, because initView
        // attaches it once. Back handling and hasSearchCondition read the holder each time they
        // run.
        this.filterHolder = iSearchFilterHolder;
    }
}
