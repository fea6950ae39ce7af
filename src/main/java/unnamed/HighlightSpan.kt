package unnamed

import android.graphics.Color
import android.text.style.BackgroundColorSpan

/** A yellow background behind text, the given alpha (0 to 255) strong. */
class HighlightSpan(alpha: Int) : BackgroundColorSpan(Color.argb(alpha, 255, 214, 0))
