package unnamed;

/**
 * Layout resource ids.
 */
public final class LayoutResIds {
    public static final int layout_header_empty = R.layout.layout_header_empty;
}
