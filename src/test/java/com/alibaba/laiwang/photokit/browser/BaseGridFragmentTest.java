/*
 * Tests BaseGridFragment through a subclass that takes picture times from its arguments and counts
 * how often it creates an adapter. With no data the empty tip shows and no adapter exists. After
 * times are added and refreshView runs, the grid shows, one adapter is reused, and the times are
 * counted under section titles the adapter formats. Further tests cover a view dropped and rebuilt
 * by detach and attach, and the launcher's chat pictures page, where a tap opens the picture
 * viewer.
 */
package com.alibaba.laiwang.photokit.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.laiwang.photokit.swipe.SwipeObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.PictureGridViewIds;

/**
 * The chat picture grid's base: the empty tip until there are pictures, then the grid with one
 * adapter, and the pictures grouped under "This week" or their month.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseGridFragmentTest {
    /** A conversation's pictures by their times, as the grid's pages hold them. */
    public static class TimesGridFragment extends BaseGridFragment {
        /**
         * Filled from the arguments when the fragment is set up; tests also append to it directly
         * and then call refreshView.
         */
        final List<Long> times = new ArrayList<>();
        /**
         * Lets the tests check that the base fragment creates one adapter and reuses it across
         * refreshes and rebuilt views.
         */
        int adaptersMade;

        @Override
        public void parseArguments(Bundle arguments) {
            // The arguments must hold a "times" long array; the tests always put one in, even an
            // empty one.
            for (long time : arguments.getLongArray("times")) {
                times.add(time);
            }
        }

        @Override
        public int getDataCount() {
            return times.size();
        }

        @Override
        public ArrayList<SwipeObject> getSwipeObjects() {
            return new ArrayList<>();
        }

        @Override
        public BasePictureListAdapter createAdapter() {
            adaptersMade++;
            TimesAdapter adapter = new TimesAdapter(getActivity());
            // Grouping at creation means the first adapter already has its sections, before any
            // later refresh.
            updateAdapter(adapter);
            return adapter;
        }

        @Override
        public void updateAdapter(@NonNull BasePictureListAdapter adapter) {
            // The counts are cleared first so that each update recounts from scratch instead of
            // adding to the old totals. For example, times of now, three months back, and one
            // second before that give "This week" a count of 1 and that month's title a count of
            // 2.
            adapter.sectionCounts.clear();
            for (long time : times) {
                String title = adapter.formatSectionTitle(time);
                Integer count = adapter.sectionCounts.get(title);
                adapter.sectionCounts.put(title, count == null ? 1 : count + 1);
            }
            ((TimesAdapter) adapter).count = times.size();
        }
    }

    /**
     * An adapter whose item count is set from outside by updateAdapter. Its items are just their
     * positions and its views are bare Views, since only the section headers are checked.
     */
    static class TimesAdapter extends BasePictureListAdapter {
        int count;

        TimesAdapter(Context context) {
            super(context);
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Returns the recycled view when one is given, so only the first call for a slot makes
            // a new View.
            return convertView != null ? convertView : new View(parent.getContext());
        }
    }

    @Test
    public void theGridShowsTheEmptyTipThenItsPicturesGroupedByWeekAndMonth() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        TimesGridFragment fragment = new TimesGridFragment();
        Bundle arguments = new Bundle();
        // An empty array gives a data count of 0, so the fragment must show the empty tip and
        // create no adapter.
        arguments.putLongArray("times", new long[0]);
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        assertEquals(View.VISIBLE, fragment.mEmptyTipView.getVisibility());
        assertEquals(View.VISIBLE, fragment.mEmptyTipTextView.getVisibility());
        assertNull(fragment.mAdapter);

        // Three times: now, three months back, and one second before that, so the last two fall
        // under the same month title.
        long now = System.currentTimeMillis();
        Calendar earlier = Calendar.getInstance();
        earlier.add(Calendar.MONTH, -3);
        fragment.times.add(now);
        fragment.times.add(earlier.getTimeInMillis());
        fragment.times.add(earlier.getTimeInMillis() - 1000);
        // The second refresh must update the existing adapter rather than make another, which
        // adaptersMade being 1 confirms below.
        fragment.refreshView();
        fragment.refreshView();
        assertEquals(View.GONE, fragment.mEmptyTipView.getVisibility());
        assertEquals(View.VISIBLE, fragment.mGridView.getVisibility());
        assertEquals(1, fragment.adaptersMade);
        BasePictureListAdapter adapter = fragment.mAdapter;
        assertEquals(2, adapter.getNumHeaders());
        assertEquals(1, adapter.getCountForHeader(0));
        assertEquals(2, adapter.getCountForHeader(1));
        // A header index past the two sections gives a count of 0.
        assertEquals(0, adapter.getCountForHeader(2));
        View header = adapter.getHeaderView(0, null, container);
        assertEquals("This week", ((TextView) header.findViewById(PictureGridViewIds.tv_pic_header)).getText().toString());
        // When a view to reuse is passed in, getHeaderView returns that same view.
        assertSame(header, adapter.getHeaderView(0, header, container));
        // The month title is whatever formatDateTime gives for the earlier time, so the check does
        // not depend on the locale.
        assertEquals(adapter.formatDateTime(earlier.getTimeInMillis()),
                ((TextView) adapter.getHeaderView(1, null, container).findViewById(PictureGridViewIds.tv_pic_header)).getText().toString());
        assertNotNull(fragment.mGridView.getAdapter());
    }

    @Test
    public void aGridMadeAgainAfterItsViewWasDroppedShowsThePicturesAgain() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        TimesGridFragment fragment = new TimesGridFragment();
        Bundle arguments = new Bundle();
        arguments.putLongArray("times", new long[]{System.currentTimeMillis()});
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        assertNotNull(fragment.mGridView.getAdapter());

        // Detaching destroys the fragment's view but keeps the instance. Attaching builds a new
        // grid, which must get the existing adapter back without a second createAdapter.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        assertEquals(1, fragment.adaptersMade);
        assertNotNull(fragment.mGridView.getAdapter());
    }

    @Test
    public void theChatPicturesOpenFromTheLauncherGroupedAndATapOpensTheViewer() {
        // The launcher entry supplies its own pictures: two sections holding one picture each.
        PictureGridActivity activity = (PictureGridActivity) com.alibaba.android.rimet.LauncherTest.open("Office: chat pictures");
        PictureGridFragment fragment = activity.fragment;
        assertEquals(View.GONE, fragment.mEmptyTipView.getVisibility());
        assertEquals(2, fragment.mAdapter.getNumHeaders());
        assertEquals(1, fragment.mAdapter.getCountForHeader(0));
        assertEquals(1, fragment.mAdapter.getCountForHeader(1));
        // Grid positions also include header rows, so the loop walks forward to the first position
        // holding a PhotoObject.
        int first = 0;
        while (!(fragment.mGridView.getItemAtPosition(first) instanceof PhotoObject)) {
            first++;
        }
        // The click listener is called directly with that position; the viewer it starts must
        // receive both pictures in photoList.
        fragment.mOnItemClickListener.onItemClick(fragment.mGridView, null, first, first);
        android.content.Intent viewer = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(com.alibaba.android.dingtalk.photoui.activitys.PicViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(2, ((Object[]) viewer.getSerializableExtra("photoList")).length);
    }
}
