/*
 * Shows a tooltip bubble built from a DtToolTipLayout. The bubble wraps either the view passed to
 * the constructor or an inflated default tip view. Construction sets the default color and radius,
 * and registers a size callback that places the arrow once the popup's real width and height are
 * known. bindView fills in the default view's text, width and close button. setPlacement turns one
 * placement number into axis gravities and an arrow orientation, and the same number later picks
 * the arrow offset. show and onDismiss pass their events to the listener lists.
 */
package com.alibaba.dingtalk.flashminutes.view

import android.content.Context
import android.text.TextPaint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.alibaba.android.dingtalkui.tooltip.BasePopup
import com.alibaba.android.dingtalkui.tooltip.DtToolTipLayout
import unnamed.ColorRes3
import unnamed.DensityUtils
import unnamed.IdRes3
import unnamed.LayoutRes3

/**
 * When mView is non-null it becomes the bubble's content and bindView skips all default setup, so
 * tips, sizeToText and the close button have no effect for it.
 */
class FlashMinutesToolTipPopup(mContext: Context, mView: View?) : BasePopup<FlashMinutesToolTipPopup>() {

    /**
     * Called last in bindView, after the default text, width and close button are set, so it can
     * change them.
     */
    var viewListener: OnViewListener? = null

    fun interface OnViewListener {
        fun initViews(view: View?, popup: FlashMinutesToolTipPopup?)
    }

    fun interface OnCloseListener {
        fun onClose()
    }

    fun interface OnShowListener {
        fun onShow()
    }

    var closeListener: OnCloseListener? = null
    /**
     * Read only in bindView, so it has to be set before the view is bound.
     */
    var closeButtonHidden = false
    var contentClickListener: View.OnClickListener? = null
    /**
     * Assigned only in bindView and only when there is no custom content view, so reading it
     * otherwise throws.
     */
    lateinit var tipTextView: TextView
    /**
     * Expected to be 0 to 7; any other value leaves gravity, orientation and arrow offset
     * untouched.
     */
    var placement = 0
    var context: Context = mContext
    var anchorView: View? = mView
    var tips: CharSequence = ""
    var sizeToText = true

    val showListeners: MutableList<OnShowListener> = mutableListOf()
    val dismissListeners: MutableList<PopupWindow.OnDismissListener> = mutableListOf()

    val layout: DtToolTipLayout

    /**
     * Empty or null text returns just the margin. Otherwise the paint width is added to the margin
     * and truncated, e.g. 100.6 + 96.0 gives 196.
     */
    fun measureTextWidth(tips: CharSequence?, textSize: Float, margin: Float): Int {
        return if (TextUtils.isEmpty(tips)) {
            margin.toInt()
        } else {
            val textPaint: TextPaint = TextPaint()
            textPaint.setTextSize(textSize)
            (textPaint.measureText(tips, 0, tips!!.length) + margin).toInt()
        }
    }

    init {
        initContext(context)
        layout = DtToolTipLayout(context)
        layout.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val contentView = anchorView ?: createContentView(layout)

        // The arrow offset uses mWidth and mHeight, which are only valid after the real size is
        // reported.
        setOnRealWidthHeightAlreadyListener(object : BasePopup.OnRealWidthHeightAlreadyListener {
            override fun onRealWidthHeightAlready(window: BasePopup<*>?, width: Int, height: Int, realWidth: Int, realHeight: Int) {
                this@FlashMinutesToolTipPopup.updateArrowPosition()
            }
        })

        setColor(context.getResources().getColor(ColorRes3.flash_minutes_poup_bg_color)) //设置默认颜色

        setRadius(DensityUtils.dp2px(context, 6f))

        layout.addView(contentView)
        setContentView(layout)
    }

