/*
 * onActivityCreated reads the keyword, then appends a hidden hub-card slot and four hidden section
 * slots to ll_search_sections, in that order. Each section is wired to its presenter through a
 * SectionView and then searches the keyword. Slots appear only when results arrive. SectionView's
 * callbacks fill a section and call refresh, which shows the section's slot while the section
 * reports itself visible. The hub card's request shows its own slot on success. A section's "more"
 * calls switchTab, which opens GlobalSearchActivity for that single group.
 */
package com.alibaba.android.search.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.android.dingtalk.search.base.AbsSearchFragment;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.rimet.R;
import com.alibaba.android.search.SearchGroupType;
import com.alibaba.android.search.activity.GlobalSearchActivity;
import com.alibaba.android.search.miniApp.HubCardMiniAppContainer;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.model.HubCardModel;
import com.alibaba.android.search.model.MainPageWidgetDataModel;
import com.alibaba.android.search.model.idl.services.HubCardSearchIService;
import com.alibaba.android.search.presenter.BaseSearchContract;
import com.alibaba.android.search.presenter.FunctionSearchContract;
import com.alibaba.android.search.presenter.FunctionSearchPresenter;
import com.alibaba.android.search.presenter.HubCardSearchContract;
import com.alibaba.android.search.presenter.LightAppSearchContract;
import com.alibaba.android.search.presenter.LightAppSearchPresenter;
import com.alibaba.android.search.presenter.MyGroupPresenterFactory;
import com.alibaba.android.search.presenter.MyGroupSearchContract;
import com.alibaba.android.search.presenter.PublicGroupSearchContract;
import com.alibaba.android.search.presenter.PublicGroupSearchPresenter;
import com.alibaba.android.search.presenter.TabContract;
import com.selrovel.idl.client.RequestHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ActivityUtils;
import unnamed.AppContextHolder;
import unnamed.ServiceLocator;
import unnamed.StringUtils;

/**
 * The "All" result page of the global search: the keyword's hub card (the page is its presenter),
 * then the summary sections of the keyword (my groups, public groups, functions, mini apps), each with a title, its first rows and a "more" entry that opens
 * that group's own search page (the page is the sections' tab presenter). A section without a
 * result hides. The keyword is the "keyword" argument.
 */
public class AllSearchFragment extends AbsSearchFragment implements TabContract.Presenter, HubCardSearchContract.Presenter {
    /**
     * sections and slots are parallel lists. addSection appends to both in one step, and refresh
     * looks up a section's slot by that shared index.
     */
    public final List<BaseSearchFragment> sections = new ArrayList<>();
    private final List<View> slots = new ArrayList<>();
    public String keyword;
    public HubCardFragment hubCard;
    private View hubCardSlot;

    /** The host of the All page, told of what the page shows. */
    public interface ViewCallback {
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_fragment_all;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The same keyword goes to the hub-card request and to every section's search.
        keyword = fragmentArguments.getString("keyword");
        DingtalkBaseActivity activity = (DingtalkBaseActivity) getActivity();
        // Adding the hub card first puts its slot above the sections in the layout.
        addHubCard();
        GroupSearchFragment groups = addSection(new GroupSearchFragment());
        // The presenters are not kept in fields. Each one reaches its section only through the
        // SectionView passed in.
        MyGroupPresenterFactory.create(activity, new SectionView(groups));
        new PublicGroupSearchPresenter(activity, new SectionView(addSection(new PublicGroupSearchFragment())));
        new FunctionSearchPresenter(activity, new SectionView(addSection(new FunctionSearchFragment())));
        new LightAppSearchPresenter(activity, new SectionView(addSection(new LightAppSearchFragment())));
        // The tab presenter is set before the search starts, so a section's "more" can reach
        // switchTab. Searches start only after all four sections are added.
        for (BaseSearchFragment section : sections) {
            section.setTabPresenter(this);
            section.setSearchKeyword(keyword, null, false);
        }
    }

