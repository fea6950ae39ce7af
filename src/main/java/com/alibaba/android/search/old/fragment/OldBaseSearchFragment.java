/*
 * Base fragment for one section of a search screen. Callers pass a keyword and results through
 * showResults or showRawResults, which trim the list to an initial size unless showAll is set,
 * give it to an adapter created on first use and tell the FragmentListener whether the section has
 * content. onActivityCreated chooses the plain or the extended list from useSimpleList, adds the
 * title header and the view-more footer, and binds the adapter. hasMore decides whether that
 * footer stays attached. While loadingMore is set, an idle scroll that ends on the last row calls
 * onLoadMore. Subclasses supply the pager, title, adapter and raw-row conversion.
 */
package com.alibaba.android.search.old.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.dingtalk.search.base.BaseSearchConsts;
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment;
import com.alibaba.android.search.consts.SubPager;
import com.alibaba.android.search.listener.FragmentListener;
import com.alibaba.android.search.model.SearchQueryLogModel;
import com.alibaba.android.search.widget.ExtendedListView;

import java.util.List;
import java.util.Map;

import unnamed.ActivityUtils;
import unnamed.HighlightUtils;
import unnamed.SearchItem;
import unnamed.SearchLayouts;
import unnamed.SearchListAdapter;
import unnamed.SearchResIds;
import unnamed.SearchViewIds;

public abstract class OldBaseSearchFragment extends DingtalkBaseFragment {
    /**
     * Inflated on the first showLoadingFooter call and reused after that.
     */
    public View loadingFooterView;
    public ListView listView;
    public View footerView;
    /**
     * True when results were cut to the initial size or a subclass reports further pages;
     * refreshFooter reads it to keep or drop the view-more footer.
     */
    public boolean hasMore;
    public Activity activity;
    public String keyword;
    public boolean useSimpleList;
    /**
     * Gate for the scroll listener: onLoadMore is called only while this is true.
     */
    public boolean loadingMore = false;
    public SearchQueryLogModel queryLogModel;
    public FragmentListener listener;
    public SearchListAdapter adapter;

