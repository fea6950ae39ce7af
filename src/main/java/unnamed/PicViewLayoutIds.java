package unnamed;

import com.alibaba.android.rimet.R;

/** Layouts of the picture viewer, under their resource names. */
public final class PicViewLayoutIds {
    public static final int activity_gallery = R.layout.activity_gallery;

    private PicViewLayoutIds() {
    }
}
