package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;

/**
 * One node of a Durbo layout. It is measured like a view (onMeasure with measure specs), placed by
 * its parent (left and top inside the parent's view) and then added to the parent's view with
 * absolute margins. A plain node draws an empty view with the content's "backgroundColor".
 */
public class DurboWidget {
    private final Context context;
    public final JSONObject layout;
    public final JSONObject content;
    public String nodeId;
    public DurboWidget parent;
    public DimensionParser dimension = new DimensionParser();
    public PaddingMargin paddingMargin = new PaddingMargin();
    public View.OnClickListener onTapListener;
    public JSONObject onTapData;
    public View.OnLongClickListener onLongTapListener;
    public JSONObject onLongTapData;
    public int left;
    public int top;
    private int measuredWidth;
    private int measuredHeight;
    private View view;

    public DurboWidget(Context context, JSONObject layout, JSONObject content) {
        this.context = context;
        this.layout = layout;
        this.content = content;
    }

    public Context getContext() {
        return context;
    }

    public DurboWidget setNodeId(String nodeId) {
        this.nodeId = nodeId;
        return this;
    }

    public DurboWidget setParent(DurboWidget parent) {
        this.parent = parent;
        return this;
    }

    public DurboWidget setDimension(DimensionParser dimension) {
        this.dimension = dimension == null ? new DimensionParser() : dimension;
        return this;
    }

    public DurboWidget setPaddingMargin(PaddingMargin paddingMargin) {
        this.paddingMargin = paddingMargin == null ? new PaddingMargin() : paddingMargin;
        return this;
    }

    public void setOnTapAction(View.OnClickListener listener, JSONObject data) {
        this.onTapListener = listener;
        this.onTapData = data;
    }

    public void setOnLongTapAction(View.OnLongClickListener listener, JSONObject data) {
        this.onLongTapListener = listener;
        this.onLongTapData = data;
    }

    public int getMeasuredWidth() {
        return measuredWidth;
    }

    public int getMeasuredHeight() {
        return measuredHeight;
    }

    public void setMeasuredDimension(int width, int height) {
        this.measuredWidth = width;
        this.measuredHeight = height;
    }

    /** The view of this node, made on first use. */
    public View getView() {
        if (view == null) {
            view = createView();
        }
        return view;
    }

    protected View createView() {
        return new View(context);
    }

    public void onReset() {
        view = null;
    }

    /** Takes the fixed size, else the parent's offer (fill), else the padding alone (an empty node's content). */
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(
                resolve(dimension.width, widthMeasureSpec, paddingMargin.paddingLeft + paddingMargin.paddingRight),
                resolve(dimension.height, heightMeasureSpec, paddingMargin.paddingTop + paddingMargin.paddingBottom));
    }

    /** A size from the node's own (px, -1, -2), the parent's measure spec and the size of the content. */
    public static int resolve(int size, int measureSpec, int contentSize) {
        if (size >= 0) {
            return size;
        }
        int mode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        if (mode == View.MeasureSpec.EXACTLY) {
            return specSize;
        }
        if (mode == View.MeasureSpec.AT_MOST) {
            return size == -1 ? specSize : Math.min(contentSize, specSize);
        }
        return contentSize;
    }

    /** The measure spec a parent offers a child of this size, with `available` pixels (-1: no bound). */
    public static int childMeasureSpec(int available, int size) {
        if (size >= 0) {
            return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        }
        if (available < 0) {
            return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        return View.MeasureSpec.makeMeasureSpec(available, size == -1 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
    }

    public static int getLeftOffset(DurboWidget parent, DurboWidget child) {
        return child.left;
    }

    public static int getTopOffset(DurboWidget parent, DurboWidget child) {
        return child.top;
    }

    /** Adds this node's view to its parent's view at its measured size and place, with its tap and long-tap actions. */
    public void addToContainer(FrameLayout adaptor, DurboWidget parent) {
        View view = getView();
        if (onTapListener != null) {
            view.setTag(WaveCardResIds.durbo_schema_action_on_tap_data_id, onTapData);
            view.setOnClickListener(onTapListener);
        }
        if (onLongTapListener != null) {
            view.setTag(WaveCardResIds.durbo_schema_action_on_long_tap_data_id, onLongTapData);
            view.setOnLongClickListener(onLongTapListener);
        }
        String background = content == null ? null : content.getString("backgroundColor");
        if (!TextUtils.isEmpty(background)) {
            try {
                view.setBackgroundColor(Color.parseColor(background));
            } catch (IllegalArgumentException ignored) {
                // a colour Android can't read leaves the node clear
            }
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(getMeasuredWidth(), getMeasuredHeight());
        layoutParams.leftMargin = getLeftOffset(parent, this);
        layoutParams.topMargin = getTopOffset(parent, this);
        adaptor.addView(view, layoutParams);
    }
}
