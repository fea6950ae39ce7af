package unnamed;

/**
 * Layout resource ids.
 */
public final class LayoutResIds {
    public static final int layout_header_empty = R.layout.layout_header_empty;
    public static final int tele_layout_vg_iconfont_card_item = R.layout.tele_layout_vg_iconfont_card_item;
    public static final int tele_layout_vg_normal_card_item = R.layout.tele_layout_vg_normal_card_item;
    public static final int tele_layout_vg_dividing_line_card_item = R.layout.tele_layout_vg_dividing_line_card_item;
}
