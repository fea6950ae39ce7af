/*
 * Base for Durbo nodes that own children. Children are added in order through addChild, and that
 * order drives the layout. Subclasses measure with measureLinear or measureStacked; both measure
 * every child, store each child's left/top inside this node's padding and set this node's measured
 * size. addToContainer then attaches this node's frame to its parent and recursively places each
 * child's view into that frame, so children must be added before measuring and attaching.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalk.wave.card.durbo.DurboNativeFrameLayout;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A Durbo node that holds others; its view is a frame in which each child sits at its own place. */
public abstract class DurboContainer extends DurboWidget {
    /**
     * Public and mutable; later children are added to the frame later, so in a stack they draw
     * above earlier ones.
     */
    public final List<DurboWidget> children = new ArrayList<>();

    public DurboContainer(Context context, JSONObject layout, JSONObject content) {
        super(context, layout, content);
    }

    public void addChild(DurboWidget child) {
        children.add(child);
    }

    @Override
    protected View createView() {
        return new DurboNativeFrameLayout(getContext());
    }

    /** The room inside this node along an axis (-1 when unbounded). */
    protected int innerSize(int size, int measureSpec, int padding) {
        if (size >= 0) {
            return Math.max(0, size - padding);
        }
        if (View.MeasureSpec.getMode(measureSpec) == View.MeasureSpec.UNSPECIFIED) {
            return -1;
        }
        return Math.max(0, View.MeasureSpec.getSize(measureSpec) - padding);
    }

    /**
     * Keeps -1 as unbounded and never goes below zero, so less(84, 100) is 0.
     */
    protected static int less(int available, int used) {
        return available < 0 ? -1 : Math.max(0, available - used);
    }

    /**
     * Lays the children out one after another, down (vertical) or across, each with its margins.
     * Children with a weight share what is left along the axis when this node's size is bounded.
     */
    protected void measureLinear(boolean vertical, int widthMeasureSpec, int heightMeasureSpec) {
        PaddingMargin own = paddingMargin;
        int innerWidth = innerSize(dimension.width, widthMeasureSpec, own.paddingLeft + own.paddingRight);
        int innerHeight = innerSize(dimension.height, heightMeasureSpec, own.paddingTop + own.paddingBottom);
        int innerMain = vertical ? innerHeight : innerWidth;
        int innerCross = vertical ? innerWidth : innerHeight;
        int used = 0;
        double weights = 0;
        // First pass: every child's main-axis margins count as used; weighted children are
        // deferred only when the axis is bounded, and otherwise they are measured like any other
        // child.
        for (DurboWidget child : children) {
            PaddingMargin m = child.paddingMargin;
            int mainMargin = vertical ? m.marginTop + m.marginBottom : m.marginLeft + m.marginRight;
            used += mainMargin;
            if (child.dimension.weight > 0 && innerMain >= 0) {
                weights += child.dimension.weight;
                continue;
            }
            measureChild(vertical, child, less(innerMain, used), less(innerCross, vertical ? m.marginLeft + m.marginRight : m.marginTop + m.marginBottom));
            used += vertical ? child.getMeasuredHeight() : child.getMeasuredWidth();
        }
        // Leftover room for weighted children. For example, with innerMain 300, one fixed child of
        // 100 plus 20 of margins, and weights 1 and 2, rest is 180 and the shares are 60 and 120.
        int rest = innerMain < 0 ? 0 : Math.max(0, innerMain - used);
        int main = 0;
        int cross = 0;
        for (DurboWidget child : children) {
            PaddingMargin m = child.paddingMargin;
            int crossMargin = vertical ? m.marginLeft + m.marginRight : m.marginTop + m.marginBottom;
            if (child.dimension.weight > 0 && innerMain >= 0) {
                // weights is positive here because this child's weight was added to it. The int
                // cast truncates, so rest 100 split over weights 1, 1, 1 gives 33 each and leaves
                // 1 px unused.
                int share = (int) (rest * child.dimension.weight / weights);
                int mainSpec = View.MeasureSpec.makeMeasureSpec(share, View.MeasureSpec.EXACTLY);
                int crossSpec = childMeasureSpec(less(innerCross, crossMargin), vertical ? child.dimension.width : child.dimension.height);
                child.onMeasure(vertical ? crossSpec : mainSpec, vertical ? mainSpec : crossSpec);
            }
            // Second pass positions children: main-axis offset accumulates leading margin, then
            // size plus trailing margin; on the cross axis only the leading margin applies, with
            // no alignment.
            main += vertical ? m.marginTop : m.marginLeft;
            child.left = own.paddingLeft + (vertical ? m.marginLeft : main);
            child.top = own.paddingTop + (vertical ? main : m.marginTop);
            main += vertical ? child.getMeasuredHeight() + m.marginBottom : child.getMeasuredWidth() + m.marginRight;
            // The cross extent is the largest child size plus its cross margins.
            cross = Math.max(cross, crossMargin + (vertical ? child.getMeasuredWidth() : child.getMeasuredHeight()));
        }
        // Content extents plus own padding, passed to resolve with the node's own size and spec.
        int contentWidth = (vertical ? cross : main) + own.paddingLeft + own.paddingRight;
        int contentHeight = (vertical ? main : cross) + own.paddingTop + own.paddingBottom;
        setMeasuredDimension(resolve(dimension.width, widthMeasureSpec, contentWidth),
                resolve(dimension.height, heightMeasureSpec, contentHeight));
    }

