/*
 * Builds a bar of up to three operations (left, middle and right), each a layout holding an
 * icon-font view and a label, with one divider view after the left slot and one before the right
 * slot. The constructor inflates the layout through initViews and then applies any textLeft,
 * textMiddle and textRight attributes. Callers show or hide slots with the setXxxText methods,
 * which all route through updateOperation, and then call updateDividers so the dividers match the
 * visible labels. Taps on a slot's layout go to the single OperationListener held in
 * operationListener. Each method first asks AndroidInstantRuntime.support about its key, and when
 * that returns true it hands its arguments to ipc$dispatch instead of running its body.
 */
package com.alibaba.android.dingtalkbase.widgets.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.LayoutIds;
import unnamed.StyleableIds;
import unnamed.ViewIds;

public class MsgItemOperationsView extends RelativeLayout {
    private static transient IpChange $ipChange;
    /**
     * The view fields are assigned in initViews and stay null until it has run. They are public,
     * so outside code can change them too, but updateDividers reads only the text views'
     * visibility, not the layouts'.
     */
    public LinearLayout leftLayout;
    public IconFontTextView leftIcon;
    public TextView leftText;
    public View leftDivider;
    public LinearLayout middleLayout;
    public IconFontTextView middleIcon;
    public TextView middleText;
    public View rightDivider;
    public LinearLayout rightLayout;
    public IconFontTextView rightIcon;
    public TextView rightText;
    /**
     * One receiver serves all three slots, and setOperationListener replaces it wholesale;
     * MsgItemTwoOperationsView installs its own adapter here.
     */
    public OperationListener operationListener;

    /**
     * Each tap produces one callback, chosen by which slot's layout was tapped; no view or
     * position is passed.
     */
    public interface OperationListener {
        void onLeftClick();

        void onMiddleClick();

        void onRightClick();
    }

    public MsgItemOperationsView(Context context) {
        this(context, null);
    }