    /**
     * The keyword's hub card from the server's search, above the sections; a card that the user
     * chose never to see again ("removed_card_" + app id + page in pref_search_hub_card) stays away.
     */
    private void addHubCard() {
        // The generated id lets the fragment transaction target this slot. It starts GONE, so an
        // empty card takes no space.
        FrameLayout slot = new FrameLayout(getContext());
        slot.setId(View.generateViewId());
        slot.setVisibility(View.GONE);
        ((LinearLayout) rootView.findViewById(R.id.ll_search_sections)).addView(slot);
        hubCardSlot = slot;
        hubCard = new HubCardFragment();
        hubCard.setPresenter(this);
        // A card restored under the "hub_card" tag is removed before the fresh one is added, so
        // recreation leaves one card.
        if (getChildFragmentManager().findFragmentByTag("hub_card") != null) {
            getChildFragmentManager().beginTransaction().remove(getChildFragmentManager().findFragmentByTag("hub_card")).commitNow();
        }
        getChildFragmentManager().beginTransaction().add(slot.getId(), hubCard, "hub_card").commitNow();
        ServiceLocator.get(HubCardSearchIService.class).searchHubCard(keyword, new RequestHandler<MainPageWidgetDataModel>() {
            @Override
            public void onSuccess(MainPageWidgetDataModel data) {
                // Nothing is shown for null data or a detached page. Nothing is shown either when
                // the card was dismissed for good: the card's mini app id and page are set from
                // data.appId and data.pageId below, so the key that removeCard writes is the one
                // checked here.
                if (data == null || !isAdded() || hubCardPrefs().getBoolean(StringUtils.concat("removed_card_", data.appId, data.pageId), false)) {
                    return;
                }
                HubCardModel card = new HubCardModel();
                card.setAppName(data.appName);
                card.setMiniAppId(data.appId);
                card.setAppIcon(data.appIcon);
                card.setMiniAppVersion(data.appVersion);
                // The full page and the page both take pageId.
                card.setFullPage(data.pageId);
                card.setPage(data.pageId);
                card.setProducer(data.producer);
                card.setProducerUrl(data.producerUrl);
                card.setHubCardMiniAppContainer(new HubCardMiniAppContainer(getActivity(), card));
                hubCard.updateData(Collections.<BaseModel>singletonList(card));
                // The slot opens only if the card reports itself visible after taking the data.
                hubCardSlot.setVisibility(hubCard.getVisibility() ? View.VISIBLE : View.GONE);
            }

            // A failed request leaves the slot hidden.
            @Override
            public void onException(String code, String reason) {
            }
        });
    }

    /**
     * Uses the app-wide context, which stays available when getActivity() would return null.
     * MainPageWidgetActivity reads the same file.
     */
    private SharedPreferences hubCardPrefs() {
        return AppContextHolder.getInstance().getContext().getSharedPreferences("pref_search_hub_card", Context.MODE_PRIVATE);
    }

    /** The card's close menu: it leaves the page, and for good when the user never wants it again. */
    @Override
    public void removeCard(HubCardModel card, boolean never) {
        // The card is cleared and hidden in both cases. Only the never case is remembered.
        hubCard.updateData(null);
        hubCardSlot.setVisibility(View.GONE);
        if (never && card != null) {
            // apply writes in the background; later reads in this process already see the value.
            hubCardPrefs().edit().putBoolean(StringUtils.concat("removed_card_", card.getMiniAppId(), card.getPage()), true).apply();
        }
    }

