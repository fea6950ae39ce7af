package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.viewholder.AbstractProfessionViewHolder;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;

/** The profession circle's pages: a content's page (by link, or by post id) and the preview's page data. */
public final class ProfessionNavigator {
    private ProfessionNavigator() {
    }

    public static void openUrl(Activity activity, String url, Bundle extras) {
        MainModuleInterface.getInstance().openDeepLink(activity, Uri.parse(url), extras);
    }

    public static void openPostDetail(Activity activity, ContentObject content, String categoryId, String scene) {
        Bundle extras = new Bundle();
        extras.putLong("post_id", content.postId);
        extras.putString("category_id", categoryId);
        extras.putString("scene", scene);
        MainModuleInterface.getInstance().openDeepLink(activity,
                Uri.parse("dingtalk://dingtalkclient/page/profession_circle/post_detail?postId=" + content.postId), extras);
    }

    /** What the picture preview names: its page and spm, the post, the card's category and position. */
    public static Bundle buildPreviewExtras(Activity activity, AbstractProfessionViewHolder holder, PostHolder<ContentObject> post, String page, String spm) {
        Bundle bundle = new Bundle();
        bundle.putString("page", page);
        bundle.putString("spm", spm);
        bundle.putLong("post_id", post.content.postId);
        bundle.putString("category_id", holder.getCategoryId());
        bundle.putInt("position", holder.getCardPosition());
        return bundle;
    }
}
