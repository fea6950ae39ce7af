/*
 * Gives an image view the platform's revert icon and the platform's "cancel" string as its content
 * description.
 */
package unnamed;

import android.app.Activity;
import android.widget.ImageView;

/** The back icon of the live pages. */
public final class BackIconHelper {
    private BackIconHelper() {
    }

    public static void apply(Activity activity, ImageView imageView) {
        imageView.setImageResource(android.R.drawable.ic_menu_revert);
        imageView.setContentDescription(activity.getString(android.R.string.cancel));
    }
}
