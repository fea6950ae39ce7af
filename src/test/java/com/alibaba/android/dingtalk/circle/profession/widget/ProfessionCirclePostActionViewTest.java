/*
 * Tests the action bar under each row of the profession-circle feed. setUp empties the local
 * server. feed() seeds the "hot" list of "circle.category.contents", opens the launcher screen,
 * drains the main looper and forces a measure and layout so the RecyclerView has child rows. bar()
 * then picks the action bar out of a row by child index. The first test covers counts, clicks and
 * the like toggle, and the second covers the states that dim or hide the bar's parts.
 */
package com.alibaba.android.dingtalk.circle.profession.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.dingtalk.circle.profession.ProfessionCircleFeedActivity;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.rimet.LauncherTest;
import com.selrovel.idl.server.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** A profession-circle content's action bar on the feed (launcher "IM: profession circle feed"): like, comment and share, by the content's state. */
@RunWith(RobolectricTestRunner.class)
public class ProfessionCirclePostActionViewTest {

    @Before
    public void setUp() {
        // The server is a process-wide singleton, so without this reset one test's seeded feed
        // would still be there in the next test.
        LocalServer.getInstance().reset();
    }

    /**
     * The url is built from the id, so post 7 gets ".../post/7", which is the text the share
     * assertion expects.
     */
    private static ContentObject content(long postId, int comments) {
        ContentObject content = new ContentObject();
        content.postId = postId;
        content.commentsCount = comments;
        content.title = "Quarterly plan";
        content.url = "https://circle.example/post/" + postId;
        content.shareType = 1;
        return content;
    }

    /** The feed of the launcher showing the posts, and the action bars of its rows in order. */
    private static ProfessionCircleFeedActivity feed(ContentObject... posts) {
        // The table has to be seeded before the launcher opens the feed, because the feed's first
        // load reads these posts in the given order.
        LocalServer.getInstance().table("circle.category.contents").put("hot", Arrays.asList(posts));
        ProfessionCircleFeedActivity feed = (ProfessionCircleFeedActivity) LauncherTest.open("IM: profession circle feed");
        // Runs the queued main-thread work so the loaded posts reach the adapter before the list
        // is laid out.
        ShadowLooper.idleMainLooper();
        RecyclerView list = feed.list;
        // A RecyclerView creates no child rows until it is measured and laid out; at 1080 by 4000
        // px the rows the tests index are on screen as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return feed;
    }

    private static ProfessionCirclePostActionView bar(ProfessionCircleFeedActivity feed, int row) {
        // This assumes each row is a ViewGroup whose second child is the action bar, and that
        // child index matches post order while every row is visible.
        return (ProfessionCirclePostActionView) ((ViewGroup) feed.list.getChildAt(row)).getChildAt(1);
    }

    @Test
    public void aPostShowsItsCountsAndItsButtonsActAndLikeToggles() {
        ContentObject content = content(7L, 1234);
        ProfessionCircleFeedActivity feed = feed(content);
        ProfessionCirclePostActionView bar = bar(feed, 0);
        // 1234 comments are shown as "999+", and a post with no likes shows the word "Like" rather
        // than a number.
        assertEquals("999+", bar.commentCountText.getText().toString());
        assertEquals("Like", ((TextView) bar.likeGroup.getChildAt(0)).getText().toString());

        bar.commentButton.performClick();
        // The comment button starts a page carrying the post id under "extra_post_id"; the -1
        // default would show that the extra was missing.
        assertEquals(7L, shadowOf(feed).getNextStartedActivity().getLongExtra("extra_post_id", -1L));
        bar.shareText.performClick();
        Intent chooser = shadowOf(feed).getNextStartedActivity();
        // Share goes through a chooser, so the real send intent is nested under EXTRA_INTENT and
        // its text is the post url.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://circle.example/post/7", send.getStringExtra(Intent.EXTRA_TEXT));

        bar.likeGroup.performClick();
        // The click changes the very ContentObject the row was bound to, and the label turns into
        // the like count "1"; a second click turns it back to "Like".
        assertTrue(content.liked);
        assertEquals("1", ((TextView) bar.likeGroup.getChildAt(0)).getText().toString());
        bar.likeGroup.performClick();
        assertEquals("Like", ((TextView) bar.likeGroup.getChildAt(0)).getText().toString());
    }

    @Test
    public void aPostUnderReviewTakesNoActionsAndAReadOnlyOrPrivateOneHidesItsButtons() {
        ContentObject reviewed = content(1L, 0);
        // Each post below sets one field, matching the cases in the test name: status 1 (under
        // review), read-only, visibleScope 1, and status 2.
        reviewed.status = 1;
        ContentObject readOnly = content(2L, 2);
        readOnly.readOnly = true;
        ContentObject mine = content(3L, 2);
        mine.visibleScope = 1;
        ContentObject removed = content(4L, 2);
        removed.status = 2;
        ProfessionCircleFeedActivity feed = feed(reviewed, readOnly, mine, removed);

        ProfessionCirclePostActionView bar = bar(feed, 0);
        assertEquals("Comment", bar.commentCountText.getText().toString());
        // With no comments the label reads "Comment", and the button is dimmed to exactly 0.4
        // alpha.
        assertEquals(0.4f, bar.commentButton.getAlpha(), 0f);
        bar.commentButton.performClick();
        bar.likeGroup.performClick();
        // Neither click started a page or set liked on the post under review.
        assertEquals(null, shadowOf(feed).getNextStartedActivity());
        assertEquals(false, reviewed.liked);

        // A read-only post hides both share and more, visibleScope 1 keeps share but hides more,
        // and status 2 hides the whole bar.
        assertEquals(View.GONE, bar(feed, 1).shareButton.getVisibility());
        assertEquals(View.GONE, bar(feed, 1).moreView.getVisibility());
        assertEquals(View.VISIBLE, bar(feed, 2).shareButton.getVisibility());
        assertEquals(View.GONE, bar(feed, 2).moreView.getVisibility());
        assertEquals(View.GONE, bar(feed, 3).getVisibility());
    }
}
