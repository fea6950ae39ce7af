/*
 * Builds a list row made of an optional selector checkbox, a content area and an action area, and
 * keeps the checkbox's look, place and state in step with a few fields. The constructor reads
 * those fields from XML attributes, inflates the fixed row layout, and then runs updateLayout,
 * which applies the width weights and then refreshLayout. refreshLayout sets the icons, the
 * position, the checked state and the enabled state, in that order. The setters change one field
 * and rerun only the matching step. Subclasses supply the ids used for alignment and react to the
 * four selector state hooks.
 */
package com.alibaba.android.dingtalkui.grouplist;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.IdRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.alibaba.android.dingtalkui.widget.checkbox.DtIconfontCheckbox;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.ViewUtils;
import unnamed.ResourceUtils;
import unnamed.Drawables;
import unnamed.Layouts;
import unnamed.ViewIds;
import unnamed.Styleables;
import unnamed.Dimens;
import unnamed.Strings;
import unnamed.UiConfig;
import unnamed.Colors;

/**
 * 基础列表项，该抽象了列表的样式，用户可以自行扩展属性
 */
public abstract class AbstractDtBaseListItemView extends ConstraintLayout implements IDtGroupListItem {

    /**
     * Read by the guard at the top of most methods; when AndroidInstantRuntime.support accepts it
     * for that method's key, the call goes to ipc$dispatch with the receiver and arguments, and
     * the local body does not run.
     */
    private static transient IpChange $ipChange;

    /**
     * 列表项显示的角标位置
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectorPosition {
    }

    /**
     * 角标的样式
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectorType {
    }

    /**
     * Kept for inflation and resource lookups after construction, in initViews,
     * inflateActionLayout, inflateContentLayout and the two selector layout methods.
     */
    public Context context;

    /**
     * content 的位置
     */
    public RelativeLayout contentContainer;

    /**
     * Assigned in initViews by looking up ViewIds.action_container, so it is null if the inflated
     * layout lacks that id; every use checks for null first.
     */
    public FrameLayout actionContainer;

    /**
     * 角标选择
     */
    public DtIconfontCheckbox selectView;

    /**
     * Becomes the content container's horizontalWeight in applyLayoutWeights; defaults to 4 when
     * the XML attribute is absent.
     */
    public float contentLayoutWeight;

    /**
     * Becomes the action container's horizontalWeight; defaults to 1, so with the defaults the
     * content gets four parts of a weighted chain's spare width for each part the action gets.
     */
    public float actionLayoutWeight;

    /**
     * Source of truth for the checkbox's checked state; updateCheckedState pushes it to the
     * checkbox, and a user tap on the checkbox does not write it back.
     */
    public boolean selectorChecked;
    /**
     * Source of truth for the checkbox's enabled state, pushed to the checkbox by
     * updateEnableState; defaults to true.
     */
    public boolean selectorEnable;

    /**
     * 1 selects the checkbox icon pair, 0 the finish icon whose unchecked form uses the
     * transparent cell colour, and any other value leaves the current icons unchanged.
     */
    public @SelectorType int selectorType;
    /**
     * 1 places the selector at the left edge, 2 at the right edge, and 0 or any other value hides
     * it with GONE.
     */
    public @SelectorPosition int selectorPosition;

    //回调监听
    public OnSelectorCheckedChangeListener checkedChangeListener;
    /**
     * Notified only by setSelectorEnable, never by the checkbox itself.
     */
    public OnSelectorStateChangeListener stateChangeListener;

    /**
     * True only while setSelectorChecked pushes selectorChecked into the checkbox, so the
     * checkbox's own listener skips that change and the caller is notified exactly once.
     */
    private boolean applyingSelectorChecked;

    /**
     * Delegates with null attributes, so every XML-driven field takes its default value.
     */
    public AbstractDtBaseListItemView(Context context) {
        this(context, null);
    }

    /**
     * Delegates with a default style attribute of 0, so only the attributes passed in and the
     * theme apply.
     */
    public AbstractDtBaseListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads every attribute before initViews and updateLayout, because updateLayout already
     * depends on the weights, position, type and states read here.
     */
    public AbstractDtBaseListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        /* 颜色设置 */
        setClickable(true);
        // A clickable, focusable row can take the pressed and focused states that the cell
        // background drawable can show.
        setFocusable(true);
        // The global UI config picks which cell background drawable is used; both branches set the
        // same kind of background.
        if (UiConfig.getInstance().useFixedCellBackground()) {
            ViewCompat.setBackground(this, ContextCompat
                .getDrawable(context, Drawables.ui_common_cell_fg_z1_fix));
        } else {
            ViewCompat.setBackground(this, ContextCompat
                .getDrawable(context, Drawables.ui_common_cell_fg_z1));
        }

