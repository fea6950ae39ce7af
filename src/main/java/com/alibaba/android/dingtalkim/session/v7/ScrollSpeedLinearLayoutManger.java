/*
 * A LinearLayoutManager whose smooth scrolls move at a speed set per instance and end with the
 * target item aligned to the top, and which can turn off predictive item animations.
 * smoothScrollToPosition builds a one-off LinearSmoothScroller. That scroller takes its direction
 * from this manager and its pace from scrollSpeed. supportsPredictiveItemAnimations reads
 * predictiveDisabled, which is fixed at construction from a switch.
 */
package com.alibaba.android.dingtalkim.session.v7;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.ImSwitchUtils;

/**
 * 本类描述了定义了适用于RecyclerView的LinearLayoutManager类，实现平滑上滑功能
 *
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    private static transient IpChange $ipChange;
    /**
     * Pace before it is divided by density. Both constructors set it to density * 0.1, and
     * calculateSpeedPerPixel divides the density out again, so by default every screen scrolls at
     * 0.1 ms per pixel. It is public, so a caller can change it between scrolls.
     */
    public float scrollSpeed;
    /**
     * When true, predictive item animations are reported as unsupported.
     */
    public boolean predictiveDisabled;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
        scrollSpeed = context.getResources().getDisplayMetrics().density * 0.1f;
        // The switch is read only here, so a later change to it does not affect managers already
        // built.
        this.predictiveDisabled = ImSwitchUtils.isHomeV7DataChangeOptEnabled();
    }

    public ScrollSpeedLinearLayoutManger(Context context, int orientation,
                                         boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        scrollSpeed = context.getResources().getDisplayMetrics().density * 0.1f;
        this.predictiveDisabled = ImSwitchUtils.isHomeV7DataChangeOptEnabled();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // If the static hook is set and supports this method's key, the call goes to it with the
        // original arguments and the body is skipped; every overridden method in this file opens
        // this way.
        IpChange change = $ipChange;
        if(AndroidInstantRuntime.support(change,"-1172744293")){
            change.ipc$dispatch("-1172744293",new Object[]{this,recyclerView,state,new Integer(position)});
            return;
        }
        // A new scroller is built on each call and targets only the given position.
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            private static transient IpChange $ipChange;

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                IpChange change = $ipChange;
                if(AndroidInstantRuntime.support(change,"876590782")){
                    return (PointF)change.ipc$dispatch("876590782",new Object[]{this,new Integer(targetPosition)});
                }else {
                    // Uses the manager's own vector, which reflects its orientation and
                    // reverseLayout, so the scroller heads the right way.
                    return ScrollSpeedLinearLayoutManger.this.computeScrollVectorForPosition(targetPosition);
                }
            }

            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                IpChange change = $ipChange;
                if(AndroidInstantRuntime.support(change,"-779749658")){
                    return ((Float)change.ipc$dispatch("-779749658",new Object[]{this,displayMetrics})).floatValue();
                }else {
                    // LinearSmoothScroller treats this as milliseconds per pixel. With density 3,
                    // scrollSpeed is 0.3 and this returns 0.3 / 3 = 0.1, so a 1000-pixel distance
                    // takes about 100 ms. Doubling scrollSpeed doubles that time.
                    return ScrollSpeedLinearLayoutManger.this.scrollSpeed / displayMetrics.density;
                }
            }

            @Override
            public int getVerticalSnapPreference() {
                IpChange change = $ipChange;
                if(AndroidInstantRuntime.support(change,"-152663931")){
                    return ((Integer)change.ipc$dispatch("-152663931",new Object[]{this})).intValue();
                }else {
                    return SNAP_TO_START;  // 目标项对齐到顶部
                }
            }
        };

        // The target must be set before startSmoothScroll hands the scroller to the RecyclerView.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        IpChange change = $ipChange;
        if(AndroidInstantRuntime.support(change,"-804855757")){
            return ((Boolean)change.ipc$dispatch("-804855757",new Object[]{this})).booleanValue();
        }else {
            // Returning false makes RecyclerView skip the predictive pre-layout pass and use
            // simpler animations when data changes.
            if (this.predictiveDisabled) {
                return false;
            }
            return super.supportsPredictiveItemAnimations();
        }
    }
}
