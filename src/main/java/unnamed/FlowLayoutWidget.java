/*
 * Measures children left to right in rows and wraps to a new row when a child would pass the inner
 * width. It stores each child's left and top while measuring, padding and margins included.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

/** A Durbo container that sets its children across and starts a new row when one doesn't fit. */
public class FlowLayoutWidget extends DurboContainer {
    public FlowLayoutWidget(Context context, JSONObject layout, JSONObject content) {
        super(context, layout, content);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        PaddingMargin own = paddingMargin;
        int innerWidth = innerSize(dimension.width, widthMeasureSpec, own.paddingLeft + own.paddingRight);
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int widest = 0;
        for (DurboWidget child : children) {
            PaddingMargin m = child.paddingMargin;
            child.onMeasure(childMeasureSpec(less(innerWidth, m.marginLeft + m.marginRight), child.dimension.width),
                    childMeasureSpec(-1, child.dimension.height));
            int width = m.marginLeft + child.getMeasuredWidth() + m.marginRight;
            // The x > 0 test keeps a child wider than the row alone on its own row instead of
            // leaving an empty row, and a negative inner width never wraps. With inner width 100
            // and outer widths 60 then 50, the second child reaches 110, so it starts a new row at
            // x 0 and y 60's row height.
            if (x > 0 && innerWidth >= 0 && x + width > innerWidth) {
                y += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            child.left = own.paddingLeft + x + m.marginLeft;
            child.top = own.paddingTop + y + m.marginTop;
            x += width;
            widest = Math.max(widest, x);
            rowHeight = Math.max(rowHeight, m.marginTop + child.getMeasuredHeight() + m.marginBottom);
        }
        setMeasuredDimension(resolve(dimension.width, widthMeasureSpec, widest + own.paddingLeft + own.paddingRight),
                resolve(dimension.height, heightMeasureSpec, y + rowHeight + own.paddingTop + own.paddingBottom));
    }
}
