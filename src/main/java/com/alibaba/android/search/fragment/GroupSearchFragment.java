/*
 * Shows the group-chat result group of the search screen and manages an optional "search more"
 * row, which opens a public-group search page. The row is recomputed on each change to loading
 * visibility, from the presenter's data list or from cachedList when there is no presenter. The
 * keyword passed with it is non-null only when shouldShowSearchMore allows it. onCreate registers
 * a local broadcast receiver for group-join events, and onDestroy unregisters it before the base
 * teardown. The header gets its text and avatar in bindGroupHeader and is refreshed after each
 * view creation and each list redraw.
 */
package com.alibaba.android.search.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.search.SearchGroupType;
import com.alibaba.android.search.SearchParams;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.model.SearchClickLogModel;
import com.alibaba.android.search.utils.log.SearchLogConsts;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.doraemon.navigator.Navigator;
import com.alibaba.wukong.im.Conversation;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.DrawableRes;
import unnamed.ParamUtils;
import unnamed.SearchResIds;
import unnamed.SearchStrings;
import unnamed.SearchViewIds;
import unnamed.Tracker;

/**
 * 群聊搜索的 Fragment
 */
public class GroupSearchFragment extends BaseSearchFragment {
    /**
     * Patch hook: whenever AndroidInstantRuntime.support reports a replacement for a method id,
     * ipc$dispatch takes the call and the body written below it is skipped.
     */
    private static transient IpChange $ipChange;
    /**
     * Once set to true through setRecommendSearched, shouldShowSearchMore returns false, so the
     * "more" row no longer receives the keyword.
     */
    public boolean recommendSearched = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IpChange patch = $ipChange;
        if (AndroidInstantRuntime.support(patch, "-2093653652")) {
            patch.ipc$dispatch("-2093653652", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        // A receiver is made for each fragment instance and kept in a field, so onDestroy can
        // unregister exactly this object.
        groupJoinReceiver = new BroadcastReceiver() {
            private static transient IpChange $ipChange;

            @Override
            public void onReceive(Context context, Intent data) {
                IpChange patch = $ipChange;
                if (AndroidInstantRuntime.support(patch, "622366165")) {
                    patch.ipc$dispatch("622366165", new Object[]{this, context, data});
                    return;
                }
                // An intent is accepted only if it has the join action, a non-empty "keyword"
                // extra equal to this fragment's current keyword, and a "conversation" extra; any
                // other intent returns early.
                if (data == null) {
                    return;
                }
                String action = data.getAction();
                if (!"com.alibaba.android.rimet.search.groupid.join".equals(action)) {
                    return;
                }
                String text = data.getStringExtra("keyword");
                if (TextUtils.isEmpty(text) || !text.equals(keyword)) {
                    return;
                }
                if (!data.hasExtra("conversation")) {
                    return;
                }
                Conversation conversation = (Conversation) data.getSerializableExtra("conversation");
            }
        };
        // Registering with LocalBroadcastManager limits delivery to broadcasts sent through that
        // same manager inside the app process.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.alibaba.android.rimet.search.groupid.join");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(groupJoinReceiver, intentFilter);
    }

    /**
     * After the base binding, fills in the header text from the network-group resource and chooses
     * one of two public-group icons depending on SearchParams.isSquareAvatarEnabled().
     */
    @Override
    public void bindGroupHeader(View headerView) {
        IpChange patch = $ipChange;
        if (AndroidInstantRuntime.support(patch, "-392251653")) {
            patch.ipc$dispatch("-392251653", new Object[]{this, headerView});
            return;
        }
        super.bindGroupHeader(headerView);
        TextView text = (TextView) headerView.findViewById(SearchViewIds.tv_name);
        bindHeaderText(headerView, text, SearchResIds.dt_global_search_network_group);

        if (SearchParams.isSquareAvatarEnabled()) {
            ImageView avatar = (ImageView) headerView.findViewById(SearchViewIds.tv_avatar);
            avatar.setImageResource(DrawableRes.icon_search_public_group);
        }else{
            ImageView avatar = (ImageView) headerView.findViewById(SearchViewIds.tv_avatar);
            avatar.setImageResource(DrawableRes.icon_search_public_group_round);
        }
    }

    /**
     * Opens the "search more" page through the NAVIGATOR artifact; the rewriter adds the search
     * entry, the PUBLIC_GROUP type and the keyword to the outgoing intent, even though this
     * fragment's own group type is MY_GROUP.
     */
    @Override
    public void openSearchMore(View anchor) {
        IpChange patch = $ipChange;
        if (AndroidInstantRuntime.support(patch, "1809275386")) {
            patch.ipc$dispatch("1809275386", new Object[]{this, anchor});
            return;
        }
        Navigator navigator = (Navigator) Doraemon.getArtifact("NAVIGATOR");
        navigator.from(getContext())
                .to("https://qr.example/search/search_more.html", new IntentRewriter() {
            private static transient IpChange $ipChange;

            @Override
            public Intent onIntentRewrite(Intent intent) {
                IpChange patch = $ipChange;
                if (AndroidInstantRuntime.support(patch, "-1029006062")) {
                    return (Intent) patch.ipc$dispatch("-1029006062", new Object[]{this, intent});
                }
                intent.putExtra("intent_key_search_entry", searchEntry);
                intent.putExtra("intent_key_search_group_type", SearchGroupType.PUBLIC_GROUP.getValue());
                intent.putExtra("keyword", keyword);
                return intent;
            }
        });

        // Only when search-more logging is on, a click event is tracked with the tab, uuid, e and
        // t params built from searchTab and the presenter, plus type set to group.
        if (SearchParams.isSearchMoreLogEnabled()) {
            Tracker.getInstance().click("search_more_click", ParamUtils.putParam(
                    ParamUtils.buildParams(this.searchTab, this.presenter, new String[]{"tab", "uuid", "e", "t"}),
                    "type", "group"));
        }
    }

    @Override
    public int getLayoutResId() {
        IpChange patch = $ipChange;
        if (AndroidInstantRuntime.support(patch, "1897375342")) {
            return (Integer) patch.ipc$dispatch("1897375342", new Object[]{this});
        }
        return SearchResIds.search_group_group;
    }

    @Override
    public SearchGroupType getGroupType() {
        IpChange patch = $ipChange;
        if (AndroidInstantRuntime.support(patch, "216481170")) {
            return (SearchGroupType) patch.ipc$dispatch("216481170", new Object[]{this});
        }
        return SearchGroupType.MY_GROUP;
    }

    @Override
    public boolean isFilterEnabled() {
        IpChange patch = $ipChange;
        if (AndroidInstantRuntime.support(patch, "1522015119")) {
            return (Boolean) patch.ipc$dispatch("1522015119", new Object[]{this});
        }
        return false;
    }

    /**
     * Tags a click on "more" with the my-group position code, so the click log can tell this group
     * apart from the others.
     */
    @Override
    public void applyMoreClickLog(@NonNull SearchClickLogModel filler) {
        IpChange patch = $ipChange;
        if (AndroidInstantRuntime.support(patch, "1540395404")) {
            patch.ipc$dispatch("1540395404", new Object[]{this, filler});
            return;
        }
        filler.setPositionCode(SearchLogConsts.SearchPositionCode.HP_MY_GROUP_MORE.getValue());
    }

    /**
     * The header is refreshed after the base class has drawn the list.
     */
    @Override
    public void showDataList(List<BaseModel> list) {
        IpChange patch = $ipChange;
        if (AndroidInstantRuntime.support(patch, "-1842018312")) {
            patch.ipc$dispatch("-1842018312", new Object[]{this, list});
            return;
        }
        super.showDataList(list);
        refreshHeader();
    }

    public void setRecommendSearched(boolean recommendSearched) {
        IpChange patch = $ipChange;
        if (AndroidInstantRuntime.support(patch, "173803074")) {
            patch.ipc$dispatch("173803074", new Object[]{this, recommendSearched});
            return;
        }
        this.recommendSearched = recommendSearched;
    }

    /**
     * While loading, the "more" row is hidden; on any other visibility, the row is shown only if
     * CollectionUtils.hasMore accepts the presenter's data list, or cachedList when the presenter
     * is null. For example, dismissLoading passes GONE and so triggers that check.
     */
    @Override
    public void setLoadingVisibility(int visibility) {
        IpChange patch = $ipChange;
        if (AndroidInstantRuntime.support(patch, "2478501")) {
            patch.ipc$dispatch("2478501", new Object[]{this, visibility});
            return;
        }
        super.setLoadingVisibility(visibility);
        if(visibility != View.VISIBLE){
            boolean showSearchMore = presenter != null ? CollectionUtils.hasMore(presenter.getDataList()) : CollectionUtils.hasMore(cachedList);
            showSearchMore(showSearchMore);
        }else{
            showSearchMore(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        IpChange patch = $ipChange;
        if (AndroidInstantRuntime.support(patch, "925586072")) {
            return (View) patch.ipc$dispatch("925586072", new Object[]{this, inflater, container, savedInstanceState});
        }
        // The header is refreshed after the base view has been created, then the view is returned
        // unchanged.
        View result = super.onCreateView(inflater, container, savedInstanceState);
        refreshHeader();
        return result;
    }

    /**
     * Set in onCreate and cleared in onDestroy, where it is unregistered.
     */
    public BroadcastReceiver groupJoinReceiver;

    @Override
    public void onDestroy() {
        IpChange patch = $ipChange;
        if (AndroidInstantRuntime.support(patch, "-1008788052")) {
            patch.ipc$dispatch("-1008788052", new Object[]{this});
            return;
        }
        // The receiver is unregistered before super.onDestroy and the field is set to null, so a
        // second onDestroy call skips the unregister.
        if (null != groupJoinReceiver) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(groupJoinReceiver);
            groupJoinReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * True only when chooseMode is 2, no recommend search has been marked, the keyword is
     * non-empty and the group search-more switch is on; for example, chooseMode 1 or an empty
     * keyword gives false whatever the switch says.
     */
    @Override
    public boolean shouldShowSearchMore() {
        IpChange patch = $ipChange;
        if (AndroidInstantRuntime.support(patch, "-819830744")) {
            return (Boolean) patch.ipc$dispatch("-819830744", new Object[]{this});
        }
        return chooseMode == 2 && !recommendSearched && !TextUtils.isEmpty(keyword)
                && SearchParams.isGroupSearchMoreEnabled();
    }

    /**
     * enable alone decides whether the row shows; the keyword goes to updateMoreView only when
     * shouldShowSearchMore is true, otherwise null is passed, and the second argument is always an
     * empty string.
     */
    public void showSearchMore(boolean enable){
        IpChange patch = $ipChange;
        if (AndroidInstantRuntime.support(patch, "129096855")) {
            patch.ipc$dispatch("129096855", new Object[]{this, enable});
            return;
        }
        String keywordLog = shouldShowSearchMore() ? keyword : null;
        updateMoreView(keywordLog, "", enable);
    }

    /**
     * Section mode is off here, and the detail subclass turns it on; this method and getTitleResId
     * have no patch hook.
     */
    @Override
    public boolean isSectionMode() {
        return false;
    }

    @Override
    public int getTitleResId() {
        return SearchStrings.dt_search_title_group;
    }
}
