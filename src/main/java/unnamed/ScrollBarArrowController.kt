/*
 * Keeps a vertical seek bar, a list and a direction arrow in step, so the user can drag through
 * the list and find the current paragraph again. bind stores the views, reads the seek bar's max
 * and a saved flag, and attaches listeners. syncProgress then turns the list's scroll offset into
 * a thumb position, and dragging the thumb turns it back into an adapter position. Both paths end
 * in scheduleGuideUpdate. That method compares the current paragraph with the visible range and
 * then shows a one-time guide, shows the arrow, or hides both and resumes auto-scroll.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView
import com.alibaba.dingtalk.flashminutes.detail.words.scrollbar.ScrollArrowGuideView
import com.alibaba.dingtalk.flashminutes.detail.words.scrollbar.VerticalSeekBar
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.engine.words.dataprovider.IFlashMinutesWordsDataProvider

class ScrollBarArrowController {

    var recyclerView: RecyclerView? = null

    var scrollBar: VerticalSeekBar? = null

    var arrowView: IconFontTextView? = null

    var arrowGuideView: ScrollArrowGuideView? = null

    var dataProvider: IFlashMinutesWordsDataProvider? = null

    /**
     * True only between the seek bar's start and stop touch callbacks; while it is set, list
     * scrolls do not move the thumb.
     */
    var isTracking: Boolean = false

    /**
     * Cached measured width of the seek bar, refreshed on each syncProgress and used to scale
     * progress against the visible bottom.
     */
    var barWidth: Int = 0

    var maxProgress: Int = 0

    /**
     * Starts from the saved preference; once true, showGuide only repositions the guide and
     * returns false, so the arrow is shown instead.
     */
    var guideShown: Boolean = false

    var guideAtTop: Boolean = false

    /**
     * Set from bind's from argument; 1 changes the margin, the last-visible lookup and the arrow
     * offset, and any other value takes the default paths.
     */
    var mode: Int = 0

    var margin: Int = ResourceUtils.getDimensionPixelSize(DimenRes.flash_minutes_scrollbar_margin)

    var arrowPadding: Int = ResourceUtils.getDimensionPixelSize(DimenRes.flash_minutes_scrollbar_arrow_padding)

    val arrowSize: Int = ResourceUtils.getDimensionPixelSize(DimenRes.flash_minutes_scrollbar_arrow_size)

    val offset: Int = ResourceUtils.getDimensionPixelSize(DimenRes.flash_minutes_scrollbar_offset)

    /**
     * Fallback paragraph position, used only when no data provider is bound.
     */
    private var currentPosition: Int = 1

    fun positionGuide(y: Float) {
        // Pins the guide to the right edge of the screen by subtracting its own width from the
        // screen width, and takes y from the caller.
        this.arrowGuideView?.let { scrollArrowGuideView ->
            scrollArrowGuideView.x = (ActivityUtils.getScreenWidth(this.scrollBar?.context) - scrollArrowGuideView.mWidth).toFloat()
            scrollArrowGuideView.y = y
        }
    }

    fun syncProgress() {
        if (this.recyclerView != null) {
            // While the user drags, the thumb follows the finger, so only the arrow state is
            // refreshed.
            if (this.isTracking) {
                scheduleGuideUpdate()
                return
            }
            val scrollRange = this.recyclerView!!.computeVerticalScrollRange()
            val scrollOffset = this.recyclerView!!.computeVerticalScrollOffset()
            val scrollExtent = this.recyclerView!!.computeVerticalScrollExtent()
            this.barWidth = measureBarWidth()
            val visibleBottom = getVisibleBottom()
            // Fraction of the scrollable distance already scrolled: offset 300, range 1300 and
            // extent 300 give 0.3.
            val fraction = ((scrollOffset.toDouble() * 1.0) / (scrollRange - scrollExtent).toDouble()).toFloat()
            // The fraction is capped at 1 and scaled to the visible part of the bar: 0.3 ×
            // maxProgress 1000 × visibleBottom 800 / barWidth 1000 gives 240.
            val progress = ((if (fraction.toDouble() >= 1.0) 1.0f else fraction) * this.maxProgress * visibleBottom / this.barWidth).toInt()
            // Only a real change writes progress, clamps it and refreshes the arrow, so repeated
            // scroll events with the same value do nothing.
            if (this.scrollBar == null || this.scrollBar!!.progress != progress) {
                this.scrollBar?.progress = progress
                clampProgress()
                scheduleGuideUpdate()
            }
        }
    }

    fun showGuide(orentation: Int, y: Float): Boolean {
        positionGuide(y)
        // The guide is repositioned on every call, but it is shown at most once; a false result
        // tells the caller to show the arrow.
        if (this.guideShown) {
            return false
        }
        this.guideShown = true
        if (this.arrowGuideView != null) {
            this.arrowGuideView!!.show(orentation, this.arrowView)
        }
        return true
    }

    @JvmOverloads
    fun bind(recyclerView: RecyclerView?, verticalSeekBar: VerticalSeekBar?, arrow: IconFontTextView?, mScrollBarArrowGuideView: ScrollArrowGuideView?, mCurrentPosition: Int? = null, from: Int? = 0) {
        this.recyclerView = recyclerView
        this.scrollBar = verticalSeekBar
        this.arrowView = arrow
        this.arrowGuideView = mScrollBarArrowGuideView
        this.dataProvider = FlashMinutesEngine.holder.getInstance().flashMinutes?.wordsMarkDataService
        this.maxProgress = this.scrollBar?.max ?: 0
        this.guideShown = PreferenceStore.getBoolean("pref_key_scrollbar_arrow_guide", false)
        this.currentPosition = mCurrentPosition ?: 1
        this.mode = from ?: 0
        // guideAtTop is true only when the guide was already seen and mode is 0, and then the top
        // margin replaces the default one; mode 1 uses the arrow size as margin instead.
        val atTop = this.guideShown && this.mode == 0
        this.guideAtTop = atTop
        if (atTop) {
            this.margin = ResourceUtils.getDimensionPixelSize(DimenRes.flash_minutes_scrollbar_margin_top)
        } else if (this.mode == 1) {
            this.margin = ResourceUtils.getDimensionPixelSize(DimenRes.flash_minutes_scrollbar_arrow_size)
        }
        attachSeekListener()
        attachArrowClick()
    }

    // Keeps the thumb from running past the visible end of the bar.
    private fun clampProgress(): Boolean {
        if (this.recyclerView == null) {
            return false
        }
        val visibleBottom = getVisibleBottom()
        val measureBarWidth = measureBarWidth()
        val width = measureBarWidth.toDouble()
        // bottomProgress is the progress value at the visible bottom. With visibleBottom 800,
        // barWidth 1000 and maxProgress 1000 it is 800; a margin of 40 makes halfMargin 20, so
        // the cap is 780.
        val bottomProgress = visibleBottom.toDouble() * 1.0 / width * this.maxProgress
        var halfMargin = ((this.margin / 2).toDouble() * 1.0 / width) * this.maxProgress.toDouble()
        // When the visible bottom plus the margin equals the bar width exactly, the cap is the
        // bottom value with no margin deducted.
        if (visibleBottom + this.margin == measureBarWidth) {
            halfMargin = 0.0
        }
        // A progress at or below the cap is left alone, and false reports that nothing was
        // changed.
        if (this.scrollBar == null || this.scrollBar!!.progress <= bottomProgress - halfMargin) {
            return false
        }
        this.scrollBar?.progress = (bottomProgress - halfMargin).toInt()
        return true
    }

    fun updateGuide(rect: Rect?) {
        // If there is no guide, or it is gone, the arrow is hidden at once and nothing is
        // repositioned.
        if (this.arrowGuideView == null || this.arrowGuideView!!.visibility == View.GONE) {
            this.arrowView?.visibility = View.GONE
            return
        }
        // Orientation -1 places the guide at the down-arrow y, and 1 places it at the up-arrow y
        // raised by arrowPadding; other orientations leave it where it is.
        if (this.arrowGuideView == null || this.arrowGuideView!!.mOrentation != -1) {
            if (this.arrowGuideView != null && this.arrowGuideView!!.mOrentation == 1) {
                positionGuide(computeArrowY(1, rect) - this.arrowPadding)
            }
        } else {
            positionGuide(computeArrowY(-1, rect))
        }
        this.arrowGuideView?.dismissIfVisible()
        // The arrow is hidden 200 ms later on the main handler rather than right away, while the
        // guide is dismissed now.
        MainHandler2.getHandler().postDelayed({
            if (this.arrowView != null) {
                this.arrowView?.visibility = View.GONE
            }
        }, 200L)
    }


    fun findLastVisibleParagraph(firstPosition: Int): Int {
        if (this.recyclerView == null) {
            return -1
        }
        val linearLayoutManager = recyclerView?.layoutManager as LinearLayoutManager
        val num = if (recyclerView != null) recyclerView!!.adapter?.itemCount else null
        if (num == null) {
            return -1
        }
        // Mode 1 trusts the layout manager's last visible item. Otherwise the scan starts after
        // the first visible item and stops at the first item whose local visible rect is empty or
        // has a top above 0, returning the item before it.
        if (this.mode == 1) {
            return linearLayoutManager.findLastVisibleItemPosition()
        }
        val itemCount = this.recyclerView?.adapter?.itemCount ?: 0
        for (i in firstPosition + 1 until itemCount) {
            val itemView = linearLayoutManager.findViewByPosition(i)
            val rect = Rect()
            itemView?.getLocalVisibleRect(rect)
            // Example: first 3, item 4 with top 0 and a non-empty rect, item 5 with top 30: the
            // scan continues past 4 and returns 4.
            if (rect.top <= 0 && !rect.isEmpty) {
                continue
            } else {
                return i - 1
            }
        }
        return itemCount - 1
    }

    private fun getVisibleBottom(): Int {
        val rect = Rect()
        this.scrollBar?.getLocalVisibleRect(rect)
        // Visible bottom of the seek bar minus the margin; this is the progress end that clamping
        // and drag mapping use.
        return rect.bottom - this.margin
    }

    fun computeArrowY(orentation: Int, thumbRect: Rect?): Float {
        if (thumbRect == null) {
            return 0.0f
        }
        // For -1 the y is right + width − arrowSize/2, with padding added or subtracted by mode;
        // right 100, width 40, arrowSize 24 and padding 8 in mode 0 give 136. For 1 the y is right
        // − (1.5·arrowSize + padding), which is 56 here, or two paddings when guideAtTop.
        val y = when (orentation) {
            -1 -> (thumbRect.right + if (this.guideAtTop) {
                thumbRect.width() - this.arrowSize / 2
            } else if (this.mode != 1) {
                thumbRect.width() - (this.arrowSize / 2) + this.arrowPadding
            } else {
                thumbRect.width() - this.arrowSize / 2 - this.arrowPadding
            }).toFloat()
            1 -> (thumbRect.right - if (this.guideAtTop) {
                (this.arrowSize * 1.5) + (this.arrowPadding * 2)
            } else {
                (this.arrowSize * 1.5) + this.arrowPadding
            }).toFloat()
            else -> return 0.0f
        }
        // Besides returning y, this sets the arrow's glyph and moves the arrow, so callers that
        // only want a position also update the arrow.
        if (orentation == -1) {
            this.arrowView?.text = ResourceUtils.getString(StringRes2.icon_arrowdown)
        } else if (orentation == 1) {
            this.arrowView?.text = ResourceUtils.getString(StringRes2.icon_arrowup)
        }
        this.arrowView?.y = y
        return y
    }

    fun attachSeekListener() {
        this.scrollBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isTracking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isTracking = false
                clampProgress()
                scheduleGuideUpdate()
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress changes set by syncProgress arrive while not tracking and are ignored
                // here, so programmatic updates don't scroll the list back.
                if (!isTracking) {
                    return
                }
                val visibleBottom = getVisibleBottom()
                if (visibleBottom <= 0) {
                    return
                }
                // Undoes syncProgress's scaling: progress 400, barWidth 1000 and visibleBottom 800
                // give 500; with 50 items and maxProgress 1000 that is 25, moved to 26 and capped
                // at the last index.
                val barProgress = (progress * measureBarWidth()) / visibleBottom
                val itemCount = this@ScrollBarArrowController.recyclerView?.adapter?.itemCount ?: 0
                var position = (barProgress * itemCount) / this@ScrollBarArrowController.maxProgress
                if (position != 0) {
                    position++
                }
                (this@ScrollBarArrowController.recyclerView?.layoutManager as LinearLayoutManager).scrollToPosition(if (position >= itemCount - 1) itemCount - 1 else position)
                scheduleGuideUpdate()
            }
        })
    }

    fun setCurrentPosition(currentPosition: Int) {
        this.currentPosition = currentPosition
    }

    fun scheduleGuideUpdate() {
        this.recyclerView?.post {
            // Posting runs this after the pending layout, so the visible positions reflect the new
            // scroll.
            if ((this.recyclerView?.scrollState == RecyclerView.SCROLL_STATE_IDLE || (this.arrowView == null || this.arrowView!!.visibility != View.GONE))) {
                val currentParagraphPosition = getCurrentParagraphPosition()
                val firstVisiblePosition = (this.recyclerView?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                val lastVisibleParagraph = findLastVisibleParagraph(firstVisiblePosition)
                if (lastVisibleParagraph < 0) {
                    return@post
                }
                val drawable = this.scrollBar?.gethumb_()
                val rect: Rect? = (if (drawable != null) drawable.getBounds() else null)
                val animation = this.arrowView?.getAnimation()
                if (animation != null) {
                    animation.setFillAfter(true)
                }
                // When the current paragraph is on screen, the arrow and guide go away and the
                // data provider's lock is released so auto-scroll can resume.
                if (firstVisiblePosition <= currentParagraphPosition && lastVisibleParagraph >= currentParagraphPosition) {
                    updateGuide(rect)
                    this.dataProvider?.releaseWordsSyncLock()
                    this.dataProvider?.startAutoScroll()
                } else if (currentParagraphPosition > lastVisibleParagraph) {
                    if (!showGuide(-1, computeArrowY(-1, rect) - this.offset.toFloat())) {
                        showArrow()
                    }
                } else if (currentParagraphPosition < firstVisiblePosition) {
                    if (!showGuide(1, computeArrowY(1, rect) - this.arrowPadding)) {
                        showArrow()
                    }
                } else {
                    this.arrowView?.visibility = View.GONE
                }
            }
        }
    }

    /** Hides the arrow to the current paragraph (until the list is scrolled again). */
    fun hideIndicator() {
        this.arrowView?.visibility = View.GONE
    }

    private fun showArrow() {
        this.arrowView?.visibility = View.VISIBLE
    }

    fun getCurrentParagraphPosition(): Int {
        // The data provider's position wins, and the value stored by bind or setCurrentPosition is
        // used only when no provider is bound.
        return this.dataProvider?.getCurrentParagraphPosition() ?: this.currentPosition
    }

    private fun measureBarWidth(): Int {
        return this.scrollBar?.measuredWidth ?: 0
    }

    fun attachArrowClick() {
        // Tapping the arrow hides it and jumps the list to the current paragraph, which then lets
        // scheduleGuideUpdate find it visible.
        this.arrowView?.setOnClickListener { view ->
            if (this.arrowView != null) {
                this.arrowView?.visibility = View.GONE
            }
            (this.recyclerView?.layoutManager as LinearLayoutManager).scrollToPosition(getCurrentParagraphPosition())
        }
    }

    companion object {
    }
}