    override fun bindView(view: View, popup: FlashMinutesToolTipPopup?) {

        if (anchorView != null) return

        tipTextView = view.findViewById(IdRes3.tool_tip_text)
        tipTextView.setText(tips)

        if (sizeToText) {
            // Text width plus a 48dp margin, capped at 90% of the screen. On a 1080px screen the
            // cap is 972, so a 1000px result becomes 972.
            val textLayoutWidth: Int = measureTextWidth(tips, tipTextView.getTextSize(), DensityUtils.dp2px(context, 48f).toFloat())
            val maxPopupWidth = (context.getResources().getDisplayMetrics().widthPixels * 0.9).toInt()
            setWidth(if (textLayoutWidth > maxPopupWidth) maxPopupWidth else textLayoutWidth)
        }

        val imageView: View = view.findViewById(IdRes3.tool_tip_close)
        if (!closeButtonHidden) {
            imageView.setVisibility(View.VISIBLE)
            imageView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The close listener runs before the popup is dismissed.
                    if (closeListener != null) closeListener?.onClose()
                    dismiss()
                }
            })
        } else {
            imageView.setVisibility(View.GONE)
        }

        contentClickListener?.let {
            view.setOnClickListener(it)
        }

        if (viewListener != null && viewListener != null) {
            viewListener?.initViews(view, popup)
        }
    }

    override fun show(view: View, xOff: Int, yOff: Int, gravity: Int, direction: Int) {
        super.show(view, xOff, yOff, gravity, direction)
        // Show listeners fire only if the base show actually left the popup visible.
        if (isShowing()) {
            for (onShowListener in showListeners) {
                onShowListener.onShow()
            }
        }
    }

    /**
     * Placements 0 and 5 put the arrow under the anchor's center measured from the bubble's right
     * edge, and 2 and 7 measured from its left edge. Placements 1 and 6 center it on the width,
     * and 3 and 4 center it on the height. Example: mWidth 300, anchor width 80, arrow 20.
     * Placement 0 gives 300 − (40 + 10) = 250, and placement 2 gives 40 − 10 = 30.
     */
    fun updateArrowPosition() {
        val arrowWidth: Int
        val arrowPosition: Int
        when (placement) {
            0 -> {
                arrowPosition = mWidth - (mAnchorView.getWidth() / 2 + layout.getArrowWidth() / 2)
                layout.setArrowPosition(arrowPosition)
            }

            1 -> {
                arrowWidth = layout.getArrowWidth()
                layout.setArrowPosition(mWidth / 2 - arrowWidth / 2)
            }

            2 -> {
                arrowPosition = mAnchorView.getWidth() / 2 - layout.getArrowWidth() / 2
                layout.setArrowPosition(arrowPosition)
            }

            3 -> {
                arrowWidth = layout.getArrowWidth()
                layout.setArrowPosition(mHeight / 2 - arrowWidth / 2)
            }

            4 -> {
                arrowWidth = layout.getArrowWidth()
                layout.setArrowPosition(mHeight / 2 - arrowWidth / 2)
            }

            5 -> {
                arrowPosition = mWidth - (mAnchorView.getWidth() / 2 + layout.getArrowWidth() / 2)
                layout.setArrowPosition(arrowPosition)
            }

            6 -> {
                arrowWidth = layout.getArrowWidth()
                layout.setArrowPosition(mWidth / 2 - arrowWidth / 2)
            }

            7 -> {
                arrowPosition = mAnchorView.getWidth() / 2 - layout.getArrowWidth() / 2
                layout.setArrowPosition(arrowPosition)
            }
            else -> {

            }
        }
        layout.invalidate()
    }

    /**
     * Placements 0–2 use x gravity 1, 3–4 use 0, and 5–7 use 2. The y gravity cycles 4, 0, 3 for
     * placements 0–2 and 5–7, and is 1 and 2 for placements 3 and 4.
     */
    fun applyPlacementState() {
        if (placement == 0) {
            setYGravity(4)
            setXGravity(1)
        } else if (placement == 1) {
            setYGravity(0)
            setXGravity(1)
        } else if (placement == 2) {
            setYGravity(3)
            setXGravity(1)
        } else if (placement == 3) {
            setYGravity(1)
            setXGravity(0)
        } else if (placement == 4) {
            setYGravity(2)
            setXGravity(0)
        } else if (placement == 5) {
            setYGravity(4)
            setXGravity(2)
        } else if (placement == 6) {
            setYGravity(0)
            setXGravity(2)
        } else if (placement == 7) {
            setYGravity(3)
            setXGravity(2)
        }
    }

    /**
     * Groups the placements like applyPlacementState: 0–2 give orientation 4, 5–7 give 2, and 3
     * and 4 each get their own value.
     */
    fun updateOrientation() {
        if (placement == 0 || placement == 1 || placement == 2) {
            layout.setOrientation(4)
        } else if (placement == 3) {
            layout.setOrientation(3)
        } else if (placement == 4) {
            layout.setOrientation(1)
        } else if (placement == 5 || placement == 6 || placement == 7) {
            layout.setOrientation(2)
        }
    }

    /**
     * Sets gravity and orientation only. The arrow offset is recomputed later by the size
     * callback.
     */
    fun setPlacement(placement: Int): FlashMinutesToolTipPopup {
        this.placement = placement
        applyPlacementState()
        updateOrientation()
        layout.invalidate()
        return this
    }

    /**
     * The base dismissal runs first, then each registered listener in insertion order.
     */
    override fun onDismiss() {
        super.onDismiss()
        for (dismissListener in dismissListeners) {
            dismissListener.onDismiss()
        }
    }

    fun createContentView(parent: ViewGroup): View {
        // Inflated without a root, so the init block can add the view to layout itself.
        return LayoutInflater.from(parent.getContext()).inflate(LayoutRes3._ui_tool_tip_view, null)
    }

    /**
     * The radius is in pixels; the init block passes 6dp converted with dp2px.
     */
    fun setRadius(radius: Int): FlashMinutesToolTipPopup {
        layout.setLayoutRadius(radius)
        return this
    }

    fun setContentClickListener(listener: View.OnClickListener?): FlashMinutesToolTipPopup {
        this.contentClickListener = listener
        return this
    }

    fun setColor(color: Int): FlashMinutesToolTipPopup {
        layout.setLayoutColor(color)
        return this
    }

    fun setShadowColor(color: Int): FlashMinutesToolTipPopup {
        layout.setShadowColor(color)
        return this
    }

    /** Shows the tip at its anchor without the close button, moved up or down by the offset. */
    fun closeButtonHidden(yOffset: Int): FlashMinutesToolTipPopup {
        // The flag is set before showAtAnchor so that binding during that show hides the close
        // button.
        closeButtonHidden = true
        showAtAnchor(0, yOffset)
        return this
    }

    /** Sizes the tip to its text. */
    fun sizeToText(): FlashMinutesToolTipPopup {
        // The flag already defaults to true, so this only matters after it has been cleared.
        sizeToText = true
        return this
    }
}
