/*
 * Shows a three-step guide in the bottom sheet, with one title and one GIF per step, a skip link
 * and a next button. initViews binds the views, sizes the image and shows step 0. It also fills
 * guideTexts and imageUrls as parallel lists read with pageIndex. Each next tap advances
 * pageIndex, then loads that step's image and title, and relabels the button on the last step. A
 * skip tap, or a next tap on the last step, asks the parent container fragment to dismiss the
 * sheet.
 */
package com.alibaba.dingtalk.flashminutes.list.guide

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.dingtalkbase.mvp.core.BaseFragment
import com.alibaba.android.dingtalkbase.widgets.RoundedImageView
import com.alibaba.dingtalk.flashminutes.list.base.AbstractBottomSheetDialogContainerFragment
import com.alibaba.doraemon.Doraemon
import com.alibaba.doraemon.image.ImageMagician
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import unnamed.ActivityUtils
import unnamed.DisplayUtils
import unnamed.EmptyLists
import unnamed.IdRes3
import unnamed.LayoutRes3
import unnamed.StringRes2

class FlashMinutesListGuideFragment : BaseFragment() {
    /**
     * Index of the step on screen, used for both guideTexts and imageUrls. It starts at 0, only
     * grows, and stops at guideTexts.size - 1.
     */
    var pageIndex = 0
    var titleText: TextView? = null
    var jumpText: TextView? = null
    var nextText: TextView? = null
    var guideImage: RoundedImageView? = null
    /**
     * Empty until initViews runs. It must stay the same length as imageUrls, because the next
     * handler indexes both lists with the same pageIndex.
     */
    var guideTexts: List<String> = ArrayList()
    var imageUrls: List<String> = ArrayList()

    override fun isActive(): Boolean {
        if (AndroidInstantRuntime.support(`$ipChange`, "856876161")) {
            return `$ipChange`!!.`ipc$dispatch`("856876161", arrayOf<Any?>(this)) as Boolean
        }
        return ActivityUtils.isValid(getActivity())
    }

    override fun getLayoutId(): Int {
        if (AndroidInstantRuntime.support(`$ipChange`, "-100229291")) {
            return `$ipChange`!!.`ipc$dispatch`("-100229291", arrayOf<Any?>(this)) as Int
        }
        return LayoutRes3.flash_minutes_guide_layout
    }

    override fun initViews() {
        if (AndroidInstantRuntime.support(`$ipChange`, "857306257")) {
            `$ipChange`!!.`ipc$dispatch`("857306257", arrayOf<Any?>(this))
            return
        }
        titleText = rootView?.findViewById(IdRes3.tv_guide_title)
        jumpText = rootView?.findViewById(IdRes3.tv_jump)
        nextText = rootView?.findViewById(IdRes3.tv_next)
        guideImage = rootView?.findViewById(IdRes3.iv_guide)
        // Image height follows the guide GIF's aspect ratio across the padded screen width.
        val imageHeight =
            (ActivityUtils.screenWidth(getContext()) - DisplayUtils.dip2px(
                getContext(),
                16.0f
            ) * 2) * 89 / 158
        // The height is only set when the view and its layout params both exist; otherwise the
        // height from the layout file stays.
        if (guideImage != null && guideImage!!.layoutParams != null) {
            guideImage!!.layoutParams.height = imageHeight
        }
        // Step 0's title and image are set directly here and match the first entries of the lists
        // built below.
        titleText?.setText(getString(StringRes2.dt_flash_minutes_function_essentials_guide1))
        loadImage("https://images.example/imgextra/i2/O1CN01raQgtg1TY2ULmgQ28_!!6000000002393-1-tps-1338-755.gif")
        guideTexts = EmptyLists.listOf(
            getString(StringRes2.dt_flash_minutes_function_essentials_guide1),
            getString(StringRes2.dt_flash_minutes_function_essentials_guide2),
            getString(StringRes2.dt_flash_minutes_function_essentials_guide3)
        )
        imageUrls = EmptyLists.listOf(
            "https://images.example/imgextra/i2/O1CN01raQgtg1TY2ULmgQ28_!!6000000002393-1-tps-1338-755.gif",
            "https://images.example/imgextra/i2/O1CN01KVIfM21hMxWkLNFtg_!!6000000004264-1-tps-1338-755.gif",
            "https://images.example/imgextra/i3/O1CN01dCNYj629PzOAw0eAa_!!6000000008061-1-tps-1338-755.gif"
        )
        if (jumpText != null) {
            jumpText!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (AndroidInstantRuntime.support(`$ipChange`, "-1335959063")) {
                        `$ipChange`!!.`ipc$dispatch`("-1335959063", arrayOf<Any?>(this, v))
                        return
                    }
                    // The skip tap only closes the sheet when the parent is a bottom-sheet
                    // container; under any other parent it does nothing.
                    val parentFragment: Fragment? = this@FlashMinutesListGuideFragment.parentFragment
                    if (parentFragment is AbstractBottomSheetDialogContainerFragment) {
                        parentFragment.dismissDialogFragment()
                    }
                }
            })
        }
        if (nextText != null) {
            nextText!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (AndroidInstantRuntime.support(`$ipChange`, "948904392")) {
                        `$ipChange`!!.`ipc$dispatch`("948904392", arrayOf<Any?>(this, v))
                        return
                    }
                    // A tap on the last step closes the sheet instead of advancing, so pageIndex
                    // never goes past the last list index.
                    if (pageIndex == guideTexts.size - 1) {
                        val parentFragment: Fragment? = this@FlashMinutesListGuideFragment.parentFragment
                        if (parentFragment is AbstractBottomSheetDialogContainerFragment) {
                            parentFragment.dismissDialogFragment()
                        }
                        return
                    }
                    pageIndex += 1
                    loadImage(imageUrls[pageIndex])
                    if (titleText != null) {
                        titleText!!.text = guideTexts[pageIndex]
                    }
                    // On reaching the last step the button gets the try-it-now label, so the next
                    // tap dismisses. The label is never reset, since pageIndex never goes back.
                    if (pageIndex == guideTexts.size - 1) {
                        nextText?.setText(getString(StringRes2.dt_try_it_now))
                    }
                }
            })
        }
    }

    /**
     * Loads the URL into guideImage through the "IMAGE" artifact looked up from Doraemon. The
     * other arguments are passed as fixed values.
     */
    fun loadImage(imageUrl: String) {
        if (AndroidInstantRuntime.support(`$ipChange`, "2073721577")) {
            `$ipChange`!!.`ipc$dispatch`("2073721577", arrayOf<Any?>(this, imageUrl))
            return
        }
        (Doraemon.getArtifact("IMAGE") as ImageMagician).setImageDrawable(
            guideImage,
            imageUrl,
            null,
            2,
            true,
            false,
            null
        )
    }

    companion object {
        // Hot-patch hook, checked at the start of each method.
        @Transient
        private var `$ipChange`: IpChange? = null
    }
}
