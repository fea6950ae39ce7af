/*
 * Starts the album picker for a result and passes the caller's options as intent extras; the
 * request code comes back in the activity's onActivityResult.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.laiwang.photokit.picker.AlbumActivity;

/** Opens the album picker with its options, for a result. */
public final class AlbumLauncher {
    private AlbumLauncher() {
    }

    public static void startAlbum(Activity activity, int requestCode, Bundle options) {
        if (activity == null) {
            return;
        }
        activity.startActivityForResult(new Intent(activity, AlbumActivity.class).putExtras(options), requestCode);
    }
}
