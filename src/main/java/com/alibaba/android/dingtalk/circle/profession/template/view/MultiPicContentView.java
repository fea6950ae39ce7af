/*
 * Shows up to nine thumbnails of a post's photos and adds a "+N" label when the post has more
 * photos than it may display. onFinishInflate fills the fixed slot array and sets this view as
 * each slot's click listener. onBindPost then picks the visible slots, records them in order in
 * selectedImageViews and gives each its photo's media id. That ordered list drives clicks: a tap's
 * index in it selects the photo, and the same list builds the photo and swipe objects passed to
 * the photo browser. pendingMateRefresh links a preview launch to the next onPageResume, and
 * onRecycle clears the bound post and slot state.
 */
package com.alibaba.android.dingtalk.circle.profession.template.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.template.viewholder.MateTemplateViewHolder;
import com.alibaba.android.dingtalk.circle.profession.viewholder.AbstractProfessionViewHolder;
import com.alibaba.android.dingtalk.circle.profession.widget.ProfessionCircleFeedImageView;
import com.alibaba.laiwang.photokit.browser.PhotoObject;
import com.alibaba.laiwang.photokit.swipe.SwipeObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ActivityUtils;
import unnamed.CollectionUtils4;
import unnamed.PostsUtils;
import unnamed.PhotoBrowserLauncher;
import unnamed.PhotoConstants;
import unnamed.PostHolder;
import unnamed.ProfessionNavigator;
import unnamed.ResIds;
import unnamed.CardEventSender;
import unnamed.ItemSizes;
import unnamed.MainHandler2;
import unnamed.SwipeObjectFactory;

public class MultiPicContentView extends ConstraintLayout implements IPostContentView, View.OnClickListener {

    /**
     * With exactly four photos, a slot is shown only where its entry is true: indexes 0, 1, 3 and
     * 4, skipping 2. Slots from index 5 up fall outside the array and stay hidden.
     */
    public static final boolean[] layoutMask = new boolean[]{true, true, false, true, true};

    /**
     * Nine slots, filled by findImageViews in id order content_1 to content_9; the binding and
     * click loops skip null entries.
     */
    public ProfessionCircleFeedImageView[] imageViews;

    public TextView moreCountView;

    /**
     * Null after onRecycle; handleImageClick returns early while it is null.
     */
    public PostHolder<ContentObject> post;

    //该view的父view的viewholder
    public AbstractProfessionViewHolder viewHolder;

    //当前显示的imageview集合
    public List<ProfessionCircleFeedImageView> selectedImageViews = new ArrayList<>();

    //从图片预览返回时根据该标记决定是否调用viewholder的onPreviewReturned()
    public boolean pendingMateRefresh;

    public MultiPicContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onRecycle() {
        // Dropping the post and holder makes a later tap a no-op until the next bind.
        post = null;
        viewHolder = null;

        for (ProfessionCircleFeedImageView imageView : imageViews) {
            if (imageView != null) {
                imageView.setMediaId(null);
            }
        }

        moreCountView.setVisibility(GONE);
        selectedImageViews.clear();
    }

