/*
 * Immutable bundle of the text, cached paint settings, width, alignment, line spacing and padding
 * flag needed to build a static text layout.
 */
package unnamed

import android.text.Layout

class StaticLayoutParams(
        val text: CharSequence,
        val textPaintCachedParameter: TextPaintCachedParameter,
        val width: Int,
        val alignment: Layout.Alignment,
        val spacingMultiplier: Float,
        val spacingExtra: Float,
        val includePad: Boolean
)