    /**
     * availableMain already excludes this child's own main-axis margins, because the caller added
     * them to used before computing it.
     */
    private static void measureChild(boolean vertical, DurboWidget child, int availableMain, int availableCross) {
        int mainSpec = childMeasureSpec(availableMain, vertical ? child.dimension.height : child.dimension.width);
        int crossSpec = childMeasureSpec(availableCross, vertical ? child.dimension.width : child.dimension.height);
        child.onMeasure(vertical ? crossSpec : mainSpec, vertical ? mainSpec : crossSpec);
    }

    /** Measures each child in the room inside this node and sets each at its own place (StackLayoutParams) over the others. */
    protected void measureStacked(int widthMeasureSpec, int heightMeasureSpec, boolean freeWidth, boolean freeHeight) {
        PaddingMargin own = paddingMargin;
        int innerWidth = freeWidth ? -1 : innerSize(dimension.width, widthMeasureSpec, own.paddingLeft + own.paddingRight);
        int innerHeight = freeHeight ? -1 : innerSize(dimension.height, heightMeasureSpec, own.paddingTop + own.paddingBottom);
        int right = 0;
        int bottom = 0;
        for (DurboWidget child : children) {
            PaddingMargin m = child.paddingMargin;
            int x = m.marginLeft;
            int y = m.marginTop;
            if (child.dimension instanceof StackLayoutParams) {
                x += ((StackLayoutParams) child.dimension).left;
                y += ((StackLayoutParams) child.dimension).top;
            }
            child.onMeasure(childMeasureSpec(less(innerWidth, x + m.marginRight), child.dimension.width),
                    childMeasureSpec(less(innerHeight, y + m.marginBottom), child.dimension.height));
            child.left = own.paddingLeft + x;
            child.top = own.paddingTop + y;
            right = Math.max(right, x + child.getMeasuredWidth() + m.marginRight);
            bottom = Math.max(bottom, y + child.getMeasuredHeight() + m.marginBottom);
        }
        setMeasuredDimension(resolve(dimension.width, widthMeasureSpec, right + own.paddingLeft + own.paddingRight),
                resolve(dimension.height, heightMeasureSpec, bottom + own.paddingTop + own.paddingBottom));
    }

    @Override
    public void addToContainer(FrameLayout adaptor, DurboWidget parent) {
        super.addToContainer(adaptor, parent);
        FrameLayout frame = (FrameLayout) getView();
        for (DurboWidget child : children) {
            child.addToContainer(frame, this);
        }
    }
}
