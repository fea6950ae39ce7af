package unnamed;

import android.content.Intent;
import android.net.Uri;

/** Opens the pages of a circle post. */
public final class PostNavigator {
    /** The page of a post's actions (shield, report). */
    public static final String POST_MORE_URL = "app://client.example/page/circle_post_more";

    private PostNavigator() {
    }

    /** Opens the actions page of the post. */
    public static void v(long postId, String bizId) {
        Uri uri = Uri.parse(POST_MORE_URL).buildUpon()
                .appendQueryParameter("postId", String.valueOf(postId))
                .appendQueryParameter("corpId", bizId == null ? "" : bizId).build();
        AppContextHolder.getInstance().getContext().startActivity(
                new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
