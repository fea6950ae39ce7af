package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens pages and pictures by their address. */
public final class PhotoBrowserLauncher {
    private PhotoBrowserLauncher() {
    }

    /** Opens the page at the url, under the title. */
    public static void k(Context context, String title, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtra("title", title);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
