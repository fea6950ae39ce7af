// Stand-in for the sticky-headers grid's adapter wrapper of the app's fork of StickyGridHeaders
// (the fork is not served; the served 1.0.1 is on the class path): the wrapper of the served
// library, plus c(index), the grid position of the wrapped adapter's item at that index (headers
// and the cells that fill their rows come before it).
package com.tonicartos.widget.stickygridheaders;

import android.content.Context;

public class a_2 extends StickyGridHeadersBaseAdapterWrapper {
    public a_2(Context context, StickyGridHeadersGridView gridView, StickyGridHeadersBaseAdapter adapter) {
        super(context, gridView, adapter);
    }

    /** The grid position of the item, or -1 when the wrapped adapter has no item at that index. */
    public int c(int index) {
        for (int position = 0; position < getCount(); position++) {
            if (translatePosition(position).mPosition == index) {
                return position;
            }
        }
        return -1;
    }
}
