package unnamed;

import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/** Shapes chat pictures: rounded corners, a bubble's arrow, and the card's foreground. */
public final class ViewBackgroundUtils {
    private ViewBackgroundUtils() {
    }

    /** Rounds the picture's corners (radius) and puts the bubble's ground behind it. */
    public static void applyBubbleShape(View view, Drawable arrow, Drawable background, View card, float radius) {
        view.setBackground(background);
        clip(card != null ? card : view, radius);
    }

    /** Rounds the picture's corners, by the radius in pixels. */
    public static void applyRoundShape(View view, Drawable background, View card, int radius) {
        view.setBackground(background);
        clip(card != null ? card : view, radius);
    }

    /** Lays the drawable (0: none) over the card. */
    public static void setForeground(View card, int drawableId) {
        if (card instanceof FrameLayout) {
            card.setForeground(drawableId == 0 ? null : ResourceUtils.getDrawable(drawableId));
        }
    }

    private static void clip(View view, final float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    /** Rounds the view's corners, by the radius in pixels. */
    public static void setCornerRadius(View view, int radius) {
        clip(view, radius);
    }
}
