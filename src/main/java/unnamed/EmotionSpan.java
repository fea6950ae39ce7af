package unnamed;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/** An emotion shown as its picture in a text; its key names the emotion set ("dd_emotion" for the app's own). */
public class EmotionSpan extends ImageSpan {
    private final String key;

    public EmotionSpan(Drawable drawable, String key) {
        super(drawable);
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
