package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/** The mention of a group role in the input, coloured as one piece. */
public final class AtSpanUtils {
    private AtSpanUtils() {
    }

    public static SpannableString buildRoleSpan(long roleId, String atText) {
        SpannableString span = new SpannableString(atText);
        span.setSpan(new ForegroundColorSpan(Color.BLUE), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
