/*
 * Checks the share flow of ClipMoreFragment. Clicking tv_share starts the forward picker with the
 * fragment's seed. The picker's answer comes back as a local broadcast carrying a seed and a list
 * of picked chats. For a matching seed, the fragment writes the clip's card for each chat into the
 * local server's clip_cards table and clears its receiver field. The tests read that table
 * directly to see which chats got a card.
 */
package com.alibaba.android.dingtalk.live.video.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.live.video.ClipVideoActivity;
import com.alibaba.android.rimet.LauncherTest;
import com.selrovel.idl.server.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.LiveResIds;

/** The clip page's share: the forward picker opens, and the chats picked get the clip's card. */
@RunWith(RobolectricTestRunner.class)
public class ClipMoreFragmentTest {

    /**
     * Builds the picker's reply: the forward action, the seed under intent_key_menu_seed, and the
     * chats as a Parcelable list. With no chats the list is empty rather than absent.
     */
    private static Intent picked(long seed, Bundle... chats) {
        ArrayList<Parcelable> list = new ArrayList<>();
        for (Bundle chat : chats) {
            list.add(chat);
        }
        return new Intent("intent_action_forward_pick_data")
                .putExtra("intent_key_menu_seed", seed)
                .putParcelableArrayListExtra("intent_key_forward_pick_data", list);
    }

    /**
     * A chat is a one-entry Bundle: a Long goes in with putLong, anything else is cast to String,
     * so any other type fails the cast.
     */
    private static Bundle chat(String key, Object value) {
        Bundle chat = new Bundle();
        if (value instanceof Long) {
            chat.putLong(key, (Long) value);
        } else {
            chat.putString(key, (String) value);
        }
        return chat;
    }

    @SuppressWarnings("unchecked")
    private static List<String> cards(String chat) {
        // Keyed by chat, and null for a chat that never got a card. A user chat is stored as
        // "uid:" plus its id, so uid 42 is read back as "uid:42".
        return (List<String>) LocalServer.getInstance().table("clip_cards").get(chat);
    }

    @Test
    public void shareSendsTheClipCardToThePickedChatsOnly() {
        ClipVideoActivity page = (ClipVideoActivity) LauncherTest.open("Live: clip playback");
        ClipMoreFragment more = (ClipMoreFragment) page.getSupportFragmentManager()
                .findFragmentById(LiveResIds.clip_more_container);
        page.findViewById(LiveResIds.tv_share).performClick();
        Intent picker = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(more.seed, picker.getLongExtra("intent_key_menu_seed", 0L));

        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(page);
        // another page's answer (another seed) is not this share's
        broadcasts.sendBroadcastSync(picked(more.seed + 1, chat("cid", "group-x")));
        // The matching seed, with one conversation and one user. Both get "clip-1", while group-x
        // from the other seed gets nothing.
        broadcasts.sendBroadcastSync(picked(more.seed, chat("cid", "group-1"), chat("uid", 42L)));
        ShadowLooper.idleMainLooper();
        assertNull(cards("group-x"));
        assertEquals("clip-1", cards("group-1").get(0));
        assertEquals("clip-1", cards("uid:42").get(0));
        // Once an answer is handled, the receiver field is cleared.
        assertNull(more.receiver);
    }

    @Test
    public void anEmptyPickSendsNothingAndStopsListening() {
        ClipVideoActivity page = (ClipVideoActivity) LauncherTest.open("Live: clip playback");
        ClipMoreFragment more = (ClipMoreFragment) page.getSupportFragmentManager()
                .findFragmentById(LiveResIds.clip_more_container);
        // The table belongs to a singleton server, so the test compares against the count before
        // the share rather than against zero.
        int chatsBefore = LocalServer.getInstance().table("clip_cards").size();
        page.findViewById(LiveResIds.tv_share).performClick();
        // A matching seed with an empty list: no card is written, yet the receiver is still
        // cleared.
        LocalBroadcastManager.getInstance(page).sendBroadcastSync(picked(more.seed));
        ShadowLooper.idleMainLooper();
        assertEquals(chatsBefore, LocalServer.getInstance().table("clip_cards").size());
        assertNull(more.receiver);
    }
}
