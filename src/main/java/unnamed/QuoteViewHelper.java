/*
 * Builds the view of a rich-text quote in a ConstraintLayout. setupQuoteLine adds the bar, pinned
 * to the start and stretched from top to bottom. addQuoteView adds the content to the right of the
 * bar and puts the layout into the outer container with vertical margins.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

/**
 * Lays out a rich text quote: a bar at the start, the quoted items beside it. A quote has space
 * above and below it, except at the edge of the quote that holds it.
 */
public final class QuoteViewHelper {
    /**
     * The space in dp above and below a quote, turned into pixels by dp2px.
     */
    private static final int QUOTE_SPACE_DP = 4;

    private QuoteViewHelper() {
    }

    /**
     * Zero only for the first item of an enclosing quote, so a nested quote sits flush with its
     * parent's top edge; every other case gets the 4 dp space.
     */
    public static int getTopSpace(Context context, boolean inQuote, boolean isFirst) {
        return inQuote && isFirst ? 0 : ActivityUtils.dp2px(context, QUOTE_SPACE_DP);
    }

    public static int getBottomSpace(Context context, boolean inQuote, boolean isLast) {
        return inQuote && isLast ? 0 : ActivityUtils.dp2px(context, QUOTE_SPACE_DP);
    }

    public static void setupQuoteLine(ConstraintLayout layout, int lineWidth, QuoteItem item) {
        View line = new View(layout.getContext());
        line.setBackgroundColor(ContextCompat.getColor(layout.getContext(), Colors.ui_common_line_light_color));
        // Height 0 with both top and bottom tied to the parent makes the bar follow the layout's
        // full height.
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(lineWidth, 0);
        lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layout.addView(line, lp);
    }

    public static void addQuoteView(LinearLayout container, ConstraintLayout layout, LinearLayout content,
            int contentLeft, int lineWidth, boolean inQuote, boolean isFirst, boolean isLast) {
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        // The start margin leaves room for the bar plus the gap; for example, a 3 px bar and a 12
        // px gap put the content 15 px in.
        lp.setMarginStart(lineWidth + contentLeft);
        layout.addView(content, lp);
        LinearLayout.LayoutParams outer = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        Context context = container.getContext();
        outer.topMargin = getTopSpace(context, inQuote, isFirst);
        outer.bottomMargin = getBottomSpace(context, inQuote, isLast);
        container.addView(layout, outer);
    }
}
