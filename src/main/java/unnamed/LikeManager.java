package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.viewholder.listener.IPostActionCallback;
import com.alibaba.android.dingtalk.circle.profession.widget.animator.BasePopLottieAnimator;

/**
 * The like button of a content: its first text view shows the likes' count (or the word "Like");
 * a tap likes or unlikes the content (not while its actions are disabled) and plays the animator.
 */
public class LikeManager {
    private final ViewGroup likeGroup;
    private ContentObject content;
    private IPostActionCallback callback;
    private BasePopLottieAnimator likeAnimator;
    private boolean showHint = true;

    public LikeManager(ViewGroup likeGroup) {
        this.likeGroup = likeGroup;
    }

    public void setTouchEnabled(boolean enabled) {
        likeGroup.setOnClickListener(enabled ? v -> toggle() : null);
    }

    public void setCallback(IPostActionCallback callback) {
        this.callback = callback;
    }

    public void setLikeAnimator(BasePopLottieAnimator likeAnimator) {
        this.likeAnimator = likeAnimator;
    }

    /** Whether a like shows the hint toast (off when an animator plays instead). */
    public void setShowHint(boolean showHint) {
        this.showHint = showHint;
    }

    public void bindData(ContentObject content) {
        this.content = content;
        TextView count = countView();
        if (count != null) {
            count.setText(content == null || content.likesCount == 0 ? ResourceUtils.getString(StringResIds.dt_circle_action_like)
                    : JsonUtils2.formatCount(content.likesCount));
            count.setSelected(content != null && content.liked);
        }
    }

    private void toggle() {
        if (JsonUtils2.isActionDisabled(content)) {
            return;
        }
        content.liked = !content.liked;
        content.likesCount = Math.max(0, content.likesCount + (content.liked ? 1 : -1));
        bindData(content);
        if (content.liked && likeAnimator != null) {
            likeAnimator.play(likeGroup);
        } else if (content.liked && showHint) {
            ActivityUtils.showToastRes(StringResIds.dt_circle_action_like);
        }
    }

    private TextView countView() {
        for (int i = 0; i < likeGroup.getChildCount(); i++) {
            View child = likeGroup.getChildAt(i);
            if (child instanceof TextView) {
                return (TextView) child;
            }
        }
        return null;
    }
}
