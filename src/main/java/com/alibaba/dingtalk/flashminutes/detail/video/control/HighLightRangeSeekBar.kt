/*
 * Draws a seek bar whose track is split into coloured segments, followed by a square thumb. The
 * segments are the played part, then speaker or highlight intervals, then the unplayed rest. The
 * layers come from a LayerDrawable given as the progressDrawable attribute. The interval lists are
 * pairs of a progress position and a Start or End tag, set through two setters that each schedule
 * a redraw. onDraw calls drawProgress before drawThumb, and the track passes and the thumb reuse
 * one Rect, so the thumb must be computed last.
 */
package com.alibaba.dingtalk.flashminutes.detail.video.control

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import com.alibaba.dingtalk.flashminutes.engine.speaker.algorithm.DurationTag
import unnamed.DimenConst
import unnamed.FlashMinutesDrawables
import unnamed.FlashMinutesIds
import unnamed.FlashMinutesStyleables

/**
 * onDraw is overridden without calling super, so the drawing here replaces the seek bar's own
 * track and thumb.
 */
class HighLightRangeSeekBar @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatSeekBar(context, attrs, defStyleAttr) {
  /** 滑块的drawable */
  private var thumbDrawable: Drawable? = null

  // Pixel height of the track from android:maxHeight; null when the attribute is absent, and then
  // the track fills the padded height.
  private var maxHeight: Int? = null

  /** 已播放区间 */
  private lateinit var progressDrawable: Drawable

  /** 未播放区间 */
  private lateinit var backgroundDrawable: Drawable

  /** 发言人标识 */
  private var filterSpeakerProgressDrawable: Drawable? = null

  /** 高亮标识 */
  private var highlightProgressDrawable: Drawable? = null

