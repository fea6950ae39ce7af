package unnamed;

import com.alibaba.android.rimet.R;

/** Styleable attributes of the app's views, under their resource names. */
public final class Styleables {
    public static final int[] SelfFlowLayout = R.styleable.SelfFlowLayout;
    public static final int SelfFlowLayout_childHorizontalMargin = R.styleable.SelfFlowLayout_childHorizontalMargin;
    public static final int SelfFlowLayout_childVerticalMargin = R.styleable.SelfFlowLayout_childVerticalMargin;
    public static final int SelfFlowLayout_flowGravity = R.styleable.SelfFlowLayout_flowGravity;
    public static final int SelfFlowLayout_flowmaxLines = R.styleable.SelfFlowLayout_flowmaxLines;

    private Styleables() {
    }
}
