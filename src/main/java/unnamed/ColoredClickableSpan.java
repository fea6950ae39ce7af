package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/** A tappable span drawn in the colour that getLinkColor gives, without underline. */
public abstract class ColoredClickableSpan extends ClickableSpan {

    public int getLinkColor(TextPaint ds) {
        return ds.linkColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(getLinkColor(ds));
        ds.setUnderlineText(false);
    }
}
