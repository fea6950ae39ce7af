/*
 * Tests the circle post detail page. setUp empties the local server and finds the launcher's "IM:
 * circle post detail" intent. Each test then sets "circle_org_ids" in the config, seeds the post
 * and comment tables if it needs them, and builds the page from that intent. The three tests cover
 * a post with its comments, a redirect when no org id is set, and a message when the post is
 * missing.
 */
package com.alibaba.android.dingtalk.circle.work.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.feedscore.idl.objects.SNCommentObject;
import com.alibaba.android.dingtalk.feedscore.idl.objects.SNPostObject;
import com.alibaba.android.rimet.LauncherActivity;
import com.alibaba.android.rimet.R;
import com.selrovel.idl.server.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** The circle post page, opened from the launcher with a post id. */
@RunWith(RobolectricTestRunner.class)
public class CircleDetailActivityTest {
    /**
     * If no launcher screen has the label, this stays null and the page is built without an
     * intent.
     */
    private Intent launcherIntent;

    @Before
    public void setUp() {
        LocalServer.getInstance().reset();
        // If more than one screen had the label, the last one would win.
        for (LauncherActivity.Screen screen : LauncherActivity.screens(RuntimeEnvironment.getApplication())) {
            if (screen.label.equals("IM: circle post detail")) {
                launcherIntent = screen.intent;
            }
        }
    }

    @Test
    public void showsThePostAndItsCommentsWhenAnOrgHasTheCircleOpen() {
        // The org id "100" matches the post's bizId, the case where the circle is open.
        GaeaConfigInterface.getInstance().update("org", "circle_org_ids", "100");
        SNPostObject post = new SNPostObject();
        post.postId = 1L;
        post.bizId = "100";
        post.content = "Team lunch on Friday";
        SNCommentObject comment = new SNCommentObject();
        comment.postId = 1L;
        comment.content = "Count me in";
        // Both tables are keyed by post id 1, so the test passes only if the launcher intent asks
        // for post 1.
        LocalServer.getInstance().table("circle.posts").put(1L, post);
        LocalServer.getInstance().table("circle.comments").put(1L, Arrays.asList(comment));

        CircleDetailActivity page = Robolectric.buildActivity(CircleDetailActivity.class, launcherIntent).setup().get();
        // The post and comments arrive through main-looper tasks, so the views are checked only
        // after the looper is drained.
        ShadowLooper.idleMainLooper();

        assertEquals("Team lunch on Friday", ((TextView) page.findViewById(R.id.circle_post_content)).getText().toString());
        // The comment list's adapter item is the comment's text itself.
        assertEquals("Count me in", ((ListView) page.findViewById(R.id.circle_comment_list)).getAdapter().getItem(0));
        assertEquals(post.content, page.post.content);
    }

    @Test
    public void withoutAnOrgCircleItSendsTheUserToTheCirclePage() {
        // With no org id, setup alone finishes the page and starts the circle page by URL, with no
        // looper draining needed.
        GaeaConfigInterface.getInstance().update("org", "circle_org_ids", null);

        CircleDetailActivity page = Robolectric.buildActivity(CircleDetailActivity.class, launcherIntent).setup().get();

        assertTrue(page.isFinishing());
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals("https://tms.example/markets/circle/gzq", next.getDataString());
    }

    @Test
    public void aMissingPostSaysItIsNotAvailable() {
        GaeaConfigInterface.getInstance().update("org", "circle_org_ids", "100");

        // Nothing is seeded and the server was reset, so the lookup finds no post.
        CircleDetailActivity page = Robolectric.buildActivity(CircleDetailActivity.class, launcherIntent).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("This post is not available", ((TextView) page.findViewById(R.id.circle_post_content)).getText().toString());
    }
}
