/*
 * Sets fixed left, right and bottom spacing on every RecyclerView item, and adds top spacing only
 * to the first two items.
 */
package com.alibaba.dingtalk.flashminutes.list.local.portal

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FLashMnutesPortalCardSpaceItemDecoration constructor(private var left: Int, private var top: Int, private var right: Int, private var bottom: Int) :
        RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // If the layout params are not RecyclerView.LayoutParams, position is null and matches
        // neither check, so top is not set. For example, position 2 gets only left, right and
        // bottom.
        val position = (view.layoutParams as? RecyclerView.LayoutParams)?.viewLayoutPosition
        if (position == 0 || position == 1) {
            outRect.top = top
        }
        outRect.right = right
        outRect.left = left
        outRect.bottom = bottom
    }

}
