/*
 * Builds the track tab's cards and reloads them on demand. After the base class creates the view,
 * three cards (chats, groups, links) are each added in a new slot of the cards container, and each
 * gets its own TrackPresenter. The cards list holds them in the order they were added. A tick
 * update or either refresh call walks that list and asks every card's presenter to load again.
 */
package com.alibaba.android.track.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alibaba.android.rimet.R;
import com.alibaba.android.track.presenter.TrackPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The track tab's home: the recent chats, the recent groups and the recent links as track cards
 * (arguments: extra_is_summary_scene, handed to each card). A refresh broadcast reloads them.
 */
public class TrackHomeFragment extends BaseTrackHomeFragment {
    /**
     * Filled in adding order by addCard; reload walks it, so a card must be in it to be refreshed.
     */
    public final List<TrackFragment> cards = new ArrayList<>();
    /**
     * Stays -1 until the first updateTick; the value is only stored and is not passed to the
     * cards.
     */
    public long tick = -1;

    @Override
    public int getLayoutId() {
        return R.layout.track_fragment_home;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before addCard, which looks up the cards container and returns the base class's
        // rootView.
        super.onCreateView(inflater, container, savedInstanceState);
        // On restore, the child fragment manager brings back the earlier cards, whose slots
        // belonged to the previous view; removing them with commitNow before the three new adds
        // keeps only one set of cards.
        if (savedInstanceState != null) {
            for (Object restored : getChildFragmentManager().getFragments()) {
                if (restored instanceof TrackFragment) {
                    getChildFragmentManager().beginTransaction().remove((TrackFragment) restored).commitNow();
                }
            }
        }
        addCard(new ConversationTrackFragment(), R.string.track_recent_chats, TrackPresenter.KIND_CONVERSATIONS);
        addCard(new GridTrackFragment(), R.string.track_recent_groups, TrackPresenter.KIND_GROUPS);
        addCard(new LinkTrackFragment(), R.string.track_recent_links, TrackPresenter.KIND_LINKS);
        return rootView;
    }

    /**
     * The slot gets a freshly generated id and joins the container before the add transaction, so
     * each card has a container of its own; commit is asynchronous, but the presenter is already
     * set, so reload can reach it at once.
     */
    private void addCard(TrackFragment card, int title, int kind) {
        FrameLayout slot = new FrameLayout(getContext());
        slot.setId(View.generateViewId());
        ((LinearLayout) findViewById(R.id.ll_track_cards)).addView(slot);
        // Every card receives the same fragmentArguments bundle.
        card.setArguments(fragmentArguments);
        card.setTitle(getString(title));
        card.setPresenter(new TrackPresenter(card, kind));
        getChildFragmentManager().beginTransaction().add(slot.getId(), card).commit();
        cards.add(card);
    }

    /**
     * Each loadData returns at once; cards update when their own IM callbacks arrive.
     */
    private void reload() {
        for (TrackFragment card : cards) {
            card.presenter.loadData();
        }
    }

    /**
     * Saves the tick first, then reloads every card.
     */
    @Override
    public void updateTick(long tick) {
        this.tick = tick;
        reload();
    }

    @Override
    public void refreshStackData() {
        reload();
    }

    @Override
    public void refreshSummaryData() {
        reload();
    }
}
