/*
 * Arranges child views in wrapped rows, placed from the left or right edge, and builds
 * single-selection keyword items from a list of strings. setDataList makes one view per non-empty
 * string through createItemView and adds it. onMeasure then splits the visible children into rows,
 * stopping at maxLines, and stores them in rows and rowHeights. onLayout reads those lists, so it
 * depends on the measure pass before it. Selection lives in selectionMap, keyed by list index, and
 * in selectedIndex, and each item's click handler updates both.
 */
package com.alibaba.dingtalk.flashminutes.detail.keywords

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView
import unnamed.ActivityUtils
import unnamed.AvsdkVideoDrawables
import unnamed.ColorRes3
import unnamed.StringRes2
import unnamed.Styleables

/**
 * Lays out keyword items in rows, wrapping to a new row when the current one is full,
 * up to [maxLines] rows.
 */
class FlowLayout(mContext: Context, attrs: AttributeSet?): ViewGroup(mContext, attrs, 0) {
    /**
     * Invoked only when a click selects an item; clicking an already selected item to clear it
     * does not call this.
     */
    interface OnClickListener {
        /**
         * called with the index of the newly selected item
         */
        fun onItemClick(position: Int)
    }

    /**
     * Invoked from onMeasure with the child index at which the row limit was hit; since measure
     * can run several times, it may be called repeatedly.
     */
    interface ShowArrowView {
        /**
         * show arrow view
         */
        fun showArrowView(position: Int)
    }

    /**
     * Fired instead of selection handling when a default item's text equals the arrow-down or
     * arrow-up icon string.
     */
    interface OnArrowChangedListener {
        fun onArrowDownClick()

        fun onArrowUpClick()
    }

    /**
     * A non-null view from getView is used as is, so it gets none of the default margins, styling
     * or click and selection handling from createItemView.
     */
    interface CustomTextView {
        fun getView(dataStr: String): IconFontTextView
    }

    var mContext: Context = mContext
    private var gravity = FlowLayoutGravity.LEFT
    /**
     * Keyed by index in the filtered data list and not cleared by setDataList, so a new list with
     * a different order inherits selection by position, not by text.
     */
    private var selectionMap: MutableMap<Int, Boolean> = HashMap()
    private val dataList = mutableListOf<String>()
    private val itemViews = mutableListOf<IconFontTextView>()
    /**
     * -1 means no item is selected.
     */
    private var selectedIndex = -1
    // the max number of rows
    var maxLines = 1
    /**
     * Filled by onMeasure and read by onLayout; rowHeights holds the height of the row at the same
     * index.
     */
    private val rows: MutableList<MutableList<View>> = ArrayList()
    // Height of each row
    private val rowHeights: MutableList<Int> = ArrayList()
    // Current row
    private var currentRow: MutableList<View> = ArrayList()

    /**
     * Zero leaves each child's own margins untouched; a non-zero value overwrites them on every
     * measure.
     */
    private var childVerticalMargin = 0.0f
    private var childHorizontalMargin = 0.0f

    private var onClickListener: OnClickListener? = null
    private var showArrowView: ShowArrowView? = null
    private var onArrowChangedListener: OnArrowChangedListener? = null
    private var customTextView: CustomTextView? = null

    init {
        val styledAttributes = context.obtainStyledAttributes(
            attrs,
            Styleables.SelfFlowLayout
        )

        childVerticalMargin = styledAttributes.getDimension(Styleables.SelfFlowLayout_childVerticalMargin, 0f)
        childHorizontalMargin = styledAttributes.getDimension(Styleables.SelfFlowLayout_childHorizontalMargin, 0f)
        val max = styledAttributes.getInt(Styleables.SelfFlowLayout_flowmaxLines, 1)
        maxLines = max
        // Any non-zero flowGravity value selects RIGHT; 0 or a missing value gives LEFT.
        val gravityId = styledAttributes.getInt(Styleables.SelfFlowLayout_flowGravity, 0)
        gravity = if (gravityId != 0) {
            FlowLayoutGravity.RIGHT
        } else {
            FlowLayoutGravity.LEFT
        }

        styledAttributes.recycle()
    }

