package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/** A centred image in text that a tap acts on (through LinkMovementHelper). */
public abstract class ClickableImageSpan extends CenteredImageSpan {
    public ClickableImageSpan(Drawable drawable, int verticalAlignment, int repeatMode) {
        super(drawable, verticalAlignment, repeatMode);
    }

    public abstract void onClick(View widget);
}
