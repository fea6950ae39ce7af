/*
 * Builds a tiled, tilted text drawable from the viewer's name, staff id and optional extra text,
 * and shows it on an ImageView. When no view is passed, it creates one and adds it over the
 * activity's content. Card water marks reuse the same MarkDrawable, wrapped in
 * WaterMarkDrawableV2. Text size is 14 dp times the scale, so it follows screen density.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Lays a water mark of the viewer's name and staff id, in tilted rows, over a page. */
public final class WaterMarkDrawer {
    /**
     * ARGB colour: grey at alpha 0x66 of 0xFF, about 40% opaque, so the page shows through.
     */
    private static final int DEFAULT_COLOR = 0x66888888;

    private WaterMarkDrawer() {
    }

    public static ImageView drawWaterMark(Activity activity, @Nullable ImageView view, String name, String staffId) {
        return drawColoredWaterMark(activity, view, name, staffId, DEFAULT_COLOR, 1f, null);
    }

    /** Draws on view, or on a new view laid over the page's content, and returns the view drawn on. */
    public static ImageView drawColoredWaterMark(Activity activity, @Nullable ImageView view, String name, String staffId,
            int color, float scale, @Nullable String extra) {
        // The new view fills android.R.id.content and is added last, so it draws above the
        // content. Passing the returned view back in reuses it instead of stacking another.
        if (view == null) {
            view = new ImageView(activity);
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Example: name "abc", staff id "7" and a null extra give "abc 7". An empty staff id is
        // skipped, but an empty extra still adds a trailing space.
        StringBuilder text = new StringBuilder(name == null ? "" : name);
        if (staffId != null && !staffId.isEmpty()) {
            text.append(' ').append(staffId);
        }
        if (extra != null) {
            text.append(' ').append(extra);
        }
        // At a density of 3 and a scale of 1, the text is 3 * 14 = 42 px.
        view.setImageDrawable(new MarkDrawable(text.toString(), color, activity.getResources().getDisplayMetrics().density * 14 * scale));
        view.setVisibility(ImageView.VISIBLE);
        return view;
    }

    /** Rows of the text, turned a little, over the whole bounds. */
    static final class MarkDrawable extends Drawable {
        final String text;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MarkDrawable(String text, int color, float textSize) {
            this.text = text;
            paint.setColor(color);
            paint.setTextSize(textSize);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            // Empty text draws nothing, as when the name is null and the staff id and extra are
            // absent.
            if (text.isEmpty()) {
                return;
            }
            // Rows sit six text heights apart, and each copy advances by the text width plus half
            // a row step. At 42 px that is a step of 252 and a stride of the text width plus 126.
            float step = paint.getTextSize() * 6;
            float width = paint.measureText(text) + step / 2;
            canvas.save();
            // The canvas turns -20 degrees about the centre. The loops start one bounds-size
            // before the origin and run to twice the bounds, so the turned tiling still covers the
            // corners.
            canvas.rotate(-20, getBounds().exactCenterX(), getBounds().exactCenterY());
            for (float y = -getBounds().height(); y < getBounds().height() * 2; y += step) {
                for (float x = -getBounds().width(); x < getBounds().width() * 2; x += width) {
                    canvas.drawText(text, x, y, paint);
                }
            }
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    /** The water mark of a card: the card's mark text, in its colour (the default when none), for the org. */
    public static com.alibaba.android.dingtalkbase.widgets.watermark.WaterMarkDrawableV2 createWatermarkDrawable(Activity activity,
            com.alibaba.android.dingtalkim.adapters.CardWatermarkObject mark) {
        // An org id of 0 or less adds nothing, and a colour of 0 falls back to the default grey.
        // No scale factor applies here.
        String text = mark.text == null ? "" : mark.text;
        if (mark.orgId > 0) {
            text = text + " " + mark.orgId;
        }
        return new com.alibaba.android.dingtalkbase.widgets.watermark.WaterMarkDrawableV2(new MarkDrawable(text,
                mark.color != 0 ? mark.color : DEFAULT_COLOR, activity.getResources().getDisplayMetrics().density * 14));
    }
}