  private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)

  private val bounds = Rect()

  // Pairs of a progress position and a Start or End tag, walked in list order by
  // drawFilterSpeakerRanges; positions are expected to ascend so each segment begins where the
  // previous one ended.
  private var mFilterSpeakerRanges: List<Pair<Int, DurationTag>>? = null

  // Same shape as the speaker list, but drawn by drawHighlightRanges across the whole track rather
  // than only the unplayed part.
  var mHighlightRanges: List<Pair<Int, DurationTag>>? = null

  init {
    val a = context.obtainStyledAttributes(attrs, FlashMinutesStyleables.HighLightRangeSeekBar, defStyleAttr, 0)
    thumbDrawable = a.getDrawable(FlashMinutesStyleables.HighLightRangeSeekBar_android_thumb)

    // 获取最大高度
    val maxHeight = a.getDimensionPixelSize(FlashMinutesStyleables.HighLightRangeSeekBar_android_maxHeight, -1)
    // -1 is the default passed just above, so it marks a missing attribute.
    this.maxHeight = if(maxHeight != -1) maxHeight else null

    // 获取progress
    val progress = a
        .getDrawable(FlashMinutesStyleables.HighLightRangeSeekBar_android_progressDrawable) as LayerDrawable
    // The attribute is cast to LayerDrawable, so it must be a layer list; the progress and
    // background layers are used unconditionally, while the two other layers may be missing, and
    // drawProgress then skips their passes.
    progressDrawable = progress.findDrawableByLayerId(android.R.id.progress)
    backgroundDrawable = progress.findDrawableByLayerId(android.R.id.background)
    filterSpeakerProgressDrawable = progress.findDrawableByLayerId(android.R.id.secondaryProgress)
    highlightProgressDrawable = progress.findDrawableByLayerId(FlashMinutesIds.highlightProgress)
    a.recycle()
  }

  fun setFilterSpeakerRanges(filterSpeakerRanges: List<Pair<Int, DurationTag>>?) {
    mFilterSpeakerRanges = filterSpeakerRanges
    // Only stores the list and schedules onDraw; the list is read at draw time.
    invalidate()
  }

  fun setHighlightRanges(highlightRanges: List<Pair<Int, DurationTag>>?) {
    mHighlightRanges = highlightRanges
    invalidate()
  }

  /** 计算绘制thumb的rect */
  private fun computeThumbRect(rect: Rect = bounds): Rect {
    // 当前进度占总进度长度的百分比
    val scale = progress.toFloat() / (max - effectiveMin)

    // 获取滑块的宽高
    val thumbHalfHeight = (height - paddingTop - paddingBottom).coerceAtLeast(0) / 2
    val thumbHalfWidth = thumbHalfHeight
    // Example: width 400 with 20 px padding on each side gives 360; progress 50 of max 100 with
    // min 0 gives scale 0.5, so the thumb centre sits at 180 + 20 = 200.
    val thumbPos =
      ((width - startPadding - endPadding).coerceAtLeast(0) * scale).toInt() + startPadding

    // 边界
    rect.left = thumbPos - thumbHalfWidth
    // The thumb is a square whose side is the padded height rounded down to even, centred on the
    // view's vertical middle like the progress bar.
    // For example, a content height of 32 gives a 32×32 thumb.
    rect.top = height / 2 - thumbHalfHeight
    rect.right = thumbPos + thumbHalfWidth
    rect.bottom = height / 2 + thumbHalfHeight
    return rect
  }

  /** 启用不可点状态的 Thumb */
  fun loadDisabledThumb() {
    // getDrawable can yield null, and then drawThumb draws nothing; invalidate inside also runs
    // before the assignment, but it only schedules a redraw, which reads the new drawable.
    thumbDrawable =
      context?.resources?.getDrawable(FlashMinutesDrawables.flash_minutes_bottom_control_seek_bar_disable_thumb)
        .also {
          invalidate()
        }
  }

  /** 启用可点击状态的 Thumb */
  fun loadThumb() {
    thumbDrawable =
      context?.resources?.getDrawable(FlashMinutesDrawables.flash_minutes_bottom_control_seek_bar_thumb)
        .also {
          invalidate()
        }
  }

  /**
   * @param playedProgressEndX 已播放progress绘制结束的x坐标
   * @param filterSpeakerRanges 说话人切片区间数据
   * @param progressMaxWidth progress的最大宽度
   * @param seekBarRect seekbar的区间，包括start和end
   * @param notPlayedDrawable seekbar的未播放progress图层
   * @return 返回此时已经绘制的区间结束x坐标，用于后续绘制
   */
  private fun drawFilterSpeakerRanges(
      playedProgressEndX: Int,
      filterSpeakerRanges: List<Pair<Int, DurationTag>>?,
      progressMaxWidth: Int,
      seekBarRect: Rect,
      notPlayedDrawable: Drawable,
      canvas: Canvas,
      filterSpeakerDrawable: Drawable?
  ): Int {
    // The cursor starts at the played end, so only the unplayed part gets speaker colouring, and
    // ranges ending inside the played part are skipped below.
    var drawFilterDoneX = playedProgressEndX
    filterSpeakerRanges?.let { ranges ->
      for (range in ranges) {
        // Positions are in progress units. For example, with a width of 360, a position of 30 and
        // a range of 120, end is 90 plus the start padding.
        val end = (progressMaxWidth.toFloat() * range.first / (max - effectiveMin)).toInt() + startPadding
        if (
        // 切片终点已经在进度的左边，即切片已经播放完毕
        end <= drawFilterDoneX) {
          continue
        }
        seekBarRect.left = drawFilterDoneX
        seekBarRect.right = end
        // A Start tag closes a non-speaking gap, drawn with the background layer; an End tag
        // closes a speaking stretch, drawn with the speaker layer; any other tag draws nothing but
        // still moves the cursor.
        if (range.second == DurationTag.Start) {
          // 说话人起始点
          if (seekBarRect.right - seekBarRect.left <= minRangeWidth) {
            // 说话人起始点的时长太短，此时不绘制未说话的区间
            // 绘制起始点保持不变，下一个区间仍从上次结束的位置开始
            continue
          } else {
            // 正常绘制
            notPlayedDrawable.bounds = seekBarRect
            notPlayedDrawable.draw(canvas)
          }
        } else if (range.second == DurationTag.End) {
          // 说话人终点
          // 此时需要绘制说话区间
          filterSpeakerDrawable?.bounds = seekBarRect
          filterSpeakerDrawable?.draw(canvas)
        }
        // Gaps skipped for being too short never reach this line, so the next End segment starts
        // at the old cursor and paints that gap in the speaker colour.
        drawFilterDoneX = seekBarRect.right
      }
    }
    return drawFilterDoneX
  }

  /**
   * @param highlightRanges 高亮区间数据
   * @param highlightDrawable seekbar的高亮进度图层
   * @return 返回此时已经绘制的区间结束x坐标，用于后续绘制
   */
  private fun drawHighlightRanges(
      playedProgressSartX: Int,
      highlightRanges: List<Pair<Int, DurationTag>>?,
      progressMaxWidth: Int,
      seekBarRect: Rect,
      notPlayedDrawable: Drawable,
      canvas: Canvas,
      highlightDrawable: Drawable?
  ): Int {
    // Unlike the speaker pass, the cursor starts at the track start and no range is skipped or
    // merged, so non-highlighted stretches are painted with the background layer even over the
    // played part drawn earlier.
    var drawHighlightDoneX = playedProgressSartX
    highlightRanges?.let { ranges ->
      for (range in ranges) {
        val end = (progressMaxWidth.toFloat() * range.first / (max - effectiveMin)).toInt()

        seekBarRect.left = drawHighlightDoneX
        seekBarRect.right = end + startPadding
        if (range.second == DurationTag.Start) {
          // 正常绘制
          notPlayedDrawable.bounds = seekBarRect
          notPlayedDrawable.draw(canvas)
        } else if (range.second == DurationTag.End) {
          // 结束点
          // 此时需要绘制高亮区间
          highlightDrawable?.bounds = seekBarRect
          highlightDrawable?.draw(canvas)
        }

        drawHighlightDoneX = seekBarRect.right
      }
    }
    return drawHighlightDoneX
  }

  /** 绘制进度条 */
  private fun drawProgress(canvas: Canvas) {
    // 重置max，确保会绘制全部的 drawable 数据
    progressDrawable.level = 10000
    filterSpeakerProgressDrawable?.level = 10000
    highlightProgressDrawable?.level = 10000

    // progress 的中心 y 坐标
    val progressHeight = height / 2

    // Example: height 48 with 8 px top and bottom padding gives a half height of 16, so the track
    // spans 8 to 40; a maxHeight of 4 narrows it to 22 to 26.
    val progressHalfHeight = (maxHeight ?: (height - paddingTop - paddingBottom).coerceAtLeast(0)) / 2

    // 设置一级progress的绘制区域
    bounds.top = progressHeight - progressHalfHeight
    bounds.bottom = progressHeight + progressHalfHeight
    // progress的最大绘制宽度
    val progressMaxWidth = (width - startPadding - endPadding).coerceAtLeast(0)
    // 绘制进度条的百分比
    val scale = progress.toFloat() / (max - effectiveMin)
    // 已经播放的progress的起点
    bounds.left = startPadding
    // 已经播放的progress的end
    val playedProgressEndX = bounds.left + (progressMaxWidth * scale).toInt()
    // 已经播放的progress的start
    val playedProgressStartX = bounds.left
    bounds.right = playedProgressEndX
    progressDrawable.bounds = bounds
    // 先绘制已经播放了的进度
    progressDrawable.draw(canvas)

    // 开始绘制不同状态的页面
    // 先绘制处理集合
    val hasFilterSpeakerRanges =
      hasFilterSpeakerDrawable(mFilterSpeakerRanges, filterSpeakerProgressDrawable)
    val hasHighlightRanges = hasHighlightDrawable(mHighlightRanges, highlightProgressDrawable)

    // 开始绘制不同区间内的描述信息
    if (hasFilterSpeakerRanges) {
      // bounds is passed in and mutated; the top and bottom set above stay, and only left and
      // right change per segment.
      val drawDoneX = drawFilterSpeakerRanges(
          playedProgressEndX,
          mFilterSpeakerRanges,
          progressMaxWidth,
          bounds,
          backgroundDrawable,
          canvas,
          filterSpeakerProgressDrawable
      )

      val progressRightEnd = startPadding + progressMaxWidth
      // 因为差异绘制，还需要一个单独的逻辑判断后续末尾的非说话人区间
      // 因为原始背景色是黑色，而灰色的已经播放过 progress 是白色，
      // 因此处理逻辑反过来，将区间内的非说话人时间段的进度绘制成黑色背景
      if (drawDoneX < progressRightEnd) {
        bounds.left = drawDoneX
        bounds.right = progressRightEnd
        backgroundDrawable.bounds = bounds
        backgroundDrawable.draw(canvas)
      }
    }

    // Runs after the speaker pass, so where both lists and both layers exist, the highlight pass
    // paints over the speaker colouring.
    if (hasHighlightRanges) {
      val drawHighlightDoneX = drawHighlightRanges(
          // 高亮的区域默认从 progress 的start开始
          playedProgressStartX,
          mHighlightRanges,
          progressMaxWidth,
          bounds,
          backgroundDrawable,
          canvas,
          highlightProgressDrawable
      )

      val progressRightEnd = startPadding + progressMaxWidth
      // 因为差异绘制，还需要一个单独的逻辑判断后续末尾的非高亮区间
      if (drawHighlightDoneX < progressRightEnd) {
        bounds.left = drawHighlightDoneX
        bounds.right = progressRightEnd
        backgroundDrawable.bounds = bounds
        backgroundDrawable.draw(canvas)
      }
    }

    if (!hasFilterSpeakerRanges && !hasHighlightRanges) {
      // 无差异化描述，直接绘制，这里注意，当前是白色背景色，
      // 和说话人的默认灰色画布颜色反过来
      bounds.left = playedProgressEndX
      bounds.right = startPadding + progressMaxWidth.coerceAtLeast(0)
      backgroundDrawable.bounds = bounds
      backgroundDrawable.draw(canvas)

      // 单个区域直接绘制，不需要考虑后续绘制
    }
  }

  /** 绘制滑块 */
  private fun drawThumb(canvas: Canvas) {
    // A missing thumb drawable, for example when loadThumb got null, leaves only the track drawn.
    val drawable = thumbDrawable ?: return
    // 画布会存在padding
    val rect = computeThumbRect()
    drawable.setBounds(rect.left, rect.top, rect.right, rect.bottom)
    drawable.draw(canvas)
  }

  // Track first, then thumb, so the thumb is drawn on top of the segments.
  override fun onDraw(canvas: Canvas) {
    drawProgress(canvas)
    drawThumb(canvas)
  }

  private fun hasHighlightDrawable(
      highlightRanges: List<Pair<Int, DurationTag>>?,
      highlightDrawable: Drawable?
  ): Boolean {
    // An empty but non-null list still counts as present; the pass then draws no segments and only
    // the trailing background fill runs.
    return highlightRanges != null && highlightDrawable != null
  }

  private fun hasFilterSpeakerDrawable(
      filterSpeakerRanges: List<Pair<Int, DurationTag>>?,
      filterSpeakerDrawable: Drawable?
  ): Boolean {
    return filterSpeakerRanges != null && filterSpeakerDrawable != null
  }

  private val endPadding: Int
    get() {
      return paddingEnd
    }

  private val startPadding: Int
    get() {
      return paddingStart
    }

  // SeekBar.getMin exists from API 26 (Build.VERSION_CODES.O), so older versions treat the minimum
  // as 0; every scale in this class divides by max minus this value.
  private val effectiveMin: Int
    get() {
      return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        min
      } else {
        0
      }
    }

  companion object {
    /** 最小绘制区间宽度 */
    private val minRangeWidth = DimenConst.StrokeLine * 3
  }
}
