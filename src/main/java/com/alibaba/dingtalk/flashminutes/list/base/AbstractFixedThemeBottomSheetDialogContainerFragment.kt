/*
 * Hosts a child content fragment in a bottom-sheet dialog and sets the sheet's height after
 * layout. onCreateView inflates the container layout, shows or hides the anchor per
 * isAnchorVisible, forces the root height to MATCH_PARENT, paints getBackgroundRes, and then posts
 * fixSheetHeight so it runs once the view is attached. onActivityCreated clears the parent's
 * background and puts the result of createContentFragment into the container id; a null result
 * leaves the container empty. Subclasses change this flow only through the open and abstract
 * hooks.
 */
package com.alibaba.dingtalk.flashminutes.list.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import unnamed.ActivityUtils
import unnamed.AvsdkVideoDrawables
import unnamed.BottomSheetViewHelper
import unnamed.IdRes3
import unnamed.LayoutRes3

/**
 * 底部sheet容器页面
 */
abstract class AbstractFixedThemeBottomSheetDialogContainerFragment : BottomSheetDialogFragmentCompat() , IDialogFragmentControl {

    var containerView: View? = null

    companion object {
        fun fixHeightOf(fragment: AbstractFixedThemeBottomSheetDialogContainerFragment) {
            fragment.fixSheetHeight()
        }
    }

    /**
     * Acts only when BottomSheetViewHelper.prepareView returns a container; that container turns
     * transparent, so only the background painted on containerView shows.
     */
    fun fixSheetHeight() {
        val container = BottomSheetViewHelper.prepareView(this, view)
        if (container != null) {
            container.setBackgroundResource(android.R.color.transparent)

            // mode 1 lets the helper style the sheet, any other mode wraps the content height
            if (getSheetMode() == 1) {
                BottomSheetViewHelper.applyContainerStyle(this, view)
            } else {
                // Posted so the height change lands after the current layout pass; WRAP_CONTENT
                // then shrinks the sheet to its content.
                view?.post {
                    view?.layoutParams?.apply {
                        height = LinearLayout.LayoutParams.WRAP_CONTENT
                    }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
        val contentFragment = createContentFragment()
        contentFragment?.let {
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(IdRes3.container, it)
            transaction.commitAllowingStateLoss()
        }
    }

    abstract fun createContentFragment(): Fragment?

    @DrawableRes
    open fun getBackgroundRes(): Int {
        return AvsdkVideoDrawables.flash_minutes_bg_running_controller_top_corner_drawable_v2
    }

    open fun getSheetMode(): Int {
        return 1
    }

    open fun isAnchorVisible(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        containerView = inflater.inflate(LayoutRes3.flash_minutes_fragment_bottom_sheet_container, container, false)
        containerView?.findViewById<View>(IdRes3.default_anchor)?.visibility = if (isAnchorVisible()) View.VISIBLE else View.GONE

        val layoutParams = containerView?.layoutParams
        // When inflate gets no parent, the root has no layoutParams, so new ones with wrap width
        // and full height are made; otherwise only the height is overridden.
        if (containerView == null || layoutParams == null) {
            containerView?.layoutParams = ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
        } else {
            layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
        }
        containerView?.setBackgroundResource(getBackgroundRes())
        // The post may run after the host has gone, so the height fix is skipped unless
        // ActivityUtils reports the activity alive.
        containerView?.post {
            if (ActivityUtils.isActivityAlive(context)) {
                fixHeightOf(this@AbstractFixedThemeBottomSheetDialogContainerFragment)
            }
        }
        return containerView
    }

    override fun dismissDialogFragment() {
        dismissAllowingStateLoss()
    }
}
