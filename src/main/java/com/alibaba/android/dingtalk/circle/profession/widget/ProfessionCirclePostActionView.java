/*
 * Renders the action bar under a circle post (like group, comment icon and count, share icon and
 * text, and a more view) and routes taps to the post's handlers. After inflation, initViews finds
 * the child views, builds a LikeManager and a ProfessionShareHelper, and attaches one
 * ProfessionCircleViewListener bound to this view. bindData then stores the ContentObject that the
 * comment and share handlers and updateButtonAlpha read later. The action callback and like
 * animator may be set before or after inflation: each setter stores its value, and initViews
 * applies whatever is already set.
 */
package com.alibaba.android.dingtalk.circle.profession.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.share.ProfessionShareHelper;
import com.alibaba.android.dingtalk.circle.profession.viewholder.listener.IPostActionCallback;
import com.alibaba.android.dingtalk.circle.profession.viewholder.listener.ProfessionCircleViewListener;
import com.alibaba.android.dingtalk.circle.profession.widget.animator.BasePopLottieAnimator;
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView;

import unnamed.CircleLogger;
import unnamed.StringResIds;
import unnamed.LikeManager;
import unnamed.ActivityUtils;
import unnamed.ResIds;
import unnamed.JsonUtils2;

/**
 * 动态的一些附加操作（点赞、评论的入口、转发、更多面板）
 */
public class ProfessionCirclePostActionView extends ConstraintLayout  implements ProfessionCircleViewListener.IBaseViewOnClickListener {

    public ViewGroup likeGroup;
    public IconFontTextView commentButton;
    public IconFontTextView shareButton;
    public TextView shareText;
    public TextView commentCountText;
    public ProfessionCircleMoreView moreView;
    /**
     * Post last passed to bindData, read by the click handlers and updateButtonAlpha; null until
     * bindData runs or when it was given null.
     */
    public ContentObject contentObject;
    /**
     * Told about comment and share taps and handed to likeManager; may be null, in which case a
     * share tap still reaches the share helper.
     */
    public IPostActionCallback actionCallback;
    public LikeManager likeManager;
    public BasePopLottieAnimator likeAnimator;
    public ProfessionShareHelper shareHelper;


    public ProfessionCirclePostActionView(Context context) {
        super(context);
    }

    public ProfessionCirclePostActionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfessionCirclePostActionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The null checks let this run even when initViews never ran.
     */
    public void release() {
        if (shareHelper != null) {
            shareHelper.release();
        }
        if (moreView != null) {
            moreView.release();
        }
    }

    public final void handleCommentAction() {
        ContentObject contentObject = this.contentObject;
        // A disabled post swallows the tap entirely, so no callback fires.
        if (JsonUtils2.isActionDisabled(contentObject)) {
            return;
        }

        if (actionCallback != null) {
            actionCallback.onCommentAction();
        }
    }

    public final void handleShareAction() {
        ContentObject contentObject = this.contentObject;
        if (JsonUtils2.isActionDisabled(contentObject)) {
            return;
        }

        // The callback is told first, then the share helper starts sharing the post with a share
        // type derived from the same post; each step is skipped when its object is null.
        if (actionCallback != null) {
            actionCallback.onShareAction();
        }
        if (shareHelper != null) {
            shareHelper.shareContent(contentObject, JsonUtils2.getShareType(contentObject),true);
        }
    }

    /**
     * Called from onFinishInflate; it must run before bindData or updateButtonAlpha, which use the
     * views found here without null checks.
     */
    public final void initViews() {
        likeGroup = (ViewGroup)findViewById(ResIds.vg_profession_circle_like_group);
        likeManager = new LikeManager(likeGroup);
        likeManager.setTouchEnabled(true);
        // Applies a callback or animator set before inflation; setters called after this point
        // apply themselves to likeManager directly.
        if (actionCallback != null) {
            likeManager.setCallback(actionCallback);
        }
        if (likeAnimator != null) {
            likeManager.setLikeAnimator(likeAnimator);
            // The hint is switched off together with any animator, the same pairing
            // setLikeAnimator uses.
            likeManager.setShowHint(false);
        }
        commentButton = (IconFontTextView)findViewById(ResIds.itv_profession_comment);
        shareButton = (IconFontTextView)findViewById(ResIds.itv_profession_share);
        commentCountText = (TextView)findViewById(ResIds.itv_profession_comment_count);
        moreView = (ProfessionCircleMoreView)findViewById(ResIds.iftv_profession_more);
        moreView.setShowSharePanel(false);

        // One listener serves all four clickable views; onBaseViewClick tells them apart by view
        // id.
        ProfessionCircleViewListener listener = new ProfessionCircleViewListener();
        listener.bindView(this);
        commentButton.setOnClickListener(listener);
        commentCountText.setOnClickListener(listener);

        shareButton.setOnClickListener(listener);
        shareText = (TextView)findViewById(ResIds.tv_profession_share_text);
        shareText.setOnClickListener(listener);

        // The share helper is built with the Activity resolved from this view's context.
        Activity activity = ActivityUtils.getActivity(getContext());
        shareHelper = new ProfessionShareHelper(activity);
        shareHelper.setShareTypes(shareHelper.buildShareTypes(2));
    }


