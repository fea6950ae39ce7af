/*
 * Shows a spannable in a TextView and starts each animated drawable found among its image spans.
 * The text is set first, then every ImageSpan over the whole length is checked, and only drawables
 * that are Animatable are touched. Each one gets a callback that redraws and times its frames
 * through the view.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ImageSpan;
import android.widget.TextView;

/** Sets a rich text whose image spans may animate (GIFs): each animated drawable redraws the view. */
public final class RichTextGifHelper {
    private RichTextGifHelper() {
    }

    public static void setText(final TextView textView, Spannable spannable) {
        textView.setText(spannable);
        for (ImageSpan span : spannable.getSpans(0, spannable.length(), ImageSpan.class)) {
            Drawable drawable = span.getDrawable();
            if (drawable instanceof Animatable) {
                // The callback is what an animated drawable calls to redraw and to schedule its
                // next frame, so each call is routed to the text view that shows the span.
                drawable.setCallback(new Drawable.Callback() {
                    @Override
                    public void invalidateDrawable(Drawable who) {
                        textView.invalidate();
                    }

                    @Override
                    public void scheduleDrawable(Drawable who, Runnable what, long when) {
                        // The `when` value is an uptime time, and postDelayed wants a delay. For
                        // example, when=10500 at uptime 10400 posts the frame after 100 ms.
                        textView.postDelayed(what, when - android.os.SystemClock.uptimeMillis());
                    }

                    @Override
                    public void unscheduleDrawable(Drawable who, Runnable what) {
                        textView.removeCallbacks(what);
                    }
                });
                ((Animatable) drawable).start();
            }
        }
    }
}
