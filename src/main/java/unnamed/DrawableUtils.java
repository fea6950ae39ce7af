package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** Drawables made from the app's icon font: the icon's glyph text, drawn. */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    /** The icon of the given icon-font string. */
    public static Drawable getIconDrawable(int iconStringId) {
        return getIconDrawable(iconStringId, 48, 48);
    }

    /** The icon of the given icon-font string, sized width x height. */
    private static Drawable getIconDrawable(int iconStringId, final int width, final int height) {
        final String glyph = ResourceUtils.getString(iconStringId);
        return new Drawable() {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            {
                paint.setTextSize(height);
                paint.setColor(0xFF212529);
                setBounds(0, 0, width, height);
            }

            @Override
            public void draw(Canvas canvas) {
                canvas.drawText(glyph, getBounds().left, getBounds().bottom, paint);
            }

            @Override
            public void setAlpha(int alpha) {
                paint.setAlpha(alpha);
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
                paint.setColorFilter(colorFilter);
            }

            @Override
            public int getOpacity() {
                return PixelFormat.TRANSLUCENT;
            }

            @Override
            public int getIntrinsicWidth() {
                return width;
            }

            @Override
            public int getIntrinsicHeight() {
                return height;
            }
        };
    }

    /** The icon of the given icon-font string in the colour, sized width x height. */
    public static Drawable tint(int iconStringId, int colorId, int width, int height) {
        Drawable icon = getIconDrawable(iconStringId, width, height);
        icon.setColorFilter(new android.graphics.PorterDuffColorFilter(AppContextHolder.getInstance().getContext().getColor(colorId),
                android.graphics.PorterDuff.Mode.SRC_IN));
        icon.setBounds(0, 0, width, height);
        return icon;
    }

    /** Sets the view's visibility, if there is a view. */
    public static void setViewVisibility(android.view.View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** Whether the chat uses its white theme (gray key "chat_white_theme_android"). */
    public static boolean isWhiteThemeEnabled() {
        return ImGrayUtil.getGrayBoolean("chat_white_theme_android");
    }

    /** The chat background of the screen: its window's background. */
    public static Drawable getBackground(android.app.Activity activity) {
        return activity.getWindow() == null ? null : activity.getWindow().getDecorView().getBackground();
    }

    /** The colour of system messages' text on the activity's theme. */
    public static int getSystemTextColor(android.app.Activity activity) {
        return androidx.core.content.ContextCompat.getColor(activity, com.alibaba.android.rimet.R.color.im_chat_system_text_color);
    }

    /** The rounded grey ground of system messages. */
    public static int getSystemBackgroundRes() {
        return com.alibaba.android.rimet.R.drawable.chat_system_msg_bg;
    }

    /** The ground of the guide under a picture. */
    public static int getGuideBackground() {
        return com.alibaba.android.rimet.R.drawable.chat_system_msg_bg;
    }

    public static int getGuideTextColor(android.app.Activity activity) {
        return getSystemTextColor(activity);
    }

    /** The bubble of a message: blue-grey for one's own, white for others'. */
    public static Drawable getBubbleBackground(android.app.Activity activity, boolean mine, boolean pressed) {
        android.graphics.drawable.GradientDrawable bubble = new android.graphics.drawable.GradientDrawable();
        bubble.setColor(mine ? 0xFFD2E3FC : 0xFFFFFFFF);
        bubble.setCornerRadius(ActivityUtils.dp2px(activity, 6f));
        return bubble;
    }

    /** The background of a message card: the card's ground, pressed or not (the side does not change it). */
    public static Drawable getCardBackground(android.app.Activity activity, boolean mine, boolean pressed) {
        return activity.getResources().getDrawable(pressed ? ImChatCardDrawables.chat_card_bg_press : ImChatCardDrawables.chat_card_bg, null);
    }

    public static int getCardBackgroundRes() {
        return ImChatCardDrawables.chat_card_bg;
    }

    /** The colour of the line under the chat's top menu. */
    public static int getDividerColor(android.content.Context context) {
        return 0xFFE0E0E0;
    }
}