    /**
     * Every factory returns MarginLayoutParams because onMeasure and onLayout cast child params to
     * that type.
     */
    override fun generateDefaultLayoutParams(): LayoutParams = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(params: LayoutParams?): LayoutParams = MarginLayoutParams(params)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure can run more than once before layout, so the rows from an earlier pass must be
        // dropped.
        listOf(rows, rowHeights, currentRow).forEach { it.clear() }

        var tempWidth = 0
        var tempHeight = 0
        var availableSpace = 0

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val availableWidth = widthSize - paddingLeft - paddingRight
        val currentChildCount = childCount
        for (i in 0 until currentChildCount) {
            val child = getChildAt(i) ?: continue
            if (child.visibility == GONE) {
                continue
            }

            measureChild(child, widthMeasureSpec, heightMeasureSpec)

            // Measured width without margins; the wrap test below uses this value alone.
            val allWidthSpace = child.measuredWidth
            val layoutParams = child.layoutParams as MarginLayoutParams
            // This writes into the child's own params, so it replaces the 8dp top margin set by
            // createItemView.
            if (childVerticalMargin != 0.0f) {
                layoutParams.topMargin = childVerticalMargin.toInt()
            }

            if (childHorizontalMargin != 0.0f) {
                if (gravity == FlowLayoutGravity.RIGHT) {
                    layoutParams.rightMargin = 0
                    layoutParams.leftMargin = childHorizontalMargin.toInt()
                } else if (gravity == FlowLayoutGravity.LEFT) {
                    layoutParams.leftMargin = 0
                    layoutParams.rightMargin = childHorizontalMargin.toInt()
                }
            }

            // A row's height is the tallest child in it, vertical margins included.
            val allHeightSpace = child.measuredHeight + layoutParams.topMargin + layoutParams.bottomMargin
            val immutableWidth = layoutParams.leftMargin + layoutParams.rightMargin

            // Rule: a child must have no margin on the side facing the gravity edge. Items from
            // createItemView put their horizontal margin on the side away from the gravity edge.
            if (gravity == FlowLayoutGravity.RIGHT && layoutParams.rightMargin != 0) {
                // Only reachable when childHorizontalMargin is 0, because otherwise the margins
                // were just rewritten to meet the rule; a custom view with a margin on the gravity
                // side fails here.
                throw IllegalArgumentException("")
            } else if (gravity == FlowLayoutGravity.LEFT && layoutParams.leftMargin != 0) {
                throw IllegalArgumentException("")
            }

            // The child does not fit, so the current row is closed. A child wider than the padded
            // width by itself is appended to the row being closed, the row takes that child's
            // height, and the child is kept out of the next row by the continue below.
            if (allWidthSpace + tempWidth > widthSize) {
                if (allWidthSpace > availableWidth) {
                    availableSpace = allHeightSpace
                    currentRow.add(child)
                }

                tempHeight += availableSpace
                rowHeights.add(availableSpace)
                rows.add(currentRow)
                currentRow = ArrayList()
                availableSpace = 0
                tempWidth = 0
                // Children after this point are not in any row, so onLayout never positions them.
                // The lines after the loop then add an empty row of height 0, so the total height
                // equals the closed rows.
                if (rows.size >= maxLines) {
                    // the max lines are reached, just show the arrow
                    showArrowView?.showArrowView(i)
                    break
                } else if (allWidthSpace > availableWidth) {
                    continue
                }
            }

            // Margins count toward the row width but not in the fit test above. Example: widthSize
            // 300, no padding, 8px margins, tempWidth 266 and a 30px child: 30+266 fits, but
            // 30+8+266 = 304 overflows, so tempWidth grows by 300 to 566 and the next child must
            // wrap.
            tempWidth += (if (allWidthSpace + immutableWidth + tempWidth > widthSize) availableWidth else allWidthSpace + immutableWidth)
            availableSpace = availableSpace.coerceAtLeast(allHeightSpace)
            currentRow.add(child)
        }

