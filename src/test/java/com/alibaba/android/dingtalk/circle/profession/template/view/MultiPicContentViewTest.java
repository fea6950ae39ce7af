package com.alibaba.android.dingtalk.circle.profession.template.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentDetailObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.PhotoContentObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.PhotoObject;
import com.alibaba.android.dingtalk.circle.profession.template.viewholder.MateTemplateViewHolder;
import com.alibaba.android.dingtalk.circle.profession.widget.ProfessionCircleFeedImageView;
import com.alibaba.android.dingtalk.photoui.activitys.PicViewActivity;
import com.alibaba.android.rimet.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import unnamed.PostHolder;
import unnamed.ResIds;

/** The pictures of a profession-circle feed card (MultiPicContentView, OnePicContentView). */
@RunWith(RobolectricTestRunner.class)
public class MultiPicContentViewTest {
    private Activity activity;
    private MateTemplateViewHolder holder;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        holder = new MateTemplateViewHolder(new FrameLayout(activity), "tab-1", "feed");
        holder.setPosition(0, 10);
    }

    private static PostHolder<ContentObject> post(int photos, int maxCount) {
        ContentObject content = new ContentObject();
        content.postId = 5L;
        content.contentDetail = new ContentDetailObject();
        content.contentDetail.photoContent = new PhotoContentObject();
        content.contentDetail.photoContent.maxCount = maxCount;
        content.contentDetail.photoContent.photos = new ArrayList<>();
        for (int i = 0; i < photos; i++) {
            PhotoObject photo = new PhotoObject();
            photo.mediaId = "@p" + i;
            content.contentDetail.photoContent.photos.add(photo);
        }
        return new PostHolder<>(content);
    }

    private int shown(View view) {
        int count = 0;
        for (int id = 0; id < 9; id++) {
            View image = view.findViewById(new int[]{ResIds.iv_profession_circle_content_1, ResIds.iv_profession_circle_content_2,
                    ResIds.iv_profession_circle_content_3, ResIds.iv_profession_circle_content_4, ResIds.iv_profession_circle_content_5,
                    ResIds.iv_profession_circle_content_6, ResIds.iv_profession_circle_content_7, ResIds.iv_profession_circle_content_8,
                    ResIds.iv_profession_circle_content_9}[id]);
            count += image.getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return count;
    }

    @Test
    public void aPostShowsItsPicturesUpToItsCapAndATapOpensThemInTheViewer() {
        MultiPicContentView view = (MultiPicContentView) LayoutInflater.from(activity).inflate(R.layout.profession_circle_multi_pic_content, null);
        view.onBindPost(post(12, 9), holder);
        assertEquals(9, shown(view));
        assertEquals("+3", view.moreCountView.getText().toString());
        assertEquals(View.VISIBLE, view.moreCountView.getVisibility());

        // four pictures take the grid's corners of two rows: slots 1, 2, 4 and 5
        view.onBindPost(post(4, 9), holder);
        assertEquals(4, shown(view));
        assertEquals(View.GONE, view.findViewById(ResIds.iv_profession_circle_content_3).getVisibility());
        assertEquals(View.GONE, view.moreCountView.getVisibility());

        ProfessionCircleFeedImageView second = view.findViewById(ResIds.iv_profession_circle_content_2);
        second.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicViewActivity.class.getName(), viewer.getComponent().getClassName());
        com.alibaba.laiwang.photokit.browser.PhotoObject[] photos =
                (com.alibaba.laiwang.photokit.browser.PhotoObject[]) viewer.getSerializableExtra("photoList");
        assertEquals(4, photos.length);
        assertEquals(1, viewer.getIntExtra("index", -1));
        assertEquals("http://localhost/media/p1", photos[1].url);

        // back from the preview, the MATE card counts as viewed once
        view.onPageResume();
        view.onPageResume();
        assertEquals(1, holder.viewedCount);
    }

    @Test
    public void aOnePicturePostOpensItsPageWhenItHasOneAndAnEmptyPostClearsThePicture() {
        OnePicContentView view = (OnePicContentView) LayoutInflater.from(activity).inflate(R.layout.profession_circle_one_pic_content, null);
        PostHolder<ContentObject> post = post(1, 0);
        post.a.contentDetail.detailUrl = "https://circle.example/post/5";
        view.onBindPost(post, holder);
        assertEquals("http://localhost/media/p0", view.picImageView.getCurrentUrl());
        view.picImageView.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://circle.example/post/5", page.getData().toString());

        view.onBindPost(post(0, 0), holder);
        assertNull(view.mediaId);
        assertNull(view.picImageView.getCurrentUrl());
        assertEquals(View.GONE, view.longImageTag.getVisibility());
    }
}
