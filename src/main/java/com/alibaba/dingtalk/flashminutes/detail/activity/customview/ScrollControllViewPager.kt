/*
 * Both touch entry points consult canScroll on every event, so while it is false the pager neither
 * takes gestures from its children nor drags pages itself; setCurrentItem calls are not affected.
 */
package com.alibaba.dingtalk.flashminutes.detail.activity.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A [ViewPager] whose swipe paging can be turned off through [canScroll].
 */
class ScrollControllViewPager(context: Context, attrs: AttributeSet?) :
    ViewPager(context, attrs) {

    var canScroll = true

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if(canScroll) super.onInterceptTouchEvent(ev) else false
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if(canScroll) super.onTouchEvent(ev) else false
    }
}