    /**
     * A null post is still passed to likeManager and moreView before the early return; after it,
     * only the comment text is reset, and visibility and button alpha keep their previous values.
     */
    public void bindData(final ContentObject contentObject) {
        this.contentObject = contentObject;
        likeManager.bindData(contentObject);
        moreView.bindData(contentObject);

        if (contentObject == null) {
            CircleLogger.warn("onBindDynamicData contentObject is null");
            commentCountText.setText(StringResIds.dt_circle_action_comment);
            return;
        }
        setVisibility(View.VISIBLE);
        if (!JsonUtils2.isVisible(contentObject)) {
            setVisibility(View.GONE);
        } else {
            this.setVisibility(View.VISIBLE);
        }

        updateButtonAlpha();

        // A count of zero shows the generic comment label instead of the number 0; any other count
        // goes through JsonUtils2.formatCount.
        int commentCount = contentObject.commentsCount;
        if (commentCount == 0) {
            commentCountText.setText(StringResIds.dt_circle_action_comment);
        } else {
            commentCountText.setText(JsonUtils2.formatCount(commentCount));
        }
    }

    /**
     * 根据动态的状态，更新按钮的可见性和透明度
     */
    public final void updateButtonAlpha() {
        // All three are made visible first, so a view hidden for an earlier post reappears when
        // this bar is rebound to another post.
        shareButton.setVisibility(View.VISIBLE);
        shareText.setVisibility(View.VISIBLE);
        moreView.setVisibility(View.VISIBLE);
        // Read-only is checked first, so a post that is both read-only and private takes this
        // branch, which already hides the more view.
        if (JsonUtils2.isReadOnly(contentObject)) {
            // 如果是只读，隐藏转发，more按钮
            shareButton.setVisibility(GONE);
            shareText.setVisibility(GONE);
            moreView.setVisibility(GONE);
        } else if (JsonUtils2.isPrivate(contentObject)) {
            // 如果是仅自己可见隐藏more按钮
            moreView.setVisibility(GONE);
        }

        float shareAlpha = JsonUtils2.isShareDisabled(contentObject) ? 0.4f : 1.0f;
        shareButton.setAlpha(shareAlpha);
        shareText.setAlpha(shareAlpha);

        // For example, with sharing allowed but actions disabled, shareAlpha is 1.0 and alpha is
        // 0.4, so like, comment and count drop to 0.4 and the min below also gives the share views
        // 0.4.
        float alpha = JsonUtils2.isActionDisabled(contentObject) ? 0.4f : 1.0f;
        likeGroup.setAlpha(alpha);
        commentButton.setAlpha(alpha);
        commentCountText.setAlpha(alpha);
        // The share views stay dimmed when either sharing or actions are disabled.
        shareButton.setAlpha(Math.min(shareAlpha, alpha));
        shareText.setAlpha(Math.min(shareAlpha, alpha));
    }

    @Override
    public void onBaseViewClick(final View view) {
        // Ids other than the four wired in initViews are ignored.
        final int id = view.getId();

        if (id == ResIds.itv_profession_comment || id == ResIds.itv_profession_comment_count) {
            handleCommentAction();
        } else if (id == ResIds.itv_profession_share || id == ResIds.tv_profession_share_text) {
            handleShareAction();
        }
    }

    /**
     * initViews runs here because the XML children only exist once inflation has finished.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Forwarded only when initViews has already run; a call made earlier is dropped, unlike the
     * animator and callback, which are stored.
     */
    public void setScene(String scene) {
        if (moreView != null) {
            moreView.setScene(scene);
        }
    }

    /**
     * Like setScene, a value given before inflation is not kept.
     */
    public void setDataKey(int dataKey) {
        if (moreView != null) {
            moreView.setDataKey(dataKey);
        }
    }

    public void setLikeAnimator(BasePopLottieAnimator likeAnimator) {
        this.likeAnimator = likeAnimator;
        if (likeManager != null) {
            likeManager.setLikeAnimator(likeAnimator);
            likeManager.setShowHint(false);
        }
    }

    public void setPostActionCallback(IPostActionCallback actionCallback) {
        this.actionCallback = actionCallback;
        if (likeManager != null) {
            likeManager.setCallback(actionCallback);
        }
    }
}
