package unnamed;

import android.graphics.drawable.GradientDrawable;

/** A dot of one colour in the given shape, of a set size. */
public class DotDrawable extends GradientDrawable {
    private int width;
    private int height;

    public DotDrawable(int shape, int color) {
        setShape(shape);
        setColor(color);
    }

    public void setWidth(int width) {
        this.width = width;
        setSize(this.width, height);
    }

    public void setHeight(int height) {
        this.height = height;
        setSize(width, this.height);
    }
}
