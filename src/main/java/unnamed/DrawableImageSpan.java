package unnamed;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/** An icon in an event's text, drawn at the drawable's own bounds. */
public class DrawableImageSpan extends ImageSpan {
    public DrawableImageSpan(Drawable drawable) {
        super(drawable, ALIGN_BASELINE);
    }
}