    public MsgItemOperationsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initViews runs before the attributes are read because the text views it assigns are the
     * targets of setText. An attribute that is not set gives null from getString. The TypedArray
     * is recycled in finally, so it is released even if setText throws.
     */
    public MsgItemOperationsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableIds.MsgItemOperationsView);
        if (attributes != null) {
            try {
                this.leftText.setText(attributes.getString(StyleableIds.MsgItemOperationsView_textLeft));
                this.middleText.setText(attributes.getString(StyleableIds.MsgItemOperationsView_textMiddle));
                this.rightText.setText(attributes.getString(StyleableIds.MsgItemOperationsView_textRight));
            } finally {
                attributes.recycle();
            }
        }
    }

    public void initViews() {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "243084382")) {
            // Inflating with this as root attaches the layout's children to this view and returns
            // this, so view.findViewById and the plain findViewById calls used for the dividers
            // search the same tree.
            View view = LayoutInflater.from(getContext()).inflate(LayoutIds.msg_item_operations_view, this);
            this.leftLayout = (LinearLayout) view.findViewById(ViewIds.ll_left);
            this.leftIcon = (IconFontTextView) view.findViewById(ViewIds.iftv_left);
            this.leftText = (TextView) view.findViewById(ViewIds.tv_left);
            this.leftLayout.setOnClickListener(new View.OnClickListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onClick(View v) {
                    IpChange ipChange = $ipChange;
                    if (!AndroidInstantRuntime.support(ipChange, "1513309399")) {
                        // The listener is read when the tap happens, so one set after construction
                        // is used; while it is null the tap does nothing.
                        OperationListener operationListener = MsgItemOperationsView.this.operationListener;
                        if (operationListener != null) {
                            operationListener.onLeftClick();
                        }
                    } else {
                        ipChange.ipc$dispatch("1513309399", new Object[]{this, v});
                    }
                }
            });
            this.leftDivider = findViewById(ViewIds.iv_horizontal_split_left);
            this.middleLayout = (LinearLayout) view.findViewById(ViewIds.ll_middle);
            this.middleIcon = (IconFontTextView) view.findViewById(ViewIds.iftv_middle);
            this.middleText = (TextView) view.findViewById(ViewIds.tv_middle);
            this.middleLayout.setOnClickListener(new View.OnClickListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onClick(View v) {
                    IpChange ipChange = $ipChange;
                    if (!AndroidInstantRuntime.support(ipChange, "-496794442")) {
                        OperationListener operationListener = MsgItemOperationsView.this.operationListener;
                        if (operationListener != null) {
                            operationListener.onMiddleClick();
                        }
                    } else {
                        ipChange.ipc$dispatch("-496794442", new Object[]{this, v});
                    }
                }
            });
            this.rightDivider = findViewById(ViewIds.iv_horizontal_split_right);
            this.rightLayout = (LinearLayout) view.findViewById(ViewIds.ll_right);
            this.rightIcon = (IconFontTextView) view.findViewById(ViewIds.iftv_right);
            this.rightText = (TextView) view.findViewById(ViewIds.tv_right);
            this.rightLayout.setOnClickListener(new View.OnClickListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onClick(View v) {
                    IpChange ipChange = $ipChange;
                    if (!AndroidInstantRuntime.support(ipChange, "1788069013")) {
                        OperationListener operationListener = MsgItemOperationsView.this.operationListener;
                        if (operationListener != null) {
                            operationListener.onRightClick();
                        }
                    } else {
                        ipChange.ipc$dispatch("1788069013", new Object[]{this, v});
                    }
                }
            });
            return;
        }
        ipChange.ipc$dispatch("243084382", new Object[]{this});
    }

    /**
     * Shows a divider only between operations whose texts are visible.
     */
    public void updateDividers() {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-1514427198")) {
            // Visibility comes from the text views, not their layouts, so call this after the
            // setXxxText methods.
            int leftVisible = this.leftText.getVisibility() == View.VISIBLE ? 1 : 0;
            int middleVisible = this.middleText.getVisibility() == View.VISIBLE ? 1 : 0;
            int rightVisible = this.rightText.getVisibility() == View.VISIBLE ? 1 : 0;
            // The left divider shows when the left label and at least one later label are visible;
            // the right divider shows when the right label and at least one earlier label are
            // visible. With left and right visible and middle hidden, both rules would show a
            // divider, so the check below hides the right one and only the left divider remains.
            // With all three visible, both show; with only middle and right visible, only the
            // right divider shows.
            this.leftDivider.setVisibility((leftVisible == 0 || !(middleVisible != 0 || rightVisible != 0)) ? View.GONE : View.VISIBLE);
            this.rightDivider.setVisibility((leftVisible == 0 && middleVisible == 0) || rightVisible == 0 ? View.GONE : View.VISIBLE);
            if (leftVisible != 0 && middleVisible == 0 && rightVisible != 0) {
                this.rightDivider.setVisibility(View.GONE);
                return;
            }
            return;
        }
        ipChange.ipc$dispatch("-1514427198", new Object[]{this});
    }

    /**
     * A null text or icon view is skipped, so one part can be recoloured alone. The icon view is
     * coloured through setTextColor, like the label.
     */
    public final void setTextColors(TextView text, IconFontTextView icon, @ColorInt int textColor, @ColorInt int iconColor) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-41569409")) {
            if (text != null) {
                text.setTextColor(textColor);
            }
            if (icon != null) {
                icon.setTextColor(iconColor);
                return;
            }
            return;
        }
        ipChange.ipc$dispatch("-41569409", new Object[]{this, text, icon, Integer.valueOf(textColor), Integer.valueOf(iconColor)});
    }

    /**
     * The three side-specific setters only choose which slot's label and icon pair to hand to
     * setTextColors.
     */
    public void setLeftTextColors(@ColorInt int textColor, @ColorInt int iconColor) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-2129295399")) {
            setTextColors(this.leftText, this.leftIcon, textColor, iconColor);
        } else {
            ipChange.ipc$dispatch("-2129295399", new Object[]{this, Integer.valueOf(textColor), Integer.valueOf(iconColor)});
        }
    }

    public void setMiddleTextColors(@ColorInt int textColor, @ColorInt int iconColor) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "159942170")) {
            setTextColors(this.middleText, this.middleIcon, textColor, iconColor);
        } else {
            ipChange.ipc$dispatch("159942170", new Object[]{this, Integer.valueOf(textColor), Integer.valueOf(iconColor)});
        }
    }

    public void setRightTextColors(@ColorInt int textColor, @ColorInt int iconColor) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-1132838674")) {
            setTextColors(this.rightText, this.rightIcon, textColor, iconColor);
        } else {
            ipChange.ipc$dispatch("-1132838674", new Object[]{this, Integer.valueOf(textColor), Integer.valueOf(iconColor)});
        }
    }

    /**
     * Shows or hides one operation; the icon is only shown for a positive icon resource.
     */
    public static void updateOperation(boolean visibility, LinearLayout parent, TextView text, String value, IconFontTextView iconText, int iconRes) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "1784372948")) {
            // Nothing changes when parent is null. The layout follows visibility alone, but the
            // label also needs a non-empty value: showing a slot with a null or empty value leaves
            // the layout visible with its text and icon gone, and updateDividers then treats that
            // slot as hidden.
            if (parent != null) {
                parent.setVisibility(visibility ? View.VISIBLE : View.GONE);
                // Without a label view the icon is hidden whatever visibility and iconRes say.
                if (text == null) {
                    if (iconText != null) {
                        iconText.setVisibility(View.GONE);
                    }
                } else if (!visibility || TextUtils.isEmpty(value)) {
                    text.setVisibility(View.GONE);
                    if (iconText != null) {
                        iconText.setVisibility(View.GONE);
                    }
                } else {
                    text.setVisibility(View.VISIBLE);
                    text.setText(value);
                    if (iconText != null) {
                        // A zero or negative iconRes hides the icon; setLeftText, setMiddleText
                        // and setRightText pass 0 for this reason. A positive value is set on the
                        // icon view as a string resource id.
                        if (iconRes > 0) {
                            iconText.setVisibility(View.VISIBLE);
                            iconText.setText(iconRes);
                            return;
                        }
                        iconText.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            ipChange.ipc$dispatch("1784372948", new Object[]{Boolean.valueOf(visibility), parent, text, value, iconText, Integer.valueOf(iconRes)});
        }
    }

    /**
     * None of the slot setters touches the dividers, so call updateDividers after the last slot
     * change.
     */
    public void setLeftText(boolean isVisible, String text) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-228321590")) {
            updateOperation(isVisible, this.leftLayout, this.leftText, text, this.leftIcon, 0);
        } else {
            ipChange.ipc$dispatch("-228321590", new Object[]{this, Boolean.valueOf(isVisible), text});
        }
    }

    /**
     * Same as setLeftText, except that a positive icon resource id also shows the left icon.
     */
    public void setLeftTextRes(boolean isVisible, String text, int icon) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "1511994745")) {
            updateOperation(isVisible, this.leftLayout, this.leftText, text, this.leftIcon, icon);
        } else {
            ipChange.ipc$dispatch("1511994745", new Object[]{this, Boolean.valueOf(isVisible), text, Integer.valueOf(icon)});
        }
    }

    public void setMiddleText(boolean isVisible, String text) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "1594738492")) {
            updateOperation(isVisible, this.middleLayout, this.middleText, text, this.middleIcon, 0);
        } else {
            ipChange.ipc$dispatch("1594738492", new Object[]{this, Boolean.valueOf(isVisible), text});
        }
    }

    public void setRightText(boolean isVisible, String text) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "516914931")) {
            updateOperation(isVisible, this.rightLayout, this.rightText, text, this.rightIcon, 0);
        } else {
            ipChange.ipc$dispatch("516914931", new Object[]{this, Boolean.valueOf(isVisible), text});
        }
    }

    public void setRightTextRes(boolean isVisible, String text, int icon) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-1155476880")) {
            updateOperation(isVisible, this.rightLayout, this.rightText, text, this.rightIcon, icon);
        } else {
            ipChange.ipc$dispatch("-1155476880", new Object[]{this, Boolean.valueOf(isVisible), text, Integer.valueOf(icon)});
        }
    }

    /**
     * Both divider views get the same background resource, and either one is skipped if null;
     * their visibility is left unchanged.
     */
    public void setVerticalDividerBg(int resId) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-185533130")) {
            View left = this.leftDivider;
            if (left != null) {
                left.setBackgroundResource(resId);
            }
            View right = this.rightDivider;
            if (right != null) {
                right.setBackgroundResource(resId);
                return;
            }
            return;
        }
        ipChange.ipc$dispatch("-185533130", new Object[]{this, Integer.valueOf(resId)});
    }

    /**
     * Replaces any earlier listener, including the adapter installed by MsgItemTwoOperationsView,
     * whose two-callback listener then stops receiving taps.
     */
    public void setOperationListener(OperationListener listener) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-299250335")) {
            this.operationListener = listener;
        } else {
            ipChange.ipc$dispatch("-299250335", new Object[]{this, listener});
        }
    }
}
