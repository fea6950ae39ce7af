package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens pages and pictures by their address. */
public final class PhotoBrowserLauncher {
    private PhotoBrowserLauncher() {
    }

    /** Opens the page at the url, under the title. */
    public static void openUrl(Context context, String title, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtra("title", title);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens a feed content's pictures in the picture viewer at the tapped one; hasMore: the feed loads more after this card. */
    public static void openPhotos(com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject content, android.app.Activity activity,
                                  com.alibaba.laiwang.photokit.browser.PhotoObject current, com.alibaba.laiwang.photokit.browser.PhotoObject[] photos,
                                  java.util.ArrayList<com.alibaba.laiwang.photokit.swipe.SwipeObject> swipes, boolean hasMore, android.os.Bundle bundle) {
        int index = java.util.Arrays.asList(photos).indexOf(current);
        activity.startActivity(new Intent(activity, com.alibaba.android.dingtalk.photoui.activitys.PicViewActivity.class)
                .putExtra("photoList", photos).putExtra("index", Math.max(0, index))
                .putExtra("swipe_list", swipes).putExtra("has_more", hasMore).putExtras(bundle));
    }
}
