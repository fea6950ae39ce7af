package unnamed;

import com.alibaba.android.rimet.R;

/** Styleable attribute sets under their resource names. */
public final class StyleableIds {
    public static final int[] MsgItemOperationsView = R.styleable.MsgItemOperationsView;
    public static final int MsgItemOperationsView_textLeft = R.styleable.MsgItemOperationsView_textLeft;
    public static final int MsgItemOperationsView_textMiddle = R.styleable.MsgItemOperationsView_textMiddle;
    public static final int MsgItemOperationsView_textRight = R.styleable.MsgItemOperationsView_textRight;

    private StyleableIds() {
    }
}
