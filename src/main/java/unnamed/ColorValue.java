package unnamed;

/**
 * A colour given either as a value or as a reference to a named variable.
 */
public final class ColorValue {
    public final int color;
    public final String reference;

    private ColorValue(int color, String reference) {
        this.color = color;
        this.reference = reference;
    }

    public static ColorValue ofColor(int color) {
        return new ColorValue(color, null);
    }

    public static ColorValue ofReference(String reference) {
        return new ColorValue(0, reference);
    }
}
