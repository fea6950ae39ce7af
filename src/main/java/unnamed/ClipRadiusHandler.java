package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/** Clips a view's children to the view's bounds with rounded corners of the given radius (px). */
public class ClipRadiusHandler {
    private final float radius;
    private final Path path = new Path();
    private final RectF bounds = new RectF();

    public ClipRadiusHandler(float radius) {
        this.radius = radius;
    }

    /** Without a radius there is nothing to clip. */
    public boolean shouldSkipDraw() {
        return radius <= 0f;
    }

    public void beforeDraw(View view, Canvas canvas) {
        canvas.save();
        bounds.set(0f, 0f, view.getWidth(), view.getHeight());
        path.reset();
        path.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
    }

    public void afterDraw(View view, Canvas canvas) {
        canvas.restore();
    }
}
