package com.alibaba.android.track.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.track.model.TrackItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The track cards (job 28): recent items under a title, hidden while there are none. */
@RunWith(RobolectricTestRunner.class)
public class TrackFragmentTest {
    private final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private <T extends TrackFragment> T show(T fragment, String title) {
        Bundle args = new Bundle();
        args.putBoolean("extra_is_summary_scene", true);
        fragment.setArguments(args);
        fragment.setTitle(title);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static List<TrackItem> items(int count) {
        List<TrackItem> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            TrackItem item = new TrackItem();
            item.id = 100 + i;
            item.title = "Item " + i;
            items.add(item);
        }
        return items;
    }

    @Test
    public void itemsShowUnderTheTitleAndNoItemsHideTheCard() {
        TrackFragment fragment = show(new TrackFragment(), "Recent");
        assertEquals(View.VISIBLE, fragment.titleView.getVisibility());
        assertEquals("Recent", fragment.titleView.getText().toString());

        fragment.update(items(3));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, fragment.rootView.getVisibility());
        assertEquals(3, fragment.recyclerView.getAdapter().getItemCount());

        fragment.update(Collections.emptyList());
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, fragment.rootView.getVisibility());
        assertTrue(fragment.isAdapterEmpty());
    }

    @Test
    public void anUntitledCardHidesItsTitleAndATapOnTheListOpensTheTrackPage() {
        TrackFragment fragment = show(new TrackFragment(), null);
        assertEquals(View.GONE, fragment.titleView.getVisibility());

        long now = SystemClock.uptimeMillis();
        fragment.recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        fragment.recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals("https://h5.example/track/index.html", shadowOf(host).getNextStartedActivity().getDataString());
    }

    @Test
    public void conversationsAreLaidOutInRowsThatHoldEveryItem() {
        ConversationTrackFragment fragment = show(new ConversationTrackFragment(), "Chats");
        fragment.update(items(5));
        ShadowLooper.idleMainLooper();
        int shown = 0;
        for (int row = 0; row < fragment.feedContainer.getChildCount(); row++) {
            shown += ((LinearLayout) fragment.feedContainer.getChildAt(row)).getChildCount();
        }
        assertTrue(fragment.feedContainer.getChildCount() > 0);
        assertEquals(5, shown);
    }
}
