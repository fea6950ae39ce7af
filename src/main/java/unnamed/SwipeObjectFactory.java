/*
 * Builds a SwipeObject that carries the given id and the rectangle the view occupies on screen.
 */
package unnamed;

import android.view.View;

import com.alibaba.laiwang.photokit.swipe.SwipeObject;

/** The swipe place of a picture's view. */
public final class SwipeObjectFactory {
    private SwipeObjectFactory() {
    }

    public static SwipeObject fromView(long id, View view) {
        SwipeObject swipe = new SwipeObject();
        swipe.id = id;
        int[] location = new int[2];
        // Writes the view's absolute screen x and y into location[0] and location[1], rather than
        // coordinates relative to its parent.
        view.getLocationOnScreen(location);
        swipe.left = location[0];
        swipe.top = location[1];
        swipe.width = view.getWidth();
        swipe.height = view.getHeight();
        return swipe;
    }
}
