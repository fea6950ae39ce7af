/*
 * Shows a post's first photo in a single image view, with a tag marking long pictures. Taps go to
 * a detail URL, the post detail page or the photo browser. onBindPost stores the post, the holder
 * and the first media id, and sets fill-width and corner radius. onPageResume reloads a long
 * picture from the stored mediaId. After a preview launched from a MateTemplateViewHolder, it also
 * calls onPreviewReturned once. onRecycle drops the post and holder and clears the image and tag.
 */
package com.alibaba.android.dingtalk.circle.profession.template.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.template.viewholder.MateTemplateViewHolder;
import com.alibaba.android.dingtalk.circle.profession.viewholder.AbstractProfessionViewHolder;
import com.alibaba.android.dingtalk.circle.profession.widget.ProfessionCircleOnePicImageView;
import com.alibaba.laiwang.photokit.browser.PhotoObject;
import com.alibaba.laiwang.photokit.swipe.SwipeObject;

import java.util.ArrayList;

import unnamed.AppLogger;
import unnamed.PostHolder;
import unnamed.ProfessionNavigator;
import unnamed.ActivityUtils;
import unnamed.ResIds;
import unnamed.PhotoConstants;
import unnamed.PostsUtils;
import unnamed.SwipeObjectFactory;
import unnamed.CardEventSender;
import unnamed.PhotoBrowserLauncher;

public class OnePicContentView extends FrameLayout implements IPostContentView, View.OnClickListener {

    public ProfessionCircleOnePicImageView picImageView;

    /**
     * Media id of the first photo, kept so onPageResume can reload the picture; null after a bind
     * with no photos.
     */
    public String mediaId;

    public PostHolder<ContentObject> post;

    public AppCompatTextView longImageTag;

    //该view的父view的viewholder
    public AbstractProfessionViewHolder viewHolder;

    //从图片预览返回时根据该标记决定是否调用viewholder的onPreviewReturned()
    public boolean pendingMateRefresh;

    public OnePicContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onBindPost(PostHolder<ContentObject> post, AbstractProfessionViewHolder viewHolder) {
        this.post = post;
        this.viewHolder = viewHolder;

        // Reset on every bind so a preview opened for an earlier post cannot trigger
        // onPreviewReturned() for this one.
        pendingMateRefresh = false;

        // Any missing link down to an empty photo list clears the image and stored id and hides
        // the tag.
        if (null == post || null == post.content || null == post.content.contentDetail || null == post.content.contentDetail.photoContent
                || null == post.content.contentDetail.photoContent.photos
                || post.content.contentDetail.photoContent.photos.size() == 0) {
            mediaId = null;
            picImageView.setMediaId(null);
            longImageTag.setVisibility(GONE);
            return;
        }

        // Only the first photo is used, whatever the size of the list.
        mediaId = post.content.contentDetail.photoContent.photos.get(0).mediaId;
        boolean isFillWidth = PostsUtils.isPhotoFillWidth(post.content);
        picImageView.setIsPictureFillWidth(isFillWidth);
        // Rounded corners of PhotoConstants.ROUNDED_CORNER_RADIUS are used only in fill-width mode; otherwise the
        // radius is 0.
        picImageView.setRoundedCornerRadius(isFillWidth ? PhotoConstants.ROUNDED_CORNER_RADIUS : 0);
        picImageView.setBizId(post.content.postId);
        picImageView.setMediaId(mediaId);
        // Read after setMediaId(mediaId), so the tag reflects the newly set media.
        longImageTag.setVisibility(picImageView.isLongPicture() ? VISIBLE : GONE);
    }

    @Override
    public void onRecycle() {
        post = null;
        viewHolder = null;
        picImageView.setMediaId(null);
        longImageTag.setVisibility(GONE);
    }

