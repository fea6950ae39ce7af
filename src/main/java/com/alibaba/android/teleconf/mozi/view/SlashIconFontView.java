package com.alibaba.android.teleconf.mozi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView;

/**
 * An icon that can be struck through: a slash from the top left to the bottom right of the text,
 * shortened at each end by the slash length difference, in the text's colour.
 */
public class SlashIconFontView extends IconFontTextView {
    private final Paint slashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean slashShown;
    private int slashLengthDiff;

    public SlashIconFontView(Context context) {
        super(context);
    }

    public SlashIconFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlashLengthDiff(int slashLengthDiff) {
        this.slashLengthDiff = slashLengthDiff;
        invalidate();
    }

    public void showSlash() {
        slashShown = true;
        invalidate();
    }

    public void hideSlash() {
        slashShown = false;
        invalidate();
    }

    public boolean isSlashShown() {
        return slashShown;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!slashShown) {
            return;
        }
        slashPaint.setColor(getCurrentTextColor());
        slashPaint.setStrokeWidth(Math.max(1f, getTextSize() / 12f));
        float inset = slashLengthDiff / 2f;
        canvas.drawLine(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset, slashPaint);
    }
}
