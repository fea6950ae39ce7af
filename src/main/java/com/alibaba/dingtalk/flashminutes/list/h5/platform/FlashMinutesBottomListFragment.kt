/*
 * The bottom-sheet version of the workplace flash-minutes list. It shows the dialog title bar and
 * drag guide, and it closes through the enclosing bottom-sheet container. Its web view comes from
 * WebViewCache, keyed by the list URL, when an entry exists. Otherwise the runtime entry's web
 * view is stored there. The fromCache flag set in createWebView then decides in loadData whether
 * to load the URL or only ask the loaded page to refresh.
 */
package com.alibaba.dingtalk.flashminutes.list.h5.platform

import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.list.base.AbstractBottomSheetDialogContainerFragment
import com.alibaba.dingtalk.runtimebase.web.WebViewWrapper
import unnamed.ActivityUtils
import unnamed.IdRes3
import unnamed.LayoutRes3
import unnamed.WebViewCache

/**
 * 工作台闪记列表
 */
class FlashMinutesBottomListFragment : FlashMinutesWorkPlatformBaseListFragment() {

    private var arrowIcon: IconFontTextView? = null
    /**
     * Set only in createWebView and read in loadData, so it depends on the base initViews calling
     * createWebView before loadData.
     */
    private var fromCache: Boolean = false

    override fun getLayoutId(): Int {
        return LayoutRes3.flash_minutes_bottom_list_fragment_layout
    }

    override fun setupViews() {
        val titleLayout = mFragmentView.findViewById<ConstraintLayout>(IdRes3.title_layout_dialog)
        titleLayout.visibility = View.VISIBLE
        mFragmentView.findViewById<RelativeLayout>(IdRes3.list_title_layout).visibility = View.GONE
        mFragmentView.findViewById<View>(IdRes3.view_drag_guide).visibility = View.VISIBLE
        // The title bar is fixed at 24dp. If layoutParams is null, the height stays as inflated.
        titleLayout.layoutParams?.height = ActivityUtils.dp2px(context, 24f)

        arrowIcon = mFragmentView.findViewById(IdRes3.iv_arrow)
        arrowIcon?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * This only closes something when the parent fragment is the bottom-sheet container. Under any
     * other parent it does nothing.
     */
    override fun dismiss() {
        val parentFragment = parentFragment
        if (parentFragment is AbstractBottomSheetDialogContainerFragment) {
            parentFragment.dismissDialogFragment()
        }
    }

    override fun getUrl(): String? {
        // This is null when any link in the chain is null. The base then creates no web view and
        // skips the rest of its setup.
        return FlashMinutesEngine.holder.getInstance().flashMinutes?.flashMinutesDetailPlugin?.getListUrl()
    }

    override fun createWebView(url: String): WebViewWrapper? {
        var wrapper: WebViewWrapper? = null
        // A cache hit reuses a web view that may still sit in an older container. The base
        // initViews detaches it before adding it here.
        if (WebViewCache.get(url) != null) {
            fromCache = true
            wrapper = WebViewCache.get(url)
        } else {
            // When the runtime entry has no web view, nothing is cached and null is returned.
            if (getRuntimeEntry() != null && getRuntimeEntry()?.webViewWrapper != null) {
                WebViewCache.put(url, getRuntimeEntry()?.webViewWrapper)
                wrapper = getRuntimeEntry()?.webViewWrapper
            }
        }
        return wrapper
    }

    override fun loadData() {
        if (!fromCache) {
            getWebViewWrapper()?.loadUrl(getUrl())
        } else {
            // A cached page already holds its content, so the page is told to reload its data
            // instead of loading the URL again.
            publishEvent("reloadData")
        }
    }

    override fun destroyRuntime() {
        getRuntimeEntry()?.handleDestroy()
    }
}
