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

    /** An icon tinted in one colour, drawn at the size set. */
    private android.graphics.drawable.Drawable icon;

    public DotDrawable(android.graphics.drawable.Drawable icon, int color) {
        this.icon = icon == null ? null : icon.mutate();
        if (this.icon != null) {
            this.icon.setTint(color);
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public void draw(android.graphics.Canvas canvas) {
        if (icon == null) {
            super.draw(canvas);
            return;
        }
        icon.setBounds(getBounds());
        icon.draw(canvas);
    }
}
