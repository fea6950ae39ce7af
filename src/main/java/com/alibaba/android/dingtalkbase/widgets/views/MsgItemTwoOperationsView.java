/*
 * Narrows the three-slot operation bar to two slots by hiding the middle layout and the right
 * divider once the parent constructor has built the views. Taps still arrive through the parent's
 * operationListener field, which the constructor fills with an adapter. The adapter forwards left
 * and right taps to the LeftAndRightOperationViewListener set through setOperationViewListener and
 * drops middle taps.
 */
package com.alibaba.android.dingtalkbase.widgets.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

@Deprecated
public class MsgItemTwoOperationsView extends MsgItemOperationsView {
    private static transient IpChange $ipChange;
    public LeftAndRightOperationViewListener listener;
    /**
     * Refers to the same View object as leftDivider, not to a separate divider.
     */
    public View leftDivider2;

    @Deprecated
    public interface LeftAndRightOperationViewListener {
        void onLeftClick();

        void onRightClick();
    }

    public MsgItemTwoOperationsView(Context context) {
        this(context, null);
    }

    public MsgItemTwoOperationsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgItemTwoOperationsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // These calls run after super, so the views from initViews already exist. A later
        // updateDividers call recomputes rightDivider from the labels' visibility and can show it
        // again.
        this.middleLayout.setVisibility(View.GONE);
        this.rightDivider.setVisibility(View.GONE);
        this.leftDivider2 = this.leftDivider;
        // The adapter reads listener on every tap, so setOperationViewListener may be called at
        // any time, and taps do nothing while no listener is set. Calling setOperationListener
        // afterwards replaces this adapter.
        this.operationListener = new MsgItemOperationsView.OperationListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onLeftClick() {
                IpChange ipChange = $ipChange;
                if (!AndroidInstantRuntime.support(ipChange, "1870431534")) {
                    if (MsgItemTwoOperationsView.this.listener != null) {
                        MsgItemTwoOperationsView.this.listener.onLeftClick();
                    }
                } else {
                    ipChange.ipc$dispatch("1870431534", new Object[]{this});
                }
            }

            @Override
            public void onRightClick() {
                IpChange ipChange = $ipChange;
                if (!AndroidInstantRuntime.support(ipChange, "-1106852017")) {
                    if (MsgItemTwoOperationsView.this.listener != null) {
                        MsgItemTwoOperationsView.this.listener.onRightClick();
                    }
                } else {
                    ipChange.ipc$dispatch("-1106852017", new Object[]{this});
                }
            }

            // Middle taps have no counterpart in the two-callback interface, so they are dropped.
            @Override
            public void onMiddleClick() {
                IpChange ipChange = $ipChange;
                boolean isPrecondition = AndroidInstantRuntime.support(ipChange, "1127084604");
                Object[] objArr = {this};
                if (isPrecondition) {
                    ipChange.ipc$dispatch("1127084604", objArr);
                }
            }
        };
    }

    @Deprecated
    public void setOperationViewListener(LeftAndRightOperationViewListener listener) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-1321886805")) {
            this.listener = listener;
        } else {
            ipChange.ipc$dispatch("-1321886805", new Object[]{this, listener});
        }
    }
}
