package unnamed;

import android.text.TextUtils;
import android.widget.TextView;

/** A text cut in its middle to the width of its view ("long...name.pdf"). */
public final class TextEllipsizeUtils {
    private TextEllipsizeUtils() {
    }

    public static String ellipsizeText(TextView view, String text) {
        int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        if (text == null || width <= 0) {
            return null;
        }
        return TextUtils.ellipsize(text, view.getPaint(), width, TextUtils.TruncateAt.MIDDLE).toString();
    }
}