    public void setUseSimpleList(boolean useSimpleList) {
        this.useSimpleList = useSimpleList;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setQueryLogModel(SearchQueryLogModel queryLogModel) {
        this.queryLogModel = queryLogModel;
    }

    /**
     * Same flow as showResults, but rows arrive as string maps and go through the subclass's
     * convertToItems after trimming, so only the kept rows are converted.
     */
    public void showRawResults(Activity activity, String keyword, List<Map<String, String>> items, boolean showAll) {
        this.activity = activity;
        this.keyword = keyword;
        useSimpleList = showAll;
        // Null or empty input hides the section and leaves the adapter contents and hasMore
        // unchanged.
        if (items == null || items.isEmpty()) {
            if (listener != null) {
                listener.onVisible(getSubPager(), false);
            }
            return;
        }
        int maxSize = BaseSearchConsts.INIT_SHOW_SIZE;
        if (!showAll) {
            if (items.size() > maxSize) {
                // subList is a view over the caller's list. For example, with a limit of 3 and 5
                // rows, rows 0 to 2 are shown and hasMore marks the rest.
                items = items.subList(0, maxSize);
                hasMore = true;
            } else {
                hasMore = false;
            }
        } else {
            hasMore = false;
        }
        // The adapter may be created here before the view exists; onActivityCreated then reuses it
        // instead of making a second one.
        if (adapter == null) {
            adapter = createAdapter(activity);
        }
        List<SearchItem> rtItems = convertToItems(items);
        adapter.setItems(rtItems);

        if (listener != null) {
            listener.onVisible(getSubPager(), true);
        }
    }

    /**
     * Only hasMore is set here; the footer follows it the next time refreshFooter runs.
     */
    public void showResults(Activity activity, String keyword, List<SearchItem> items, boolean showAll) {
        this.activity = activity;
        this.keyword = keyword;
        useSimpleList = showAll;

        if (items == null || items.isEmpty()) {
            if (listener != null) {
                listener.onVisible(getSubPager(), false);
            }
            return;
        }
        int maxSize = BaseSearchConsts.INIT_SHOW_SIZE;
        if (!showAll) {
            if (items.size() > maxSize) {
                items = items.subList(0, maxSize);
                hasMore = true;
            } else {
                hasMore = false;
            }
        } else {
            hasMore = false;
        }
        if (adapter == null) {
            adapter = createAdapter(activity);
        }
        adapter.setItems(items);
        if (listener != null) {
            listener.onVisible(getSubPager(), true);
        }
    }

    public abstract SubPager getSubPager();

    /**
     * Prefer this to writing hasMore directly once the view exists, because it also adds or
     * removes the footer at once.
     */
    public void setHasMore(boolean has) {
        this.hasMore = has;
        refreshFooter();
    }

    @Override
    public int getLayoutId() {
        return SearchLayouts.fragment_group_conversation_search;
    }

    @Override
    public void onDestroy() {
        // Dropping the listener stops later result calls from reporting visibility to a host that
        // is going away.
        listener = null;
        super.onDestroy();
    }

    public void showLoadingFooter(boolean isShow) {
        if (loadingFooterView == null) {
            loadingFooterView = LayoutInflater.from(getActivity()).inflate(SearchLayouts.footer_loading_view, null);
        }

        if (listView != null) {
            // The loading row is added only when the list has no footers at all, so it never
            // appears beside the view-more footer and is never added twice.
            if (isShow && listView.getFooterViewsCount() == 0) {
                listView.addFooterView(loadingFooterView);
            } else if (!isShow) {
                listView.removeFooterView(loadingFooterView);
            }
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        // useSimpleList must be set before this runs; the layout holds both lists and the unused
        // one is hidden.
        if (useSimpleList) {
            listView = (ListView) rootView.findViewById(SearchViewIds.list_view);
            rootView.findViewById(SearchViewIds.extend_list_view).setVisibility(View.GONE);
        } else {
            listView = (ExtendedListView) rootView.findViewById(SearchViewIds.extend_list_view);
            ((ExtendedListView)listView).setEnabled(false);
            rootView.findViewById(SearchViewIds.list_view).setVisibility(View.GONE);
        }
        listView.setVisibility(View.VISIBLE);
        listView.setDividerHeight(0);
        // Hide the soft keyboard when the list is touched
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ActivityUtils.hideKeyboard(getActivity(), v);
                // Returning false leaves the touch to the list, so scrolling and clicks still
                // work.
                return false;
            }
        });
        listView.setOnScrollListener(new ListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (loadingMore) {
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        // getCount includes header and footer rows, so this fires when the last
                        // row, which is usually a footer, is in view.
                        if (listView.getLastVisiblePosition() == listView.getCount() - 1) {
                            onLoadMore();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        View headerView = LayoutInflater.from(getActivity()).inflate(SearchLayouts.header_search_title, null);
        TextView indexView = (TextView) headerView.findViewById(SearchViewIds.tv_search_title);
        indexView.setText(getTitleResId());
        listView.addHeaderView(headerView);

        footerView = LayoutInflater.from(getActivity()).inflate(SearchLayouts.footer_load_more, null);
        TextView footerTextView = (TextView) footerView.findViewById(SearchViewIds.tv_search_view_more);
        // The view-more format string is filled with the search hint, which defaults to the title.
        footerTextView.setText(String.format(getString(SearchResIds.search_text_view_more), getString(getSearchHintResId())));
        listView.addFooterView(footerView);

        footerView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onMoreClicked(v);
            }

        });
        // The footer was just added unconditionally; this removes it again when hasMore is false.
        refreshFooter();
        if (adapter == null) {
            adapter = createAdapter(activity);
        }
        listView.setAdapter(adapter);
    }

    public final void refreshFooter() {
        if (listView == null || footerView == null) {
            return;
        }
        // The footer-count check stops the view-more footer from being added a second time. It
        // also keeps it off while another footer, such as the loading row, is attached.
        if (hasMore && listView.getFooterViewsCount() == 0) {
            listView.addFooterView(footerView);
        } else if (!hasMore) {
            listView.removeFooterView(footerView);
        }
    }

    public abstract SearchListAdapter createAdapter(Activity activity);

    public abstract int getTitleResId();

    /**
     * Override when the view-more text should differ from the header title.
     */
    public int getSearchHintResId() {
        return getTitleResId();
    }

    /**
     * Uses the activity stored by showResults or onActivityCreated, so one of them must have run
     * first.
     */
    public CharSequence highlightText(String text, String query, int defaultColor) {
        return HighlightUtils.highlight(activity, text, query, defaultColor);
    }

    public abstract List<SearchItem> convertToItems(List<Map<String, String>> items);

    /**
     * Hook for a tap on the view-more footer; it does nothing unless overridden.
     */
    public void onMoreClicked(View v) {

    }

    /**
     * Hook for scroll-to-end loading; it is reached only while loadingMore is true.
     */
    public void onLoadMore() {

    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }
}
