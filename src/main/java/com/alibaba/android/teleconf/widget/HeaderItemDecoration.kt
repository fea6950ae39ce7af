/*
 * Draws the header of the section that holds the list's first visible row, pinned over the top of
 * the list. It walks back from that row's adapter position to the nearest position that the
 * predicate calls a header. It then builds that header's view off-list from the adapter and caches
 * one holder, keyed by position. Any adapter change resets the cached position, so the next draw
 * rebuilds it.
 */
package com.alibaba.android.teleconf.widget

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the header of the section at the top of the list drawn over it while its rows scroll by:
 * [position] tells which adapter positions are headers.
 */
class HeaderItemDecoration(
    recyclerView: RecyclerView,
    private val position: (Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    private var headerHolder: RecyclerView.ViewHolder? = null
    private var headerPosition = RecyclerView.NO_POSITION

    init {
        // Only the adapter set when the decoration is made is observed. Resetting headerPosition
        // is enough, because headerView rebuilds whenever the position differs.
        recyclerView.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                headerPosition = RecyclerView.NO_POSITION
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                headerPosition = RecyclerView.NO_POSITION
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                headerPosition = RecyclerView.NO_POSITION
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                headerPosition = RecyclerView.NO_POSITION
            }
        })
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val top = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(top)
        if (topPosition == RecyclerView.NO_POSITION) {
            return
        }
        var header = topPosition
        // With the top row at position 5 and headers at 0 and 3, the walk stops at 3. With no
        // header at or before the top row, nothing is drawn.
        while (header >= 0 && !position(header)) {
            header--
        }
        if (header < 0) {
            return
        }
        val view = headerView(parent, header) ?: return
        // the next header pushes this one up
        var offset = 0
        // Looks for another header whose top lies inside the pinned header's height. For a pinned
        // header 48 px tall and a next header at top 30, the offset is -18, so the pinned header
        // slides up and the two just touch.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val childPosition = parent.getChildAdapterPosition(child)
            if (childPosition != header && childPosition != RecyclerView.NO_POSITION && position(childPosition)
                && child.top > 0 && child.top < view.height) {
                offset = child.top - view.height
                break
            }
        }
        c.save()
        c.translate(0f, offset.toFloat())
        view.draw(c)
        c.restore()
    }

    private fun headerView(parent: RecyclerView, header: Int): View? {
        val adapter = parent.adapter ?: return null
        @Suppress("UNCHECKED_CAST")
        val typedAdapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        if (headerPosition != header || headerHolder == null) {
            // Created and bound through the real adapter, but never attached to the list, so it is
            // only drawn and never receives touches.
            val holder = typedAdapter.createViewHolder(parent, typedAdapter.getItemViewType(header))
            typedAdapter.bindViewHolder(holder, header)
            val view = holder.itemView
            val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
            val lp = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The width is the list's width less its horizontal padding, as the layout params
            // allow. The height is unspecified, so the header takes its natural height.
            view.measure(ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, lp.width),
                ViewGroup.getChildMeasureSpec(heightSpec, 0, lp.height))
            // Laid out at 0,0, so it draws from the list's top left corner before the offset is
            // applied.
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            headerHolder = holder
            headerPosition = header
        }
        return headerHolder?.itemView
    }
}
