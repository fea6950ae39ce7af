/*
 * Tests the list of the user's unsent posts. post() builds a ComposedPostObject, row() creates and
 * binds a view holder straight through the adapter so any position can be read without layout, and
 * label() reads the status text. The first test feeds setPosts directly and checks each status's
 * label and buttons. The second seeds the PostManager singleton's queue, opens the launcher feed,
 * and drives retry and delete against that shared queue.
 */
package com.alibaba.android.dingtalk.circle.profession.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.dingtalk.feedscore.onecircle.model.ComposedPostObject;
import com.alibaba.android.rimet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.PostManager;

/** The rows of the user's unsent posts (above the launcher's profession-circle feed): a label by status, and delete and retry on waiting and failed ones. */
@RunWith(RobolectricTestRunner.class)
public class ProfessionCirclePostsInProgressViewTest {

    private static ComposedPostObject post(long id, int status, float progress, String error, String extra) {
        ComposedPostObject post = new ComposedPostObject();
        post.setId(id);
        post.setStatus(status);
        post.setProgress(progress);
        post.setErrorMessage(error);
        post.setExtraJson(extra);
        return post;
    }

    /**
     * A fresh holder is bound on each call, so the row always reflects the adapter's current data
     * at that position.
     */
    private static View row(ProfessionCirclePostsInProgressView view, int position) {
        ProfessionCirclePostsInProgressView.PostInProgressAdapter.PostViewHolder holder =
                view.adapter.onCreateViewHolder(view, 0);
        view.adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String label(View row) {
        return ((TextView) row.findViewById(R.id.tv_post_checking)).getText().toString();
    }

    @Test
    public void eachStatusHasItsLabelAndOnlyWaitingOrFailedPostsOfferActions() {
        ProfessionCirclePostsInProgressView view = new ProfessionCirclePostsInProgressView(RuntimeEnvironment.getApplication(), null);
        // An empty list hides the whole view.
        view.setPosts(new ArrayList<>());
        assertEquals(View.GONE, view.getVisibility());

        // These posts cover status 0 (waiting), 2 (sending), 5 (failed) and 6 (sent); the two
        // status-6 posts differ only in their extra JSON.
        List<ComposedPostObject> posts = Arrays.asList(post(1, 0, 0f, null, null), post(2, 2, 0.375f, null, null),
                post(3, 5, 0f, "too large", null), post(4, 6, 1f, null, "{\"isSubmissionType\":true}"),
                post(5, 6, 1f, null, "not json"));
        view.setPosts(posts);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("Waiting to send", label(row(view, 0)));
        View sending = row(view, 1);
        // A progress of 0.375 is shown as 37%, so 37.5 is truncated rather than rounded up to 38.
        assertEquals("Sending 37%", label(sending));
        assertEquals(View.GONE, sending.findViewById(R.id.tv_post_retry).getVisibility());
        View failed = row(view, 2);
        // The error message follows the colon with no space between.
        assertEquals("Failed to send:too large", label(failed));
        assertEquals(View.VISIBLE, failed.findViewById(R.id.tv_post_retry).getVisibility());
        View checking = row(view, 3);
        // With isSubmissionType true in the extra JSON the post reads "Sent, being checked", while
        // the unparsable "not json" extra falls back to plain "Sent" without throwing.
        assertEquals("Sent, being checked", label(checking));
        assertEquals(View.GONE, checking.findViewById(R.id.tv_post_delete).getVisibility());
        assertEquals("Sent", label(row(view, 4)));
    }

    @Test
    public void theFeedShowsTheQueuedPostsWhereRetryPutsAFailedOneBackToWaitAndDeleteDropsOne() {
        // The queue belongs to the singleton and outlives the test, which is why the finally block
        // deletes both posts.
        PostManager.PostQueue queue = PostManager.getInstance().getQueue();
        ComposedPostObject failed = post(31, 5, 0.5f, "network", null);
        ComposedPostObject waiting = post(32, 0, 0f, null, null);
        queue.add(failed);
        queue.add(waiting);
        try {
            ProfessionCirclePostsInProgressView view = ((com.alibaba.android.dingtalk.circle.profession.ProfessionCircleFeedActivity)
                    com.alibaba.android.rimet.LauncherTest.open("IM: profession circle feed")).postsInProgress;
            assertEquals(View.VISIBLE, view.getVisibility());
            // The feed's view picks up both queued posts when it opens, in queue order.
            assertEquals(2, view.adapter.getItemCount());

            // Retry on the failed post changes that same object, setting status back to 0 and
            // clearing its error message.
            row(view, 0).findViewById(R.id.tv_post_retry).performClick();
            assertEquals(0, failed.getStatus());
            assertEquals(null, failed.getErrorMessage());
            row(view, 1).findViewById(R.id.tv_post_delete).performClick();
            // Delete on the waiting post removes it from the queue and leaves the failed one.
            assertEquals(Arrays.asList(failed), queue.getPosts());
        } finally {
            // Both ids are deleted even if an assertion failed; 32 is already gone, and the final
            // check depends on this running without throwing.
            queue.delete(31);
            queue.delete(32);
        }
        assertTrue(queue.getPosts().isEmpty());
    }
}
