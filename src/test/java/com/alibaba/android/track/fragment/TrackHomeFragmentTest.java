/*
 * Robolectric tests for the track home. Each test signs in as uid 10, creates conversations
 * through the IM engine with one sent text message each, and opens the home through the launcher
 * or directly. The three cards (chats, groups, links) are read by binding their adapters into
 * fresh view holders, with no layout needed. The tests cover card contents and order, a
 * broadcast-driven reload, the row layout of the chats card, a tap on the groups card that starts
 * a page, and recreation of the activity.
 */
package com.alibaba.android.track.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.track.activity.TrackHomeActivity;
import com.alibaba.android.track.adapter.TrackAdapter;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.MessageBuilder;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The track tab's home from the launcher (job 28): recent chats, groups and links as track cards, hidden while empty. */
@RunWith(RobolectricTestRunner.class)
public class TrackHomeFragmentTest {
    /**
     * Sets the same uid, 10, on both the saved profile and the auth open id, and empties the
     * server, so each test starts with no conversations.
     */
    @Before
    public void signIn() {
        LocalServer.getInstance().reset();
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 10;
        UserContext.getInstance().saveProfileExtension(me);
        AuthService.getInstance().setOpenId(10);
    }

    /**
     * Saving null clears the signed-in profile, and the server reset drops this test's
     * conversations and messages.
     */
    @After
    public void signOut() {
        UserContext.getInstance().saveProfileExtension(null);
        LocalServer.getInstance().reset();
    }

    /**
     * createConversation reports through a callback, so the result is caught in a one-element
     * array, which the anonymous class can write to although it captures only final locals. The
     * looper is idled so onSuccess has run before created[0] is read. On failure created[0] stays
     * null and sendTo receives null. The second idle lets the message land before the home loads.
     */
    private static void chat(String title, int type, String text) {
        final Conversation[] created = new Conversation[1];
        IMEngine.getIMService(ConversationService.class).createConversation(new Callback<Conversation>() {
            @Override
            public void onSuccess(Conversation result) {
                created[0] = result;
            }

            @Override
            public void onException(String code, String reason) {
            }

            @Override
            public void onProgress(Conversation data, int progress) {
            }
        }, title, null, null, type, 11L);
        ShadowLooper.idleMainLooper();
        IMEngine.getIMService(MessageBuilder.class).buildTextMessage(text).sendTo(created[0], null);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Binds each position into a newly created holder with a null parent instead of reading
     * laid-out rows, so titles come straight from the adapter in adapter order.
     */
    private static List<String> titles(TrackFragment card) {
        List<String> titles = new ArrayList<>();
        TrackAdapter adapter = card.adapter;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            com.alibaba.android.track.viewholder.BaseTrackViewHolder holder = adapter.createViewHolder(null, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            titles.add(holder.titleView.getText().toString());
        }
        return titles;
    }

    /**
     * The single chat created second is listed before the group, so recent chats run newest first.
     * The groups card holds only the group, and the links card shows the link pulled out of the
     * message text rather than the whole text.
     */
    @Test
    public void theCardsShowTheRecentChatsGroupsAndLinks() {
        chat("Design team", Conversation.TYPE_GROUP, "the spec is at https://docs.example/spec today");
        chat("Li Lei", Conversation.TYPE_SINGLE, "see you");
        TrackHomeFragment home = ((TrackHomeActivity) LauncherTest.open("User: track")).fragment;
        ShadowLooper.idleMainLooper();

        assertEquals(3, home.cards.size());
        assertEquals("Recent chats", home.cards.get(0).titleView.getText().toString());
        assertEquals(List.of("Li Lei", "Design team"), titles(home.cards.get(0)));
        assertEquals(List.of("Design team"), titles(home.cards.get(1)));
        assertEquals(List.of("https://docs.example/spec"), titles(home.cards.get(2)));
    }

    /**
     * With no chats, the first card's root is GONE. After a group is created, the refresh
     * broadcast, delivered asynchronously and so needing an idle, shows that card and fills the
     * groups card. The links card stays GONE because the message carries no link.
     */
    @Test
    public void aRefreshBroadcastReloadsTheCardsAndNoChatsHideThem() {
        TrackHomeFragment home = ((TrackHomeActivity) LauncherTest.open("User: track")).fragment;
        ShadowLooper.idleMainLooper();
        assertEquals(android.view.View.GONE, home.cards.get(0).rootView.getVisibility());

        chat("Finance", Conversation.TYPE_GROUP, "budget");
        LocalBroadcastManager.getInstance(home.getActivity()).sendBroadcast(new Intent("action_refresh_stack_data"));
        ShadowLooper.idleMainLooper();
        assertEquals(android.view.View.VISIBLE, home.cards.get(0).rootView.getVisibility());
        assertEquals(List.of("Finance"), titles(home.cards.get(1)));
        assertEquals(android.view.View.GONE, home.cards.get(2).rootView.getVisibility());
    }

    /**
     * Five groups should be spread over one or more row layouts, and the per-row child counts must
     * add up to 5, so no chat is left out. A DOWN then UP at (5, 5) ten milliseconds apart is a
     * tap on the groups card's list, which should start an activity whose data is the track page
     * address.
     */
    @Test
    public void theChatsCardLaysEveryChatOutInRowsAndATapOnTheGroupsCardOpensTheTrackPage() {
        for (int i = 0; i < 5; i++) {
            chat("Group " + i, Conversation.TYPE_GROUP, "hello");
        }
        TrackHomeActivity page = (TrackHomeActivity) LauncherTest.open("User: track");
        ShadowLooper.idleMainLooper();
        ConversationTrackFragment chats = (ConversationTrackFragment) page.fragment.cards.get(0);
        int shown = 0;
        for (int row = 0; row < chats.feedContainer.getChildCount(); row++) {
            shown += ((LinearLayout) chats.feedContainer.getChildAt(row)).getChildCount();
        }
        assertTrue(chats.feedContainer.getChildCount() > 0);
        assertEquals(5, shown);

        RecyclerView list = page.fragment.cards.get(1).recyclerView;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper();
        assertEquals("https://h5.example/track/index.html", shadowOf(page).getNextStartedActivity().getDataString());
    }

    /**
     * Built directly with the summary-scene extra set to false, then recreated. The fragment and
     * cards are read from the new activity instance, which must hold exactly one fragment and all
     * three cards again.
     */
    @Test
    public void aRecreatedPageShowsTheCardsAgain() {
        chat("Design team", Conversation.TYPE_GROUP, "hello");
        ActivityController<TrackHomeActivity> page = Robolectric.buildActivity(TrackHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrackHomeActivity.class).putExtra("extra_is_summary_scene", false)).setup();
        page.recreate();
        ShadowLooper.idleMainLooper();
        TrackHomeFragment home = page.get().fragment;
        assertEquals(1, page.get().getSupportFragmentManager().getFragments().size());
        assertEquals(3, home.cards.size());
        assertEquals(List.of("Design team"), titles(home.cards.get(1)));
    }
}
