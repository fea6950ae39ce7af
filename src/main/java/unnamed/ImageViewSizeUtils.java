/*
 * Shrinks the view's layout size to fit its max width and height, and never enlarges it.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

/** Fits a picture's view within its largest size, keeping the picture's ratio. */
public final class ImageViewSizeUtils {
    private ImageViewSizeUtils() {
    }

    public static void resize(ImageView view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null || width <= 0 || height <= 0) {
            return;
        }
        // E.g. 2000x1000 within a 500x500 limit: min(0.25, 0.5) is 0.25, which gives 500x250; the
        // cap at 1 keeps small pictures at their own size.
        float scale = Math.min(1f, Math.min((float) view.getMaxWidth() / width, (float) view.getMaxHeight() / height));
        params.width = Math.round(width * scale);
        params.height = Math.round(height * scale);
        view.setLayoutParams(params);
    }
}
