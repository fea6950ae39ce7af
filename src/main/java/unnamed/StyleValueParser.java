/*
 * Converts style strings into typed values. A string of the form "${name}" is treated as a
 * reference to a variable instead of a literal.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taobao.tixel.dom.animation.TimingFunction;
import com.taobao.tixel.dom.text.TextTransform;

public class StyleValueParser {
    /**
     * Every input, "linear" or not, yields the shared linear timing instance.
     */
    public static TimingFunction parseTimingFunction(@NonNull String value) {
        switch (value) {
            case "linear":
            default:
                return LinearTiming.INSTANCE;
        }
    }

    public static ColorValue parseColor(String value) {
        String ref = extractVariableName(value);

        if (null == ref) {
            // Literal colours go through Android's Color.parseColor, which throws
            // IllegalArgumentException for text it cannot parse. "#FF0000" becomes a colour value,
            // while "${accent}" becomes a reference to "accent".
            return ColorValue.ofColor(Color.parseColor(value));
        } else {
            return ColorValue.ofReference(ref);
        }
    }

    public static ValueOrReference<String> parseValueOrReference(@NonNull String value) {
        String ref = extractVariableName(value);
        if (null == ref) {
            // Exactly one of reference and value is non-null: (null, literal) for plain text and
            // (name, null) for "${name}".
            return ValueOrReference.of(null, value);
        } else {
            return ValueOrReference.of(ref, null);
        }
    }

    public static TextTransform parseTextTransform(String value) {
        // A null value throws NullPointerException in the switch; any unrecognised string maps to
        // NONE.
        switch (value) {
            case "capitalize":
                return TextTransform.CAPITALIZE;
            case "uppercase":
                return TextTransform.UPPERCASE;
            default:
                return TextTransform.NONE;
        }
    }

    @Nullable
    public static String extractVariableName(@NonNull String value) {
        if (!value.startsWith("${") || !value.endsWith("}")) {
            return null;
        } else {
            // Strips the two-character prefix and the trailing brace, so "${size}" gives "size"
            // and "${}" gives an empty name.
            return value.substring(2, value.length() - 1);
        }
    }
}
