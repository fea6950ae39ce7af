/*
 * A guide overlay that slides in from the right with an arrow and a hint text, then collapses onto
 * an anchor icon. show() records the orientation and anchor, sets a preference flag and slides the
 * view in; when the slide ends it reveals the anchor and queues a delayed handler message that
 * leads to dismiss(). dismiss() hides the content, shrinks the container to arrowSize, moves the
 * view onto the anchor, fades it and finally hides the whole view. slideAnimator and animatorSet
 * are never cleared, so each animation runs at most once per instance.
 */
package com.alibaba.dingtalk.flashminutes.detail.words.scrollbar

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView
import unnamed.ActivityUtils
import unnamed.AvsdkVideoDrawables
import unnamed.ColorRes3
import unnamed.DimenRes
import unnamed.IdRes3
import unnamed.LayoutRes3
import unnamed.PreferenceStore
import unnamed.ResourceUtils
import unnamed.StringRes2

class ScrollArrowGuideView: FrameLayout {

    companion object

    private var container: ConstraintLayout? = null
    private var arrowIcon: IconFontTextView? = null
    private var guideText: TextView? = null
    private var slideAnimator: ObjectAnimator? = null
    private var animatorSet: AnimatorSet? = null
    private var anchorView: IconFontTextView? = null
    var mOrentation = 0

    /**
     * Horizontal distance, 82dp converted to pixels, that the slide-in animation starts from.
     */
    val mWidth: Float
    /**
     * Target width and height of the container when it collapses onto the anchor.
     */
    private val arrowSize = ResourceUtils.getDimensionPixelSize(DimenRes.flash_minutes_scrollbar_arrow_size)
    private var handler: Handler? = null
    // Handler message that triggers the automatic dismissal
    private val dismissMessage = 1

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mWidth = ActivityUtils.dp2pxFloat(context, 82f)
        val view = LayoutInflater.from(context).inflate(LayoutRes3.flash_minutes_scroll_arrow_guide_layout, this, true)
        container = view.findViewById(IdRes3.container)
        arrowIcon = view.findViewById(IdRes3.icon_arrow)
        guideText = view.findViewById(IdRes3.tv_scroll_guide)

        // Messages are handled on the looper of the thread that built the view; returning false
        // still lets the Handler's own handleMessage run.
        handler = Handler(Handler.Callback {
            if (it.what == dismissMessage) {
                dismissIfVisible()
            }
            false
        })
    }

    fun dismissIfVisible() {
        // An already hidden container is left alone, so a late timer message does nothing.
        if (container?.visibility == View.GONE) return
        dismiss()
    }

    fun dismiss() {
        // Needs an anchor from show(), and returns once a collapse exists, so it never runs twice.
        if (anchorView == null || animatorSet != null) {
            return
        }

        // Text and arrow are hidden first so they are not squeezed while the container shrinks.
        guideText?.visibility = View.GONE
        arrowIcon?.visibility = View.GONE

        val widthAnimator = createWidthAnimator()
        val heightAnimator = createHeightAnimator()
        val xAnimator = createMoveXAnimator()
        val yAnimator = createMoveYAnimator()
        setBackgroundResource(AvsdkVideoDrawables.flash_minutes_arrow_default_guide_bg)
        // Alpha only drops to 0.5; the view is hidden by the listener's GONE once the set ends.
        val alphaAnimator = ValueAnimator.ofFloat(1f, 0.5f).apply {
            duration = 200
            this.addUpdateListener {
                container?.alpha =
                    it.animatedValue as Float
            }
        }

        animatorSet = AnimatorSet()
        // The vertical move is only animated for orientation 1
        if (mOrentation == 1) {
            animatorSet?.playTogether(widthAnimator, heightAnimator, xAnimator, yAnimator, alphaAnimator)
        } else {
            animatorSet?.playTogether(widthAnimator, heightAnimator, xAnimator, alphaAnimator)
        }
        animatorSet?.interpolator = LinearInterpolator()
        animatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {}

            // Both normal end and cancel hide the whole view, so it never stays half collapsed.
            override fun onAnimationEnd(animation: Animator?) {
                visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator?) {
                visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animator?) {}
        })
        animatorSet?.start()
    }

    /**
     * Shrinks the container height from the last measured height down to arrowSize over 200 ms.
     */
    fun createHeightAnimator(): ValueAnimator? {
        return ValueAnimator.ofInt(measuredHeight, arrowSize).apply {
            duration = 200
            addUpdateListener {
                val height = it.animatedValue as Int
                container?.let {
                    val layoutParams = it.layoutParams
                    layoutParams?.let {
                        it.height = height
                    }
                }
                // The threshold is checked every frame, so once crossed the background is set on
                // each later frame; e.g. arrowSize 40 switches at 60 px or less.
                if (height <= arrowSize * 1.5) {
                    container?.setBackgroundColor(context.resources.getColor(ColorRes3.flash_minutes_press_bg_color))
                }
                container?.requestLayout()
                container?.invalidate()
            }
        }
    }

    /**
     * Shrinks the container width from the last measured width to arrowSize, in step with the
     * height animator.
     */
    fun createWidthAnimator(): ValueAnimator? {
        return ValueAnimator.ofInt(measuredWidth, arrowSize).apply {
            duration = 200
            addUpdateListener {
                val width = it.animatedValue as Int
                container?.let {
                    val layoutParams = it.layoutParams
                    layoutParams?.let {
                        it.width = width
                    }
                }
                container?.requestLayout()
                container?.invalidate()
            }
        }
    }

    /**
     * Returns null without an anchor; otherwise moves this view's x to the anchor's x.
     */
    fun createMoveXAnimator(): ValueAnimator? {
        return anchorView?.let { anchor ->
            ValueAnimator.ofFloat(x, anchor.x).apply {
                duration = 200
                addUpdateListener {
                    x = it.animatedValue as Float
                }
            }
        }
    }

    /**
     * Same as the x move but for y; dismiss() plays it only for orientation 1.
     */
    fun createMoveYAnimator(): ValueAnimator? {
        return anchorView?.let { anchor ->
            ValueAnimator.ofFloat(y, anchor.y).apply {
                duration = 200
                addUpdateListener {
                    y = it.animatedValue as Float
                }
            }
        }
    }

    fun show(orientation:Int, anchor: IconFontTextView?) {
        this.mOrentation = orientation
        // Only -1 gives a down arrow; every other value shows the up arrow.
        if (this.mOrentation == -1) {
            arrowIcon?.text = context.getString(StringRes2.icon_arrowdown)
        } else {
            arrowIcon?.text = context.getString(StringRes2.icon_arrowup)
        }
        anchorView = anchor
        // The flag is written on every call, including the early return below.
        PreferenceStore.putBoolean("pref_key_scrollbar_arrow_guide", true)
        // If the guide is showing or has already slid once, only the anchor is revealed.
        if (visibility == View.VISIBLE || slideAnimator != null) {
            anchor?.visibility = View.VISIBLE
            return
        }
        visibility = View.VISIBLE
        // Animates x from mWidth to the right of the current position back to it.
        slideAnimator = ObjectAnimator.ofFloat(this, "x", x + mWidth, x).apply {
            duration = 200
        }
        slideAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {}

            override fun onAnimationEnd(animation: Animator?) {
                // The anchor appears 200 ms after the slide ends, and the dismiss message fires
                // 2000 ms after it ends.
                container?.postDelayed({
                    anchor?.visibility = View.VISIBLE
                }, 200)
                handler?.sendEmptyMessageDelayed(dismissMessage, 2000)
            }

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationRepeat(animation: Animator?) {}

        })
        slideAnimator?.start()
    }

}
