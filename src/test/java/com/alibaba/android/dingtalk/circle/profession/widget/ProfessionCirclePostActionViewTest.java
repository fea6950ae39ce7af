package com.alibaba.android.dingtalk.circle.profession.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.viewholder.listener.IPostActionCallback;
import com.alibaba.android.rimet.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A profession-circle content's action bar: like, comment and share, by the content's state. */
@RunWith(RobolectricTestRunner.class)
public class ProfessionCirclePostActionViewTest {
    private Activity activity;
    private ProfessionCirclePostActionView bar;
    private final int[] actions = new int[2];

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        bar = (ProfessionCirclePostActionView) LayoutInflater.from(activity).inflate(R.layout.profession_circle_post_action_view, null);
        bar.setPostActionCallback(new IPostActionCallback() {
            @Override
            public void onCommentAction() {
                actions[0]++;
            }

            @Override
            public void onShareAction() {
                actions[1]++;
            }
        });
    }

    private static ContentObject content(int comments) {
        ContentObject content = new ContentObject();
        content.postId = 7L;
        content.commentsCount = comments;
        content.title = "Quarterly plan";
        content.url = "https://circle.example/post/7";
        content.shareType = 1;
        return content;
    }

    @Test
    public void aPostShowsItsCountsAndItsButtonsActAndLikeToggles() {
        ContentObject content = content(1234);
        bar.bindData(content);
        assertEquals("999+", bar.commentCountText.getText().toString());
        assertEquals("Like", ((TextView) bar.likeGroup.getChildAt(0)).getText().toString());

        bar.commentButton.performClick();
        assertEquals(1, actions[0]);
        bar.shareText.performClick();
        assertEquals(1, actions[1]);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://circle.example/post/7", send.getStringExtra(Intent.EXTRA_TEXT));

        bar.likeGroup.performClick();
        assertTrue(content.liked);
        assertEquals("1", ((TextView) bar.likeGroup.getChildAt(0)).getText().toString());
        bar.likeGroup.performClick();
        assertEquals("Like", ((TextView) bar.likeGroup.getChildAt(0)).getText().toString());
    }

    @Test
    public void aPostUnderReviewTakesNoActionsAndAReadOnlyOrPrivateOneHidesItsButtons() {
        ContentObject reviewed = content(0);
        reviewed.status = 1;
        bar.bindData(reviewed);
        assertEquals("Comment", bar.commentCountText.getText().toString());
        assertEquals(0.4f, bar.commentButton.getAlpha(), 0f);
        bar.commentButton.performClick();
        bar.likeGroup.performClick();
        assertEquals(0, actions[0]);
        assertEquals(false, reviewed.liked);

        ContentObject readOnly = content(2);
        readOnly.readOnly = true;
        bar.bindData(readOnly);
        assertEquals(View.GONE, bar.shareButton.getVisibility());
        assertEquals(View.GONE, bar.moreView.getVisibility());

        ContentObject mine = content(2);
        mine.visibleScope = 1;
        bar.bindData(mine);
        assertEquals(View.VISIBLE, bar.shareButton.getVisibility());
        assertEquals(View.GONE, bar.moreView.getVisibility());

        ContentObject removed = content(2);
        removed.status = 2;
        bar.bindData(removed);
        assertEquals(View.GONE, bar.getVisibility());
    }
}
