package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Pictures of views. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** The view drawn into a bitmap of its size (at least 1 x 1). */
    public static Bitmap createBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The part of the view's picture that the child covers. */
    public static Bitmap createClippedBitmap(View view, View child) {
        Bitmap whole = createBitmap(view);
        int[] viewAt = new int[2];
        int[] childAt = new int[2];
        view.getLocationInWindow(viewAt);
        child.getLocationInWindow(childAt);
        int x = Math.max(0, Math.min(whole.getWidth() - 1, childAt[0] - viewAt[0]));
        int y = Math.max(0, Math.min(whole.getHeight() - 1, childAt[1] - viewAt[1]));
        return Bitmap.createBitmap(whole, x, y, Math.max(1, Math.min(child.getWidth(), whole.getWidth() - x)),
                Math.max(1, Math.min(child.getHeight(), whole.getHeight() - y)));
    }
}