    private <T extends BaseSearchFragment> T addSection(T section) {
        FrameLayout slot = new FrameLayout(getContext());
        slot.setId(View.generateViewId());
        slot.setVisibility(View.GONE);
        ((LinearLayout) rootView.findViewById(R.id.ll_search_sections)).addView(slot);
        // Each section gets its own copy of the page's arguments, including "keyword".
        Bundle args = new Bundle(fragmentArguments);
        section.setArguments(args);
        // Tags follow the fixed order of calls in onActivityCreated ("section_0" to "section_3").
        // The same section type therefore finds and removes its restored fragment before a new one
        // is added.
        String tag = "section_" + sections.size();
        if (getChildFragmentManager().findFragmentByTag(tag) != null) {
            getChildFragmentManager().beginTransaction().remove(getChildFragmentManager().findFragmentByTag(tag)).commitNow();
        }
        getChildFragmentManager().beginTransaction().add(slot.getId(), section, tag).commitNow();
        sections.add(section);
        slots.add(slot);
        return section;
    }

    /** Shows the section's slot while the section has something to show. */
    private void refresh(BaseSearchFragment section) {
        // A section not in the list gives -1 and changes nothing.
        int index = sections.indexOf(section);
        if (index >= 0) {
            slots.get(index).setVisibility(section.getVisibility() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public SearchGroupType getCurrentSelectedTab() {
        return SearchGroupType.ALL;
    }

    /** "More" of a section: that group's search page for the same keyword. */
    @Override
    public void switchTab(SearchGroupType groupType) {
        // For example, FUNCTION sends code 3, for which GlobalSearchActivity builds
        // FunctionDetailSearchFragment. MY_GROUP's code 4 gets GroupDetailSearchFragment there.
        startActivity(new Intent(getContext(), GlobalSearchActivity.class)
                .putExtra("intent_key_search_group_type", groupType.getValue())
                .putExtra("keyword", keyword));
    }

    /** A section's presenter view: the presenter's results fill the section. */
    private class SectionView implements MyGroupSearchContract.View, PublicGroupSearchContract.View,
            FunctionSearchContract.View, LightAppSearchContract.View {
        private final BaseSearchFragment section;

        SectionView(BaseSearchFragment section) {
            this.section = section;
        }

        /**
         * All four setPresenter overloads route here, whichever contract the presenter belongs to.
         */
        private void take(BaseSearchContract.Presenter presenter) {
            section.setPresenter(presenter);
        }

        @Override
        public void setPresenter(MyGroupSearchContract.Presenter presenter) {
            take(presenter);
        }

        @Override
        public void setPresenter(PublicGroupSearchContract.Presenter presenter) {
            take(presenter);
        }

        @Override
        public void setPresenter(FunctionSearchContract.Presenter presenter) {
            take(presenter);
        }

        @Override
        public void setPresenter(LightAppSearchContract.Presenter presenter) {
            take(presenter);
        }

        @Override
        public void showLoading() {
            section.setLoadingVisibility(View.VISIBLE);
        }

        @Override
        public void dismissLoading() {
            // The end of loading may change whether the section has anything to show, so the slot
            // is rechecked.
            section.setLoadingVisibility(View.GONE);
            refresh(section);
        }

        @Override
        public void update(List<BaseModel> dataList) {
            section.showDataList(dataList);
            refresh(section);
        }

        @Override
        public void updateAllFragment(SearchGroupType groupType, List<BaseModel> dataList) {
            // Fills every section of the given group type, not only this view's own section, and
            // rechecks each slot.
            for (BaseSearchFragment other : sections) {
                if (other.getGroupType() == groupType) {
                    other.showDataList(dataList);
                    refresh(other);
                }
            }
        }

        @Override
        public void markRecommendSearched() {
            // Only the group section records that its recommended search ran.
            if (section instanceof GroupSearchFragment) {
                ((GroupSearchFragment) section).setRecommendSearched(true);
            }
        }

        /**
         * Errors change nothing, so the section's slot keeps its state.
         */
        @Override
        public void showError(String code, String reason) {
        }

        @Override
        public boolean isActive() {
            // Lets a presenter check that the host activity is still alive before it calls back.
            return ActivityUtils.isActivityAlive(getActivity());
        }
    }
}
