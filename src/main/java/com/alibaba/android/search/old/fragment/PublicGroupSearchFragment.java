package com.alibaba.android.search.old.fragment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.android.search.consts.SubPager;
import com.alibaba.android.search.model.idl.objects.ConversationSearchObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ResourceUtils;
import unnamed.SearchColors;
import unnamed.SearchItem;
import unnamed.SearchListAdapter;
import unnamed.SearchResIds;

/**
 * The older public-group section: the public groups found for the keyword, each once, with the
 * keyword marked in the title.
 */
public class PublicGroupSearchFragment extends OldBaseSearchFragment {
    /** Where the next page of the server's search starts. */
    public int offset;

    /** How many groups this round of pages added. */
    public int resultCount;

    public final List<SearchItem> resultList = new ArrayList<>();

    /** The groups found, by conversation id. */
    public final Map<String, ConversationSearchObject> resultCache = new LinkedHashMap<>();

    public final Handler handler = new Handler(Looper.getMainLooper());

    public SearchListAdapter searchAdapter;

    /** Asks the server for the next page; the detail page does. */
    public void search() {
    }

    public boolean isDetailPage() {
        return false;
    }

    public void onKeywordChanged(String keywords) {
        setKeyword(keywords);
    }

    /** 0 while loading (the loading footer shows), anything else when done. */
    public void setLoadingState(int state) {
        showLoadingFooter(state == 0);
    }

    /** Adds the groups not found before, the keyword marked in their titles. */
    public void appendConversations(List<ConversationSearchObject> conversations, String query, boolean append) {
        if (!append) {
            resultList.clear();
            resultCache.clear();
        }
        if (conversations == null) {
            return;
        }
        for (ConversationSearchObject conversation : conversations) {
            if (conversation == null || TextUtils.isEmpty(conversation.cid) || resultCache.containsKey(conversation.cid)) {
                continue;
            }
            resultCache.put(conversation.cid, conversation);
            SearchItem item = new SearchItem();
            item.title = highlightText(conversation.title, query, ResourceUtils.getColor(SearchColors.ui_common_blue1_color));
            resultList.add(item);
            resultCount++;
        }
    }

    /** Shows the groups found, and ends the loading. */
    public void updateView() {
        setLoadingState(1);
        if (adapter != null) {
            adapter.setItems(resultList);
        }
    }

    public void showEmptyView() {
        setLoadingState(1);
        if (adapter != null) {
            adapter.setItems(null);
        }
    }

    @Override
    public SubPager getSubPager() {
        return SubPager.PUBLIC_GROUP;
    }

    @Override
    public SearchListAdapter createAdapter(Activity activity) {
        searchAdapter = new SearchListAdapter(activity);
        return searchAdapter;
    }

    @Override
    public int getTitleResId() {
        return SearchResIds.dt_public_group_conversation;
    }

    @Override
    public List<SearchItem> convertToItems(List<Map<String, String>> items) {
        List<SearchItem> converted = new ArrayList<>();
        for (Map<String, String> raw : items) {
            SearchItem item = new SearchItem();
            item.title = highlightText(raw.get("title"), keyword, ResourceUtils.getColor(SearchColors.ui_common_blue1_color));
            converted.add(item);
        }
        return converted;
    }
}
