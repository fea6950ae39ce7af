package com.alibaba.dingtalk.flashminutes.list.filter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TypeSpaceItemDecoration(
    private val rowSpace: Int,
    private val columnSpace: Int,
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {

    /**
     * 设置每一项的间距
     * @param outRect   边界
     * @param view      子view
     * @param parent    父view
     * @param state     状态
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount // 当前 item 的列 = 当前的 position % 总列数
        // 设置列间距，他的计算公式(PS:这个需要画图算一下)
        outRect.left = column * columnSpace / spanCount
        outRect.right = columnSpace - (column + 1) * columnSpace / spanCount
        if (position >= spanCount) {
            outRect.top = rowSpace // item top，行不等于0才需要设置上间距
        }
    }
}
