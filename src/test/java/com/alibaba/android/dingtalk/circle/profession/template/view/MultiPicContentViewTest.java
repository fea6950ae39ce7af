/*
 * Tests how the feed's cards show their pictures. Each test puts posts in the "hot" table, opens
 * the feed through the launcher, lays its RecyclerView out at 1080 by 5000 so every card is bound,
 * and reads each card's third child as its picture view. shown() counts how many of the nine image
 * slots are visible. The tests cover the cap with a "+N" count, the four-picture layout, a tap
 * opening PicViewActivity with every photo and the tapped index, and the once-only view count on
 * resume. They also cover a one-picture card opening its detailUrl and being cleared by an empty
 * post. tearDown removes "hot".
 */
package com.alibaba.android.dingtalk.circle.profession.template.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentDetailObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.PhotoContentObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.PhotoObject;
import com.alibaba.android.dingtalk.circle.profession.template.viewholder.MateTemplateViewHolder;
import com.alibaba.android.dingtalk.circle.profession.widget.ProfessionCircleFeedImageView;
import com.alibaba.android.dingtalk.photoui.activitys.PicViewActivity;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.PostHolder;
import unnamed.ResIds;

/** The pictures of the profession-circle feed's cards (MultiPicContentView, OnePicContentView), as the launcher's feed shows them. */
@RunWith(RobolectricTestRunner.class)
public class MultiPicContentViewTest {
    /**
     * Both fields are set by open() and read by the helpers.
     */
    private Activity feed;
    private RecyclerView list;

    @After
    public void tearDown() {
        LocalServer.getInstance().table("circle.category.contents").remove("hot");
    }

    private static ContentObject post(long id, int photos, int maxCount) {
        ContentObject content = new ContentObject();
        content.postId = id;
        content.contentDetail = new ContentDetailObject();
        content.contentDetail.photoContent = new PhotoContentObject();
        content.contentDetail.photoContent.maxCount = maxCount;
        content.contentDetail.photoContent.photos = new ArrayList<>();
        for (int i = 0; i < photos; i++) {
            PhotoObject photo = new PhotoObject();
            photo.mediaId = "@p" + i;
            content.contentDetail.photoContent.photos.add(photo);
        }
        return content;
    }

    /** The launcher's feed of the "hot" tab, holding these posts. */
    private void open(ContentObject... posts) {
        // The posts are copied into a fresh ArrayList before they are stored.
        LocalServer.getInstance().table("circle.category.contents").put("hot", new ArrayList<>(Arrays.asList(posts)));
        feed = com.alibaba.android.rimet.LauncherTest.open("IM: profession circle feed");
        ShadowLooper.idleMainLooper();
        list = ((com.alibaba.android.dingtalk.circle.profession.ProfessionCircleFeedActivity) feed).list;
        // 5000 pixels tall so that every post's item is laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
    }

    private View pictures(int position) {
        // findViewHolderForAdapterPosition returns null for an item that was not laid out, so this
        // throws for such a position.
        return ((ViewGroup) list.findViewHolderForAdapterPosition(position).itemView).getChildAt(2);
    }

    private int shown(View view) {
        int count = 0;
        // Checks all nine slot ids in order.
        for (int id = 0; id < 9; id++) {
            View image = view.findViewById(new int[]{ResIds.iv_profession_circle_content_1, ResIds.iv_profession_circle_content_2,
                    ResIds.iv_profession_circle_content_3, ResIds.iv_profession_circle_content_4, ResIds.iv_profession_circle_content_5,
                    ResIds.iv_profession_circle_content_6, ResIds.iv_profession_circle_content_7, ResIds.iv_profession_circle_content_8,
                    ResIds.iv_profession_circle_content_9}[id]);
            // Only VISIBLE slots count; GONE and INVISIBLE ones do not.
            count += image.getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return count;
    }

    @Test
    public void aPostShowsItsPicturesUpToItsCapAndATapOpensThemInTheViewer() {
        open(post(1, 12, 9), post(2, 4, 9));
        MultiPicContentView many = (MultiPicContentView) pictures(0);
        // 12 photos against a cap of 9 show 9, and 12 − 9 = 3 appears as "+3".
        assertEquals(9, shown(many));
        assertEquals("+3", many.moreCountView.getText().toString());
        assertEquals(View.VISIBLE, many.moreCountView.getVisibility());

        // four pictures take the grid's corners of two rows: slots 1, 2, 4 and 5
        MultiPicContentView four = (MultiPicContentView) pictures(1);
        // Four pictures fill four slots, and slot 3, the third of the first row, stays gone.
        assertEquals(4, shown(four));
        assertEquals(View.GONE, four.findViewById(ResIds.iv_profession_circle_content_3).getVisibility());
        assertEquals(View.GONE, four.moreCountView.getVisibility());

        ProfessionCircleFeedImageView second = four.findViewById(ResIds.iv_profession_circle_content_2);
        // Tapping slot 2 opens the viewer with all four photos and index 1.
        second.performClick();
        Intent viewer = shadowOf(feed).getNextStartedActivity();
        assertEquals(PicViewActivity.class.getName(), viewer.getComponent().getClassName());
        com.alibaba.laiwang.photokit.browser.PhotoObject[] photos =
                (com.alibaba.laiwang.photokit.browser.PhotoObject[]) viewer.getSerializableExtra("photoList");
        assertEquals(4, photos.length);
        assertEquals(1, viewer.getIntExtra("index", -1));
        assertEquals("http://localhost/media/p1", photos[1].url);

        // back from the preview, the MATE card counts as viewed once
        four.onPageResume();
        // The second resume does not count again, so viewedCount stays 1.
        four.onPageResume();
        assertEquals(1, ((MateTemplateViewHolder) list.findViewHolderForAdapterPosition(1)).viewedCount);
    }

    @Test
    public void aOnePicturePostOpensItsPageWhenItHasOneAndAnEmptyPostClearsThePicture() {
        // One photo with cap 0; the card shows it in a OnePicContentView.
        ContentObject one = post(3, 1, 0);
        // A tap on the picture opens this URL.
        one.contentDetail.detailUrl = "https://circle.example/post/3";
        open(one);
        OnePicContentView view = (OnePicContentView) pictures(0);
        assertEquals("http://localhost/media/p0", view.picImageView.getCurrentUrl());
        view.picImageView.performClick();
        Intent page = shadowOf(feed).getNextStartedActivity();
        assertEquals("https://circle.example/post/3", page.getData().toString());

        // Rebinding the same view with a post that has no photos clears its mediaId and URL and
        // hides the long-image tag.
        view.onBindPost(new PostHolder<>(post(4, 0, 0)), (MateTemplateViewHolder) list.findViewHolderForAdapterPosition(0));
        assertNull(view.mediaId);
        assertNull(view.picImageView.getCurrentUrl());
        assertEquals(View.GONE, view.longImageTag.getVisibility());
    }
}