        /* 默认高度 */
        setMinHeight((int) context.getResources().getDimension(Dimens.ui_common_list_item_height_single));

        // Passing null attrs from the one-argument constructor still yields a TypedArray, so each
        // getter returns the default given here.
        TypedArray typedArray = context
            .obtainStyledAttributes(attrs, Styleables.AbstractDtBaseListItemView);

        // Weights are kept as raw floats; applying them is left to applyLayoutWeights.
        contentLayoutWeight = typedArray.getFloat(Styleables.AbstractDtBaseListItemView_content_layout_weight, 4);
        actionLayoutWeight = typedArray.getFloat(Styleables.AbstractDtBaseListItemView_action_layout_weight, 1);

        selectorChecked = typedArray.getBoolean(Styleables.AbstractDtBaseListItemView_selected, false);
        selectorEnable = typedArray.getBoolean(Styleables.AbstractDtBaseListItemView_selectorEnable, true);
        selectorType = typedArray.getInteger(Styleables.AbstractDtBaseListItemView_selectorType, 0);
        selectorPosition = typedArray.getInteger(Styleables.AbstractDtBaseListItemView_selectorPosition, 0);

        // Recycled once all values are copied into fields, so the TypedArray is not read again.
        typedArray.recycle();

        // initViews must come first: updateLayout works on the containers and checkbox that it
        // finds, and without them every step skips or does nothing.
        this.initViews();
        this.updateLayout();
    }

    public boolean isSelectorChecked() {
        // Most methods begin with this guard; only when it does not redirect the call does the
        // plain body below run.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "284897640")) {
            return ((Boolean) ipChange.ipc$dispatch("284897640", new Object[]{this})).booleanValue();
        }
        return this.selectorChecked;
    }

    public float getActionLayoutWeight() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-425650300")) {
            return ((Float) ipChange.ipc$dispatch("-425650300", new Object[]{this})).floatValue();
        }
        return this.actionLayoutWeight;
    }

    @IdRes
    public abstract int getAlignContentViewId();

    @IdRes
    public abstract int getAlignHeaderViewId();

    @Override
    public View getBeginDivider() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1186969474")) {
            return (View) ipChange.ipc$dispatch("-1186969474", new Object[]{this});
        }
        // Returns null if the inflated layout has no view with this id.
        return findViewById(ViewIds.above_divider);
    }

    public float getContentLayoutWeight() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "268852307")) {
            return ((Float) ipChange.ipc$dispatch("268852307", new Object[]{this})).floatValue();
        }
        return this.contentLayoutWeight;
    }

    @Override
    public View getEndDivider() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1185913712")) {
            return (View) ipChange.ipc$dispatch("1185913712", new Object[]{this});
        }
        return findViewById(ViewIds.bottom_divider);
    }

    @Override
    public int getItemVisibility() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "462757114")) {
            return ((Integer) ipChange.ipc$dispatch("462757114", new Object[]{this})).intValue();
        }
        // Reports the row's own visibility, so a hidden row can be detected through the list item
        // interface.
        return getVisibility();
    }

    @Override
    public void getContentAlign(final IGetAlignMargin alignMargin) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2139886170")) {
            ipChange.ipc$dispatch("-2139886170", new Object[]{this, alignMargin});
            return;
        }
        // The subclass chooses which child marks the content's start; its x position in the window
        // is what gets reported.
        final View contentView = findViewById(getAlignContentViewId());
        // With no such child the callback gets 0 right away, on the calling thread, rather than
        // later.
        if (contentView == null) {
            alignMargin.getAlign(0.0f);
        } else {
            // Posting defers the reading until the view's queued work runs, which usually follows
            // a layout pass, so the location reflects the laid-out position instead of a
            // pre-layout 0.
            contentView.post(new Runnable() {
                private static transient IpChange $ipChange;

                public void run() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-2083910330")) {
                        ipChange.ipc$dispatch("-2083910330", new Object[]{this});
                        return;
                    }
                    // getLocationInWindow fills x at index 0 and y at index 1; only x is passed
                    // on, as a float.
                    int[] locationArray = new int[2];
                    contentView.getLocationInWindow(locationArray);
                    IGetAlignMargin iGetAlignMargin = alignMargin;
                    if (iGetAlignMargin != null) {
                        iGetAlignMargin.getAlign((float) locationArray[0]);
                    }
                }
            });
        }
    }

    @Override
    public void getHeaderAlign(final IGetAlignMargin alignMargin) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-218181984")) {
            ipChange.ipc$dispatch("-218181984", new Object[]{this, alignMargin});
        } else if (findViewById(getAlignHeaderViewId()) == null) {
            alignMargin.getAlign(0.0f);
        } else {
            // contentContainer is not null-checked here; it has to have been found by initViews
            // once the header view exists.
            contentContainer.post(new Runnable() {
                private static transient IpChange $ipChange;

                public void run() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-276455867")) {
                        ipChange.ipc$dispatch("-276455867", new Object[]{this});
                        return;
                    }
                    int[] locationArray = new int[2];
                    contentContainer.getLocationInWindow(locationArray);
                    IGetAlignMargin iGetAlignMargin = alignMargin;
                    if (iGetAlignMargin != null) {
                        iGetAlignMargin.getAlign((float) locationArray[0]);
                    }
                }
            });
        }
    }

    /**
     * Replaces, rather than adds to, whatever the action area held; nothing happens if the
     * container was not found.
     */
    public void inflateActionLayout(int layoutId) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "436763058")) {
            ipChange.ipc$dispatch("436763058", new Object[]{this, Integer.valueOf(layoutId)});
        } else if (actionContainer != null) {
            // Clearing before inflating with attachToRoot true means repeated calls leave only the
            // latest layout in the container.
            actionContainer.removeAllViews();
            LayoutInflater.from(context).inflate(layoutId, actionContainer, true);
        }
    }

    /**
     * Same replace-and-inflate behaviour as inflateActionLayout, applied to the content area.
     */
    public void inflateContentLayout(int layoutId) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1052831741")) {
            ipChange.ipc$dispatch("-1052831741", new Object[]{this, Integer.valueOf(layoutId)});
        } else if (contentContainer != null) {
            contentContainer.removeAllViews();
            LayoutInflater.from(context).inflate(layoutId, contentContainer, true);
        }
    }

    /**
     * 角标状态变化时的回调，由子类实现
     */
    public abstract void onSelectorChecked();

    /**
     * Called from updateCheckedState whenever selectorChecked is false, including at construction
     * and on every refreshLayout.
     */
    public abstract void onSelectorUnchecked();

    /**
     * Called from updateEnableState whenever selectorEnable is true, also during construction.
     */
    public abstract void onSelectorEnabled();

    /**
     * Called from updateEnableState whenever selectorEnable is false.
     */
    public abstract void onSelectorDisabled();

    /**
     * Final, so subclasses cannot change the order; running it again reapplies all four steps and
     * calls the matching subclass hooks again.
     */
    public final void refreshLayout() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1304516451")) {
            ipChange.ipc$dispatch("1304516451", new Object[]{this});
            return;
        }
        // Icons come before the checked state, so setChecked shows the icon pair for the current
        // type.
        this.updateSelectorIcons();
        this.updateSelectorPosition();
        this.updateCheckedState();
        this.updateEnableState();
    }

    /**
     * Final; reapplies the weights and then the full selector refresh, and is run once at the end
     * of construction.
     */
    public final void updateLayout() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "565164900")) {
            ipChange.ipc$dispatch("565164900", new Object[]{this});
            return;
        }
        // Weights are written into the same LayoutParams objects that the later selector layout
        // methods edit in place, so they survive the selector layout.
        this.applyLayoutWeights();
        this.refreshLayout();
    }

    /**
     * Final; inflating with this view as the root adds the layout's children directly to this
     * ConstraintLayout. Calling it a second time would add a second set of children.
     */
    public final void initViews() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1293301912")) {
            ipChange.ipc$dispatch("-1293301912", new Object[]{this});
            return;
        }

        // The layout must contain selector_container, content_container and action_container; a
        // missing id leaves the matching field null.
        LayoutInflater.from(context)
            .inflate(Layouts._ui_private_dtlist_base_item_left_selector_layout, this);
        // The view found under selector_container is assigned to a DtIconfontCheckbox field, so it
        // has to be that type.
        selectView = findViewById(ViewIds.selector_container);
        contentContainer = findViewById(ViewIds.content_container);
        actionContainer = findViewById(ViewIds.action_container);
    }

    /**
     * Final; a container whose params are not ConstraintLayout params is skipped silently, so a
     * weight only takes effect under a ConstraintLayout parent.
     */
    public final void applyLayoutWeights() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "547651422")) {
            ipChange.ipc$dispatch("547651422", new Object[]{this});
            return;
        }

        // setLayoutParams after the edit asks for a new layout so the new weight is used, for
        // example 4 and 1 splitting 500px of spare chain width into 400 and 100.
        if (contentContainer != null && contentContainer.getLayoutParams() instanceof LayoutParams) {
            LayoutParams contentParams = (LayoutParams) contentContainer.getLayoutParams();
            contentParams.horizontalWeight = contentLayoutWeight;
            contentContainer.setLayoutParams(contentParams);
        }

        if (actionContainer != null && actionContainer.getLayoutParams() instanceof LayoutParams) {
            LayoutParams actionParams = (LayoutParams) actionContainer.getLayoutParams();
            actionParams.horizontalWeight = actionLayoutWeight;
            actionContainer.setLayoutParams(actionParams);
        }
    }

    /**
     * Final; wires the children left to right as parent, selector, content, action, parent, with
     * outer margins at the edges and middle margins between neighbours.
     */
    public final void layoutSelectorLeft() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1863334102")) {
            ipChange.ipc$dispatch("-1863334102", new Object[]{this});
            return;
        }
        // Each block edits the existing params in place and keeps their other fields, including
        // the weights.
        if (selectView != null && selectView.getLayoutParams() instanceof LayoutParams) {
            LayoutParams params = (LayoutParams) selectView.getLayoutParams();
            // getDimension returns pixels as a float; the cast truncates, so 16.8px becomes 16.
            params.leftMargin = (int) context.getResources().getDimension(Dimens._ui_list_margin_parent);
            params.rightMargin = (int) context.getResources().getDimension(Dimens._ui_list_margin_middle);
            params.rightToLeft = ViewIds.content_container;
            params.rightToRight = LayoutParams.UNSET;
            params.leftToRight = LayoutParams.UNSET;
            // 0 is ConstraintLayout's PARENT_ID, so this pins the selector's left edge to the
            // row's left edge.
            params.leftToLeft = 0;
            // When the content container is GONE, the selector keeps an outer margin on its right
            // instead of the middle margin.
            params.goneRightMargin = (int) context.getResources().getDimension(Dimens._ui_list_margin_parent);
            params.goneLeftMargin = 0;
            selectView.setLayoutParams(params);
        }
        // The content loses its own margins here; spacing comes from the selector's and the
        // action's margins.
        if (contentContainer != null && contentContainer.getLayoutParams() instanceof LayoutParams) {
            LayoutParams params = (LayoutParams) contentContainer.getLayoutParams();
            params.leftMargin = 0;
            params.rightMargin = 0;
            params.leftToLeft = LayoutParams.UNSET;
            params.leftToRight = ViewIds.selector_container;
            params.rightToLeft = ViewIds.action_container;
            params.rightToRight = LayoutParams.UNSET;
            // When the selector is GONE, as with position 0, the content takes the outer margin on
            // its left so it does not touch the edge.
            params.goneLeftMargin = (int) context.getResources().getDimension(Dimens._ui_list_margin_parent);
            params.goneRightMargin = (int) context.getResources().getDimension(Dimens._ui_list_margin_parent);
            contentContainer.setLayoutParams(params);
        }
        // The action gets the outer margin on the right and closes the chain at the parent's right
        // edge.
        if (actionContainer != null && actionContainer.getLayoutParams() instanceof LayoutParams) {
            LayoutParams params = (LayoutParams) actionContainer.getLayoutParams();
            params.leftMargin = (int) context.getResources().getDimension(Dimens._ui_list_margin_middle);
            params.rightMargin = (int) context.getResources().getDimension(Dimens._ui_list_margin_parent);
            params.leftToLeft = LayoutParams.UNSET;
            params.leftToRight = ViewIds.content_container;
            params.rightToLeft = LayoutParams.UNSET;
            // A GONE content container lets the action fall back to the outer margin on its left.
            params.rightToRight = LayoutParams.PARENT_ID;
            params.goneLeftMargin = (int) context.getResources().getDimension(Dimens._ui_list_margin_parent);
            params.goneRightMargin = 0;
            actionContainer.setLayoutParams(params);
        }
    }

    /**
     * Final; reorders the chain as parent, content, action, selector, parent, so the selector ends
     * up at the right edge.
     */
    public final void layoutSelectorRight() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1812152065")) {
            ipChange.ipc$dispatch("-1812152065", new Object[]{this});
            return;
        }
        // The content now starts at the parent's left with the outer margin and no left neighbour.
        if (contentContainer != null && contentContainer.getLayoutParams() instanceof LayoutParams) {
            LayoutParams params = (LayoutParams) contentContainer.getLayoutParams();
            params.leftMargin = (int) context.getResources().getDimension(Dimens._ui_list_margin_parent);
            params.rightMargin = 0;
            params.leftToLeft = LayoutParams.PARENT_ID;
            params.leftToRight = LayoutParams.UNSET;
            params.rightToLeft = ViewIds.action_container;
            params.rightToRight = LayoutParams.UNSET;
            params.goneLeftMargin = 0;
            params.goneRightMargin = (int) context.getResources().getDimension(Dimens._ui_list_margin_parent);
            contentContainer.setLayoutParams(params);
        }
        if (actionContainer != null && actionContainer.getLayoutParams() instanceof LayoutParams) {
            LayoutParams params = (LayoutParams) actionContainer.getLayoutParams();
            params.leftMargin = (int) context.getResources().getDimension(Dimens._ui_list_margin_middle);
            params.rightMargin = 0;
            params.leftToLeft = LayoutParams.UNSET;
            params.leftToRight = ViewIds.content_container;
            // The action now ends at the selector instead of the parent, which keeps the selector
            // last in the chain.
            params.rightToLeft = ViewIds.selector_container;
            params.rightToRight = LayoutParams.UNSET;
            params.goneLeftMargin = (int) context.getResources().getDimension(Dimens._ui_list_margin_parent);
            params.goneRightMargin = (int) context.getResources().getDimension(Dimens._ui_list_margin_parent);
            actionContainer.setLayoutParams(params);
        }
        // The selector gets the outer margin on the right and the middle margin on the left, the
        // mirror of the left layout.
        if (selectView != null && selectView.getLayoutParams() instanceof LayoutParams) {
            LayoutParams params = (LayoutParams) selectView.getLayoutParams();
            params.leftMargin = (int) context.getResources().getDimension(Dimens._ui_list_margin_middle);
            params.rightMargin = (int) context.getResources().getDimension(Dimens._ui_list_margin_parent);
            params.leftToLeft = LayoutParams.UNSET;
            params.leftToRight = ViewIds.action_container;
            params.rightToLeft = LayoutParams.UNSET;
            params.rightToRight = LayoutParams.PARENT_ID;
            params.goneLeftMargin = (int) context.getResources().getDimension(Dimens._ui_list_margin_parent);
            params.goneRightMargin = 0;
            selectView.setLayoutParams(params);
        }
    }

    /**
     * Final; pushes selectorChecked to the checkbox and then calls exactly one of the two checked
     * hooks.
     */
    public final void updateCheckedState() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-986588574")) {
            ipChange.ipc$dispatch("-986588574", new Object[]{this});
            return;
        }
        // The checkbox's own change listener may fire here when the value differs;
        // setSelectorChecked sets applyingSelectorChecked to stop it from reporting.
        setCheckboxChecked(selectorChecked);
        if (selectorChecked) {
            onSelectorChecked();
        } else {
            onSelectorUnchecked();
        }
    }

    /**
     * Final; pushes selectorEnable to the checkbox and then calls exactly one of the two enabled
     * hooks.
     */
    public final void updateEnableState() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-369880930")) {
            ipChange.ipc$dispatch("-369880930", new Object[]{this});
            return;
        }
        setCheckboxEnable(selectorEnable);
        if (selectorEnable) {
            onSelectorEnabled();
        } else {
            onSelectorDisabled();
        }
    }

    /**
     * Final; only positions 1 and 2 rewire the constraints. Position 0 just hides the selector and
     * leaves the last wiring in place.
     */
    public final void updateSelectorPosition() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1112668777")) {
            ipChange.ipc$dispatch("-1112668777", new Object[]{this});
            return;
        }
        // For example, setSelectorPosition(2) runs layoutSelectorRight and makes the selector
        // VISIBLE, while 5 falls through to default and hides it.
        switch (selectorPosition) {
            case 1:
                layoutSelectorLeft();
                ViewUtils.setVisibility(selectView, View.VISIBLE);
                break;
            case 2:
                layoutSelectorRight();
                ViewUtils.setVisibility(selectView, View.VISIBLE);
                break;
            // GONE, not INVISIBLE, so the neighbours use their gone margins and the content can
            // take the selector's space.
            case 0:
            default:
                ViewUtils.setVisibility(selectView, View.GONE);
                break;
        }
    }

    /**
     * Final; each icon is set with a glyph string and two colours drawn from resources, and
     * nothing happens when the checkbox was not found.
     */
    public final void updateSelectorIcons() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2121483068")) {
            ipChange.ipc$dispatch("2121483068", new Object[]{this});
            return;
        }

        if (selectView != null) {
            // Changing the type does not reapply the checked state, because the checkbox keeps its
            // current checked value.
            switch (selectorType) {
                case 1:
                    selectView.setCheckedIcon(
                        ResourceUtils.getString(Strings.icon_checkbox_fill),
                        ResourceUtils.getColor(Colors.ui_common_blue1_color),
                        ResourceUtils.getColor(Colors.ui_common_blue2_color));
                    selectView.setUncheckedIcon(ResourceUtils.getString(Strings.icon_checkbox),
                        ResourceUtils.getColor(Colors.ui_common_level2_base_color),
                        ResourceUtils.getColor(Colors.ui_common_level6_base_color));
                    break;
                // Both states use the same glyph, and the unchecked one uses the transparent
                // colour for both colours, so an unchecked type-0 selector shows no mark.
                case 0:
                    selectView.setCheckedIcon(
                        ResourceUtils.getString(Strings.icon_wd_finish),
                        ResourceUtils.getColor(Colors.ui_common_blue1_color),
                        ResourceUtils.getColor(Colors.ui_common_transparent_cell_bg_color));
                    selectView.setUncheckedIcon(
                        ResourceUtils.getString(Strings.icon_wd_finish),
                        ResourceUtils.getColor(Colors.ui_common_transparent_cell_bg_color),
                        ResourceUtils.getColor(Colors.ui_common_transparent_cell_bg_color));
                    break;
                // An unknown type keeps whatever icons were set before.
                default:
                    break;
            }
        }
    }

    /**
     * Null-safe wrapper so the state steps also work when the layout has no checkbox.
     */
    private void setCheckboxChecked(boolean checked) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2008933966")) {
            ipChange.ipc$dispatch("2008933966", new Object[]{this, Boolean.valueOf(checked)});
        } else if (selectView != null) {
            selectView.setChecked(checked);
        }
    }

    /**
     * Null-safe wrapper around setEnabled on the checkbox.
     */
    private void setCheckboxEnable(boolean enable) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-439463718")) {
            ipChange.ipc$dispatch("-439463718", new Object[]{this, Boolean.valueOf(enable)});
        } else if (selectView != null) {
            selectView.setEnabled(enable);
        }
    }

    /**
     * Applies at once through applyLayoutWeights; the other layout steps are not rerun.
     */
    public void setContentLayoutWeight(float contentLayoutWeight) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "116751665")) {
            ipChange.ipc$dispatch("116751665", new Object[]{this, Float.valueOf(contentLayoutWeight)});
            return;
        }
        this.contentLayoutWeight = contentLayoutWeight;
        this.applyLayoutWeights();
    }

    /**
     * Same as setContentLayoutWeight, for the action container.
     */
    public void setActionLayoutWeight(float actionLayoutWeight) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "533061304")) {
            ipChange.ipc$dispatch("533061304", new Object[]{this, Float.valueOf(actionLayoutWeight)});
            return;
        }
        this.actionLayoutWeight = actionLayoutWeight;
        this.applyLayoutWeights();
    }

    /**
     * selectView must be non-null here, since it is used with no check. A new call replaces both
     * the stored listener and the checkbox's internal listener.
     */
    public void setOnSelectorCheckedChangeListener(OnSelectorCheckedChangeListener listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "837105920")) {
            ipChange.ipc$dispatch("837105920", new Object[]{this, listener});
            return;
        }
        this.checkedChangeListener = listener;
        // The inner listener forwards only changes made on the checkbox itself, such as a user
        // tap; it does not update selectorChecked.
        this.selectView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            private static transient IpChange $ipChange;

            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1093128330")) {
                    // The listener is read through getCheckedChangeListener when the event fires,
                    // so it always reports to the current field value.
                    ipChange.ipc$dispatch("1093128330", new Object[]{this, buttonView, Boolean.valueOf(isChecked)});
                } else if (!applyingSelectorChecked
                    && getCheckedChangeListener(AbstractDtBaseListItemView.this) != null) {
                    getCheckedChangeListener(AbstractDtBaseListItemView.this).onCheckChanged(selectView, isChecked);
                }
            }
        });
    }

    /**
     * Only stores the listener; it fires from setSelectorEnable and from nowhere else here.
     */
    public void setOnSelectorStateChangeListener(OnSelectorStateChangeListener listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1713504960")) {
            ipChange.ipc$dispatch("-1713504960", new Object[]{this, listener});
            return;
        }
        this.stateChangeListener = listener;
    }

    /**
     * Notifies the listener even when the value does not change, for example calling
     * setSelectorChecked(true) twice gives two callbacks.
     */
    public void setSelectorChecked(boolean selected) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-519428942")) {
            ipChange.ipc$dispatch("-519428942", new Object[]{this, Boolean.valueOf(selected)});
            return;
        }
        this.selectorChecked = selected;
        // The finally block resets the flag even if a subclass hook throws, so later user taps are
        // still forwarded.
        this.applyingSelectorChecked = true;
        try {
            this.updateCheckedState();
        } finally {
            this.applyingSelectorChecked = false;
        }
        // One explicit callback, sent after the hooks have run, with the new state.
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckChanged(selectView, selectorChecked);
        }
    }

    /**
     * Like setSelectorChecked, it always notifies once the state is pushed, whether or not the
     * value changed.
     */
    public void setSelectorEnable(boolean enable) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1418638838")) {
            ipChange.ipc$dispatch("1418638838", new Object[]{this, Boolean.valueOf(enable)});
            return;
        }
        this.selectorEnable = enable;
        this.updateEnableState();
        // The second argument carries the enabled state, even though the interface names it
        // isChecked.
        if (stateChangeListener != null) {
            stateChangeListener.onStateChanged(selectView, selectorEnable);
        }
    }

    /**
     * Only position is refreshed; icons and states stay as they are.
     */
    public void setSelectorPosition(@SelectorPosition int position) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "489454027")) {
            ipChange.ipc$dispatch("489454027", new Object[]{this, Integer.valueOf(position)});
            return;
        }
        this.selectorPosition = position;
        this.updateSelectorPosition();
    }

    /**
     * Only icons are refreshed; position and states stay as they are.
     */
    public void setSelectorType(@SelectorType int type) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-530671268")) {
            ipChange.ipc$dispatch("-530671268", new Object[]{this, Integer.valueOf(type)});
            return;
        }
        this.selectorType = type;
        this.updateSelectorIcons();
    }

    /**
     * Fired both for checkbox changes made by the user and for setSelectorChecked calls.
     */
    public interface OnSelectorCheckedChangeListener {

        void onCheckChanged(DtIconfontCheckbox checkbox, boolean isChecked);
    }

    /**
     * Fired only for setSelectorEnable calls, with the enabled flag as the boolean.
     */
    public interface OnSelectorStateChangeListener {

        void onStateChanged(DtIconfontCheckbox checkbox, boolean isChecked);
    }

    /**
     * May return null if the layout has no selector_container view.
     */
    public DtIconfontCheckbox getSelectView() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "470471920")) {
            return (DtIconfontCheckbox) ipChange.ipc$dispatch("470471920", new Object[]{this});
        }
        return this.selectView;
    }

    /**
     * Returns the stored value, which may be a number outside 0 to 2; such a value behaves like 0.
     */
    public int getSelectorPosition() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1057964215")) {
            return ((Integer) ipChange.ipc$dispatch("1057964215", new Object[]{this})).intValue();
        }
        return this.selectorPosition;
    }

    /**
     * Returns the stored value even when it matched neither icon case.
     */
    public int getSelectorType() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-105869050")) {
            return ((Integer) ipChange.ipc$dispatch("-105869050", new Object[]{this})).intValue();
        }
        return this.selectorType;
    }

    /**
     * Static accessor used by the checkbox's inner listener to read the field on the outer
     * instance.
     */
    public static OnSelectorCheckedChangeListener getCheckedChangeListener(
        AbstractDtBaseListItemView $this) {
        return $this.checkedChangeListener;
    }
}