        // Closes the last row, which may be empty. The measured width is always the spec size,
        // whatever the spec mode.
        tempHeight += availableSpace

        rowHeights.add(availableSpace)

        rows.add(currentRow)
        setMeasuredDimension(widthSize, tempHeight + paddingTop + paddingBottom)
    }

    /**
     * Each row starts at y and advances by its stored height; a child's top margin offsets it
     * inside its row.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var y = paddingTop
        val rowCount = rows.size
        for (i in 0 until rowCount) {
            val row = rows[i]
            val rowHeight = rowHeights[i]
            if (gravity == FlowLayoutGravity.LEFT) {
                var x = paddingLeft
                val size = row.size
                for (index in 0 until size) {
                    val child = row[index]
                    if (child.visibility == GONE) {
                        continue
                    }

                    val layoutParams = child.layoutParams as MarginLayoutParams
                    // LEFT gravity requires a leftMargin of 0, so items sit flush and the gap
                    // comes from the previous item's rightMargin added to x.
                    val left = x + layoutParams.leftMargin
                    val top = y + layoutParams.topMargin
                    val right = left + child.measuredWidth
                    val bottom = top + child.measuredHeight
                    child.layout(left, top, right, bottom)
                    x += (child.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin)
                }
            } else if (gravity == FlowLayoutGravity.RIGHT) {
                // Starts at the inner right edge. Children are placed right to left, each flush
                // with x, and x then moves left past the child's width and its leftMargin.
                var x = width - paddingRight
                val size = row.size
                for (j in 0 until size) {
                    val child = row[j]
                    if (child.visibility == GONE) {
                        continue
                    }

                    val layoutParams = child.layoutParams as MarginLayoutParams
                    val left = x - child.measuredWidth
                    val top = y + layoutParams.topMargin
                    val right = x
                    val bottom = top + child.measuredHeight
                    child.layout(left, top, right, bottom)
                    x -= (child.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin)

                }
            }
            y += rowHeight
        }
    }

    /**
     * set the text view custom
     */
    fun setCustomTextView(customTextView: CustomTextView?) {
        this.customTextView = customTextView
    }

    /**
     * 设置点击事件回调，告知点击了第几个item
     */
    fun setOnClickListener(listener: OnClickListener?) {
        onClickListener = listener
    }

    fun setonShowArrowViewListener(showArrowView: ShowArrowView?) {
        this.showArrowView = showArrowView
    }

    fun setOnArrowChangedListener(listener: OnArrowChangedListener?) {
        this.onArrowChangedListener = listener
    }

    /**
     * get the current OnClickListener instance
     */
    fun getOnClickListener(): OnClickListener? {
        return onClickListener
    }

    /**
     * 设置数据
     */
    fun setDataList(list: List<String>) {
        // 过滤空值
        val tempList = list.filter { it.isNotEmpty() }

        dataList.clear()
        itemViews.clear()

        dataList.addAll(tempList)
        // All old item views are discarded; each rebuilt view gets a new click handler bound to
        // its new index.
        removeAllViews()

        for (i in 0 until dataList.size) {
            val text = dataList[i]
            val view = createItemView(text, i) ?: continue
            // Restores selection from selectionMap by index, so the state set by earlier clicks
            // carries over.
            view.isSelected = selectionMap[i] ?: false
            this.addView(view, i)
            itemViews.add(view)
        }

        this.invalidate()
    }

    /**
     * 取消选中某个item
     * 注意：selectionMap并没有删除，这样做能够记录数据是因为要记录是否被选中
     */
    private fun deselectItem(index: Int) {
        // Negative indices, including the -1 "none" value, are ignored; the map is still updated
        // when no view exists at the index.
        if (index < 0) {
            return
        }

        selectionMap[index] = false
        if (index < itemViews.size) {
            val textView = itemViews[index]
            textView.isSelected = false
            textView.invalidate()
        }
    }

    /**
     * 取消当前选中项
     */
    fun clearSelection() {
        // Marks the current index unselected in both the map and its view.
        if (selectedIndex < 0) {
            return
        }
        // 取消选中
        selectionMap[selectedIndex] = false
        if (selectedIndex < itemViews.size) {
            val textView = itemViews[selectedIndex]
            textView.isSelected = false
            textView.invalidate()
        }
    }

    /**
     * 创建一个新的选项
     */
    @SuppressLint("ResourceType")
    private fun createItemView(text: String, position: Int): IconFontTextView? {
        // Returned custom views skip all setup below.
        val textView: IconFontTextView? = customTextView?.getView(text)
        if (textView != null) {
            return textView
        }

        val iconFontTextView = IconFontTextView(mContext)
        // LinearLayout.LayoutParams extends MarginLayoutParams, so the casts in onMeasure and
        // onLayout succeed; the height is fixed at 28dp.
        val layoutParams = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            ActivityUtils.dp2px(mContext, 28.0f)
        )
        val margin = ActivityUtils.dp2px(mContext, 8.0f)
        // 设置顶部和水平方向的间隙
        if (gravity == FlowLayoutGravity.RIGHT) layoutParams.setMargins(margin, margin, 0, 0) else layoutParams.setMargins(0, margin, margin, 0)
        iconFontTextView.layoutParams = layoutParams
        iconFontTextView.text = text
        iconFontTextView.gravity = Gravity.CENTER

        // The selector-based text color follows isSelected, so changing selection updates the
        // color; use closes the XML parser.
        val colorStateList = resources.getXml(ColorRes3.flash_minutes_keywords_fill_selector).use { xmlResourceParser ->
            ColorStateList.createFromXml(resources, xmlResourceParser)
        }
        iconFontTextView.setTextColor(colorStateList)
        iconFontTextView.setPadding(
            ActivityUtils.dp2px(mContext, 10.0f),
            ActivityUtils.dp2px(mContext, 4.0f),
            ActivityUtils.dp2px(mContext, 10.0f),
            ActivityUtils.dp2px(mContext, 4.0f)
        )
        iconFontTextView.setBackgroundResource(
            AvsdkVideoDrawables.default_text_flag_style
        )
        iconFontTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val arrowDown = mContext.getString(StringRes2.icon_XDS_smallarrow_simple_down_s)
                val arrowUp = mContext.getString(StringRes2.icon_XDS_smallarrow_simple_up_s)
                // Arrow items are detected by their text, so their position plays no part and they
                // never change selection.
                if (arrowDown == iconFontTextView.text) {
                    this@FlowLayout.onArrowChangedListener?.onArrowDownClick()
                    return
                } else if (arrowUp == iconFontTextView.text) {
                    this@FlowLayout.onArrowChangedListener?.onArrowUpClick()
                    return
                }

                // if the current position clicked means that have been selected.
                // we should cancel this selection.
                if (selectionMap[position] == true) {
                    // Clearing a selection does not notify onClickListener.
                    selectedIndex = -1
                    iconFontTextView.isSelected = false
                    selectionMap[position] = false
                    if (position < itemViews.size) {
                        itemViews[position].invalidate()
                    }
                } else {
                    // cancel the selection first
                    if (selectedIndex != -1) {
                        // Only one item is selected at a time: the previous selection is cleared
                        // through deselectItem before the new one is set.
                        deselectItem(selectedIndex)
                    }

                    // 设置新的选中项
                    selectedIndex = position
                    iconFontTextView.isSelected = true
                    selectionMap[position] = true

                    // 回调给外面点击第几个
                    onClickListener?.onItemClick(selectedIndex)
                }
            }
        })
        return iconFontTextView
    }

    /** Builds the items again from the list that is set, so a change of their text shows. */
    fun refresh() {
        // Passes a copy of the current data; selectionMap and selectedIndex are kept, and
        // customTextView is asked for views again.
        setDataList(ArrayList(dataList))
    }
}