    @Override
    public void onPageResume() {
        if (picImageView != null) {
            // Long pictures are cleared and reloaded from the stored mediaId on resume; other
            // pictures are left as they are.
            if (picImageView.isLongPicture()) {
                picImageView.clearPicture();
                picImageView.setMediaId(mediaId);
            }
        }

        //从图片预览返回后，通知MateTemplateViewHolder
        if (viewHolder instanceof MateTemplateViewHolder && pendingMateRefresh) {
            // Cleared before onPreviewReturned() so it runs only once per return from the preview.
            pendingMateRefresh = false;
            ((MateTemplateViewHolder) viewHolder).onPreviewReturned();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        picImageView = findViewById(ResIds.iv_profession_circle_1_pic_content);
        picImageView.setOnClickListener(this);

        longImageTag = findViewById(ResIds.iv_profession_circle_long_round_image);
    }

    @Override
    public boolean onPostContentClicked() {
        return false;
    }

    @Override
    public void setContentClickListener(View.OnClickListener listener) {

    }

    @Override
    public View getContentView() {
        return this;
    }

    @Override
    public void onClick(View v) {
        // Only the picture view registers this listener, so this id check is the only route to
        // handleThumbnailClick.
        if (v.getId() == ResIds.iv_profession_circle_1_pic_content) {
            handleThumbnailClick();
        }
    }

    // 处理图片的点击
    public final void handleThumbnailClick() {
        // Choices are tried in order: a non-empty detail URL, then the post detail page, then the
        // photo preview. Each path logs a card event first.
        if (post == null || post.content == null || viewHolder == null) {
            AppLogger.e("ProfessionCircleOnePicViewHolder", "handleThumbnailClick post is null");
            return;
        }

        Activity activity = ActivityUtils.getActivity(getContext());
        if (!ActivityUtils.isActivityAlive(activity)) {
            return;
        }

        if (hasDetailUrl(post.content)) {
            // 打开detail url
            CardEventSender.getInstance().trackCardEvent("item", viewHolder.getCategoryId(), post.content, viewHolder.getCardPosition());
            // Opens the URL held in the post's detail, passing null as the third argument.
            ProfessionNavigator.openUrl(activity, post.content.contentDetail.detailUrl, null);

        } else if (PostsUtils.opensDetailOnPhotoClick(post.content)) {
            CardEventSender.getInstance().trackCardEvent("item", viewHolder.getCategoryId(), post.content, viewHolder.getCardPosition());
            ProfessionNavigator.openPostDetail(activity, post.content, viewHolder.getCategoryId(), viewHolder.getScene());

        } else {
            //构建大图list
            PhotoObject photoObject = new PhotoObject();
            // A one-entry preview list. It uses the same id as the single swipe object so the
            // browser pairs the photo with this view; URLs are read from what the view currently
            // shows.
            photoObject.id = PhotoConstants.getPhotoId(0);
            photoObject.url = picImageView.getCurrentUrl();
            photoObject.smallUrl = picImageView.getThumbnailUrl();
            PhotoObject[] photoObjects = new PhotoObject[]{photoObject};

            ArrayList<SwipeObject> swipeObjects = new ArrayList<SwipeObject>();
            swipeObjects.add(SwipeObjectFactory.fromView(PhotoConstants.getPhotoId(0), picImageView));

            if (post != null) {
                CardEventSender.getInstance().trackCardEvent("picPreview", viewHolder.getCategoryId(), post.content, viewHolder.getCardPosition());
            }

            if (viewHolder instanceof MateTemplateViewHolder) {
                // Set before launching so that onPageResume calls onPreviewReturned() on return.
                pendingMateRefresh = true;
            }

            Bundle bundle = ProfessionNavigator.buildPreviewExtras(activity, viewHolder, post,
                    "Page_kankan_MWPhotoBrowser", "kankan.PhotoBrowser");
            // The flag is true when getCardPosition() is at least getCardCount() minus 2, as in the multi-picture view.
            PhotoBrowserLauncher.openPhotos(post.content, activity, photoObject, photoObjects,
                    swipeObjects, viewHolder.getCardPosition() >= viewHolder.getCardCount() - 2, bundle);
        }
    }

    // 判断是否有detail url
    public final boolean hasDetailUrl(ContentObject contentObject) {
        // True only when the content and its detail exist and detailUrl is non-empty.
        return contentObject != null && contentObject.contentDetail != null
                && !TextUtils.isEmpty(contentObject.contentDetail.detailUrl);
    }
}
