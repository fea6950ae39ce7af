package unnamed;

import android.view.View;

/**
 * View helpers.
 */
public class ViewUtils {
    /** Sets the visibility of a view that may be null. */
    public static void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    /** Whether the switch of a settings row is on. */
    public static boolean isChecked(com.alibaba.android.dingtalkui.grouplist.DtCommonListItemView item) {
        return item != null && item.getSwitch().isChecked();
    }

    /** Turns the switch of a settings row on or off. */
    public static void setChecked(com.alibaba.android.dingtalkui.grouplist.DtCommonListItemView item, boolean checked) {
        if (item != null) {
            item.getSwitch().setChecked(checked);
        }
    }

    /** Sets the view's margins (left, top, right, bottom) where its parent takes margins. */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view != null && view.getLayoutParams() instanceof android.view.ViewGroup.MarginLayoutParams) {
            android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            view.setLayoutParams(params);
        }
    }

    /** Shows the view, or takes it out of the layout; a null view is skipped. */
    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Sets the visibility of each view that is not null. */
    public static void applyVisibility(int visibility, View... views) {
        for (View view : views) {
            setVisibility(view, visibility);
        }
    }

    /**
     * An icon font glyph (a string resource) drawn in a colour, sized by two dimension resources;
     * null without a glyph.
     */
    public static android.graphics.drawable.Drawable getTintedIcon(int glyphId, int colorId, int widthId, int heightId) {
        if (glyphId == 0) {
            return null;
        }
        final String glyph = ResourceUtils.getString(glyphId);
        final android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setColor(colorId == 0 ? android.graphics.Color.BLACK : ResourceUtils.getColor(colorId));
        paint.setTextAlign(android.graphics.Paint.Align.CENTER);
        android.graphics.drawable.Drawable drawable = new android.graphics.drawable.Drawable() {
            @Override
            public void draw(android.graphics.Canvas canvas) {
                android.graphics.Rect bounds = getBounds();
                paint.setTextSize(bounds.height());
                android.graphics.Paint.FontMetrics metrics = paint.getFontMetrics();
                canvas.drawText(glyph, bounds.exactCenterX(), bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2, paint);
            }

            @Override
            public void setAlpha(int alpha) {
                paint.setAlpha(alpha);
            }

            @Override
            public void setColorFilter(android.graphics.ColorFilter colorFilter) {
                paint.setColorFilter(colorFilter);
            }

            @Override
            public int getOpacity() {
                return android.graphics.PixelFormat.TRANSLUCENT;
            }
        };
        drawable.setBounds(0, 0, ResourceUtils.getDimensionPixelSize(widthId), ResourceUtils.getDimensionPixelSize(heightId));
        return drawable;
    }

    /** Sets the view's padding (left, top, right, bottom). */
    public static void setPadding(View view, int left, int top, int right, int bottom) {
        if (view != null) {
            view.setPadding(left, top, right, bottom);
        }
    }
}
