package unnamed;

import com.alibaba.android.rimet.R;

/** The view ids of the photo kit's picture grid, by name. */
public final class PictureGridViewIds {
    public static final int empty_tip = R.id.empty_tip;
    public static final int empty_tip_txt = R.id.empty_tip_txt;
    public static final int gv_pic = R.id.gv_pic;
    public static final int progress_bar = R.id.progress_bar;
    public static final int tv_pic_header = R.id.tv_pic_header;

    private PictureGridViewIds() {
    }
}
