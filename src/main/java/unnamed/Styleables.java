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
    public static final int[] AbstractDtBaseListItemView = R.styleable.AbstractDtBaseListItemView;
    public static final int AbstractDtBaseListItemView_content_layout_weight = R.styleable.AbstractDtBaseListItemView_content_layout_weight;
    public static final int AbstractDtBaseListItemView_action_layout_weight = R.styleable.AbstractDtBaseListItemView_action_layout_weight;
    public static final int AbstractDtBaseListItemView_selected = R.styleable.AbstractDtBaseListItemView_selected;
    public static final int AbstractDtBaseListItemView_selectorEnable = R.styleable.AbstractDtBaseListItemView_selectorEnable;
    public static final int AbstractDtBaseListItemView_selectorType = R.styleable.AbstractDtBaseListItemView_selectorType;
    public static final int AbstractDtBaseListItemView_selectorPosition = R.styleable.AbstractDtBaseListItemView_selectorPosition;
}