    @Override
    public void onBindPost(final PostHolder<ContentObject> post, AbstractProfessionViewHolder viewHolder) {
        this.post = post;
        this.viewHolder = viewHolder;

        // Reset on every bind so a preview opened for an earlier post cannot trigger onPreviewReturned() for this
        // one.
        pendingMateRefresh = false;

        // Any missing link down to an empty photo list hides every slot and the label and empties
        // the selection, so later taps match nothing.
        if (null == post || null == post.content || null == post.content.contentDetail || null == post.content.contentDetail.photoContent
                || null == post.content.contentDetail.photoContent.photos
                || post.content.contentDetail.photoContent.photos.size() == 0) {
            for (ProfessionCircleFeedImageView imageView : imageViews) {
                if (imageView != null) {
                    imageView.setMediaId(null);
                    imageView.setVisibility(GONE);
                }
            }
            if (moreCountView != null) {
                moreCountView.setVisibility(GONE);
            }
            selectedImageViews.clear();
            return;
        }

        // A maxCount of 0 or less means no limit. For example, 12 photos with a maximum of 9 gives
        // hasMore, showCount 9 and the label "+3"; 5 photos with a maximum of 9 shows all 5 with
        // no label.
        int imageCount = post.content.contentDetail.photoContent.photos.size();
        int maxCount = PostsUtils.getMaxPhotoCount(post.content);
        boolean hasMore = maxCount > 0 && maxCount < imageCount;
        int showCount = imageCount;
        if (hasMore) {
            // Without the label view, showCount stays at imageCount, so slots fill up to all nine
            // whatever the limit.
            if (moreCountView != null) {
                showCount = maxCount;
                moreCountView.setText(String.format(Locale.getDefault(), "+%d", imageCount - showCount));
                moreCountView.setVisibility(VISIBLE);
            }
        } else {
            if (moreCountView != null) {
                moreCountView.setVisibility(GONE);
            }
        }

        selectedImageViews.clear();

        for (int i = 0; i < imageViews.length; i++) {
            ProfessionCircleFeedImageView imageView = imageViews[i];
            if (null == imageView) {
                continue;
            }

            imageView.setBizId(post.content.postId);
            boolean showPosition = false;
            // For example, showCount 4 shows slots 0, 1, 3 and 4; showCount 3 shows slots 0 to 2;
            // showCount 12 shows all nine.
            if (showCount == 4 && i < layoutMask.length && layoutMask[i]) {
                showPosition = true;
            } else if (showCount != 4 && i < showCount) {
                showPosition = true;
            } else {
                showPosition = false;
            }

            if (showPosition) {
                selectedImageViews.add(imageViews[i]);
                this.applyItemSize(imageViews[i]);
                imageViews[i].setVisibility(VISIBLE);

                // The photo index is the slot's position among the shown slots, not i. With four
                // photos, slot 3 gets photo 2 and slot 4 gets photo 3.
                int index = selectedImageViews.size() - 1;
                if (index < post.content.contentDetail.photoContent.photos.size()) {
                    com.alibaba.android.dingtalk.circle.profession.idl.object.PhotoObject photoObject = post.content.contentDetail.photoContent.photos.get(index);
                    imageViews[i].setMediaId(photoObject == null ? null : photoObject.mediaId);
                } else {
                    imageViews[i].setMediaId(null);
                }

            } else {
                imageViews[i].setMediaId(null);
                imageView.setVisibility(GONE);
            }
        }

        // 在主线程稍后更新more count的位置
        if (hasMore) {
            // Posted to the main handler so the label is positioned after the current work on the
            // main thread, once the newly visible slots have been laid out.
            MainHandler2.get().post(new Runnable() {
                @Override
                public void run() {
                    updateMoreCountPosition();
                }
            });
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The array must exist before findImageViews writes into it.
        imageViews = new ProfessionCircleFeedImageView[9];

        findImageViews();
        moreCountView = findViewById(ResIds.tv_more_photos);

        for (View imageView : imageViews) {
            if (imageView != null) {
                // Every slot shares this listener; onClick maps the tapped view back to its
                // position in the selection.
                imageView.setOnClickListener(this);
            }
        }
    }

    @Override
    public boolean onPostContentClicked() {
        return false;
    }

    @Override
    public void onPageResume() {
        //从图片预览返回后，通知MateTemplateViewHolder
        if (viewHolder instanceof MateTemplateViewHolder && pendingMateRefresh) {
            // Cleared before onPreviewReturned() so it runs only once per return from the preview.
            pendingMateRefresh = false;
            ((MateTemplateViewHolder) viewHolder).onPreviewReturned();
        }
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
        // Only shown slots are searched, so a tap on a hidden slot does nothing. The index i
        // matches the order of getPhotoObjects, so it is the browser's starting photo.
        for (int i = 0; i < selectedImageViews.size(); i++) {
            View view = selectedImageViews.get(i);
            if (view == v) {
                handleImageClick(i);
                return;
            }
        }
    }

    /**
     * Logs a card event and then opens either the post detail or the photo browser at position, as
     * PostsUtils.opensDetailOnPhotoClick decides. Returns silently without a bound post, a holder
     * or a live activity.
     */
    public void handleImageClick(int position) {
        if (post == null || post.content == null || viewHolder == null) {
            return;
        }

        Activity activity = ActivityUtils.getActivity(getContext());
        if (!ActivityUtils.isActivityAlive(activity)) {
            return;
        }

        if (PostsUtils.opensDetailOnPhotoClick(post.content)) {
            CardEventSender.getInstance().trackCardEvent("item", viewHolder.getCategoryId(), post.content, viewHolder.getCardPosition());
            ProfessionNavigator.openPostDetail(activity, post.content, viewHolder.getCategoryId(), viewHolder.getScene());

        } else {
            PhotoObject[] photoObjects = getPhotoObjects();
            // Guards against a position that does not fall inside the current selection.
            if (position >= photoObjects.length || position < 0) {
                return;
            }
            final PhotoObject photoObject = photoObjects[position];
            if (post != null) {
                CardEventSender.getInstance().trackCardEvent("picPreview", viewHolder.getCategoryId(), post.content, viewHolder.getCardPosition());
            }

            // Set before launching so that onPageResume calls onPreviewReturned() once the user comes back.
            if (viewHolder instanceof MateTemplateViewHolder) {
                pendingMateRefresh = true;
            }

            Bundle bundle = ProfessionNavigator.buildPreviewExtras(activity, viewHolder, post, "Page_kankan_MWPhotoBrowser", "kankan.PhotoBrowser");

            // The flag is true when getCardPosition() is at least getCardCount() minus 2. For example, getCardCount() of 10 gives true
            // for getCardPosition() of 8 or more.
            PhotoBrowserLauncher.openPhotos(post.content, activity, photoObject, photoObjects,
                    getSwipeObjects(),  viewHolder.getCardPosition() >= viewHolder.getCardCount() - 2, bundle);
        }
    }

    //获取item中的大图imageview
    public final void findImageViews() {
        imageViews[0] = findViewById(ResIds.iv_profession_circle_content_1);
        imageViews[1] = findViewById(ResIds.iv_profession_circle_content_2);
        imageViews[2] = findViewById(ResIds.iv_profession_circle_content_3);
        imageViews[3] = findViewById(ResIds.iv_profession_circle_content_4);
        imageViews[4] = findViewById(ResIds.iv_profession_circle_content_5);
        imageViews[5] = findViewById(ResIds.iv_profession_circle_content_6);
        imageViews[6] = findViewById(ResIds.iv_profession_circle_content_7);
        imageViews[7] = findViewById(ResIds.iv_profession_circle_content_8);
        imageViews[8] = findViewById(ResIds.iv_profession_circle_content_9);

        // Every slot starts with getMateItemSize(); applyItemSize replaces it on each bind, based on the
        // template.
        int size = ItemSizes.getMateItemSize();

        imageViews[0].setItemSize(size);
        imageViews[1].setItemSize(size);
        imageViews[2].setItemSize(size);
        imageViews[3].setItemSize(size);
        imageViews[4].setItemSize(size);
        imageViews[5].setItemSize(size);
        imageViews[6].setItemSize(size);
        imageViews[7].setItemSize(size);
        imageViews[8].setItemSize(size);
    }

    public final void applyItemSize(ProfessionCircleFeedImageView imageView) {
        // Only called from onBindPost after post.content has been checked. Without a template, the slot
        // keeps its current size.
        if (imageView == null || post == null || post.content.contentTemplate == null) {
            return;
        }

        int size;
        // The "MATE" template gets the mate size; any other template id gets the default size.
        if ("MATE".equals(post.content.contentTemplate.templateId)) {
            size = ItemSizes.getMateItemSize();

        } else {
            size = ItemSizes.getDefaultItemSize();
        }

        imageView.setItemSize(size);
    }

    //大图展示对象的list
    @NonNull
    private PhotoObject[] getPhotoObjects() {
        // One PhotoObject per shown slot, in selection order, with the id from
        // PhotoConstants.getPhotoId(i). getSwipeObjects uses the same ids, so each photo pairs
        // with its on-screen view. URLs come from what each slot currently holds, not from the
        // post data.
        PhotoObject[] photoObjects = new PhotoObject[selectedImageViews.size()];
        for (int i = 0; i < selectedImageViews.size(); i ++) {
            PhotoObject photoObject = new PhotoObject();
            photoObjects[i] = photoObject;
            photoObject.id = PhotoConstants.getPhotoId(i);

            ProfessionCircleFeedImageView imageView = selectedImageViews.get(i);
            if (imageView != null) {
                photoObject.smallUrl = imageView.getThumbnailUrl();
                photoObject.url = imageView.getCurrentUrl();

            } else {
                photoObject.smallUrl = "";
                photoObject.url = "";
            }
        }
        return photoObjects;
    }

    //大图展示swipe动画需要的view list
    private ArrayList<SwipeObject> getSwipeObjects() {
        ArrayList<SwipeObject> swipeObjects = new ArrayList<>();
        for (int i = 0; i < selectedImageViews.size(); i ++) {
            ProfessionCircleFeedImageView imageView = selectedImageViews.get(i);
            if (imageView != null) {
                swipeObjects.add(SwipeObjectFactory.fromView(PhotoConstants.getPhotoId(i), imageView));
            }
        }
        return swipeObjects;
    }

    //根据最后一个imageview位置，动态update more count的位置
    public final void updateMoreCountPosition() {
        if (moreCountView == null || CollectionUtils4.isEmpty(selectedImageViews)) {
            return;
        }

        // The label is placed over the last shown slot. With showCount 9 it covers slot 8, and
        // with four photos it covers slot 4.
        View selectedView = selectedImageViews.get(selectedImageViews.size() - 1);
        if (null == selectedView) {
            return;
        }

        moreCountView.setX(selectedView.getX());
        moreCountView.setY(selectedView.getY());
    }
}
