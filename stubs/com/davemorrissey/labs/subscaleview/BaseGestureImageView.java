// Stand-in for the image view of a gesture-image library fork (outside code): an ImageView that
// tells a listener, after each draw, the canvas, the picture's on-screen area and its matrix.
package com.davemorrissey.labs.subscaleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class BaseGestureImageView extends ImageView {

    public interface OnCanvasLayoutChangeListener {
        void onChanged(BaseGestureImageView image, Canvas canvas, Rect srcRect, Matrix transform, Paint paint);
    }

    private OnCanvasLayoutChangeListener canvasListener;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public BaseGestureImageView(Context context) {
        super(context);
    }

    /** Sets the listener told after each draw. */
    public void g(OnCanvasLayoutChangeListener listener) {
        canvasListener = listener;
    }

    /** The picture's width, as decoded. */
    public int getSWidth() {
        Drawable d = getDrawable();
        return d == null ? 0 : d.getIntrinsicWidth();
    }

    public int getSHeight() {
        Drawable d = getDrawable();
        return d == null ? 0 : d.getIntrinsicHeight();
    }

    /** Maps a rect of the picture to where it is on screen. */
    public void S0(Rect source, Rect vTarget) {
        RectF r = new RectF(source);
        getImageMatrix().mapRect(r);
        r.offset(getPaddingLeft(), getPaddingTop());
        r.round(vTarget);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvasListener != null) {
            Rect area = new Rect();
            S0(new Rect(0, 0, getSWidth(), getSHeight()), area);
            canvasListener.onChanged(this, canvas, area, getImageMatrix(), paint);
        }
    }
}
