/*
 * Draws a rounded filled rectangle over a blurred shadow, for use as a view background. apply
 * builds one through Builder and sets it as the background with software layer rendering. Hardware
 * rendering on older Android versions does not draw Paint shadow layers on shapes. setBounds
 * insets the drawn rectangle by the shadow size and shifts it against the offset, so the shadow
 * stays inside the view. draw then paints the shadow shape first and the fill on top.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

/**
 * 带阴影的 Drawable
 * 支持可设置圆角
 * 边框阴影的颜色，大小，偏移量
 * 填充矩形的颜色
 *
 */
public class ShadowDrawable extends Drawable {
    /**
     * Null until setBounds runs; draw needs it set first.
     */
    public RectF bounds;
    public final Paint shadowPaint, fillPaint;
    /**
     * All values are in pixels. shadowRadius rounds the shadow rectangle and cornerRadius rounds
     * the fill, so the two can differ.
     */
    public final int cornerRadius, offsetX, offsetY, shadowSize, shadowRadius;

    public static void apply(@NonNull View view,
                             int rectColor,
                             int cornerRadius,
                             int shadowColor,
                             int shadowRadius,
                             int shadowSize,
                             int offsetX,
                             int offsetY) {
        ShadowDrawable shadowDrawable = (new Builder())
            .setColor(rectColor)
            .setCornerRadius(cornerRadius)
            .setShadowColor(shadowColor)
            .setShadowRadius(shadowRadius)
            .setShadowSize(shadowSize)
            .setOffsetX(offsetX)
            .setOffsetY(offsetY)
            .build();
        // Software rendering lets the shadow layer on the shadow paint appear.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, shadowDrawable);
    }

    /**
     *
     * @param color 填充的颜色
     * @param cornerRadius 圆角大小
     * @param shadowColor 边框阴影的颜色
     * @param shadowRadius 阴影矩形的圆角大小
     * @param shadowSize 阴影的大小(模糊半径)
     * @param offsetX x 轴偏移量
     * @param offsetY y 轴偏移量
     */
    public ShadowDrawable(int color, int cornerRadius, int shadowColor,
                          int shadowRadius, int shadowSize,
                          int offsetX, int offsetY) {
        this.cornerRadius = cornerRadius;
        this.shadowRadius = shadowRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.shadowSize = shadowSize;
        //填充面
        this.fillPaint = new Paint();
        fillPaint.setColor(color);
        fillPaint.setAntiAlias(true);
        //阴影面
        this.shadowPaint = new Paint();
        // The shadow paint's own colour is transparent, so only its shadow layer shows: blurred by
        // shadowSize and moved by the offsets.
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setShadowLayer(shadowSize, offsetX, offsetY, shadowColor);
    }

    /**
     * 绘制rect
     * @param canvas
     */
    @Override
    public void draw(@NonNull Canvas canvas) {
        // Both shapes use the same rectangle. The shadow goes first so the fill covers its centre.
        canvas.drawRoundRect(bounds, shadowRadius, shadowRadius, shadowPaint);
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the colour filter reach only the shadow paint; the fill is unchanged.
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        shadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the shadow is partly transparent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // Example: bounds 0,0,100,100 with shadowSize 18, offsetX 0 and offsetY 4 give the
        // rectangle 18,14 to 82,78. The shadow moves 4 down to 18..82 and blurs 18, so it spans
        // exactly 0..100. Bounds smaller than twice the shadow size give an inverted rectangle.
        super.setBounds(left, top, right, bottom);
        //计算Rect的大小
        this.bounds = new RectF(
            left + shadowSize - offsetX,
            top + shadowSize - offsetY,
            right - shadowSize - offsetX,
            bottom - shadowSize - offsetY);
    }


    /**
     * Defaults: transparent fill, 12px corners, a semi-transparent black shadow with 18px radius
     * and 18px blur, and no offset.
     */
    public static class Builder {
        public int color = Color.TRANSPARENT;
        public int cornerRadius = 12;
        public int shadowColor = Color.parseColor("#4d000000");
        public int shadowRadius = 18;
        public int shadowSize = 18;
        public int offsetX = 0;
        public int offsetY = 0;


        @NonNull
        public ShadowDrawable build() {
            ShadowDrawable fillRoundShadowDrawable = new ShadowDrawable(color, cornerRadius, shadowColor, shadowRadius, shadowSize,
                offsetX, offsetY);
            return fillRoundShadowDrawable;
        }

        @NonNull
        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        @NonNull
        public Builder setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        @NonNull
        public Builder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        @NonNull
        public Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        @NonNull
        public Builder setShadowSize(int shadowSize) {
            this.shadowSize = shadowSize;
            return this;
        }

        @NonNull
        public Builder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        @NonNull
        public Builder setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }
    }


}
