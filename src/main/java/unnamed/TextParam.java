package unnamed;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Text size, colour and line spacing of a rich text's text items: applied to each text view, and
 * used to measure the same text without a view.
 */
public class TextParam {
    public float textSizePx;
    public int textColor;
    public float lineSpacingExtraPx;

    public TextParam(float textSizePx, int textColor, float lineSpacingExtraPx) {
        this.textSizePx = textSizePx;
        this.textColor = textColor;
        this.lineSpacingExtraPx = lineSpacingExtraPx;
    }

    public void setTextViewParam(TextView textView) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        textView.setTextColor(textColor);
        textView.setLineSpacing(lineSpacingExtraPx, 1f);
        textView.setIncludeFontPadding(false);
    }

    /** Height of the text laid out in width pixels, as a text view with these params shows it. */
    public int calculationTextHeight(int width, Spannable text) {
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint(), Math.max(width, 0))
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(lineSpacingExtraPx, 1f)
                .setIncludePad(false)
                .build();
        return layout.getHeight();
    }

    /** Width of the text on one line. */
    public int calculationTextSingLineWidth(Spannable text) {
        return (int) Math.ceil(Layout.getDesiredWidth(text, paint()));
    }

    private TextPaint paint() {
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSizePx);
        paint.setTypeface(Typeface.DEFAULT);
        return paint;
    }
}
