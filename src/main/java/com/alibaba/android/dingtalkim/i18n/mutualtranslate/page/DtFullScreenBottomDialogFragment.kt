/*
 * Base bottom sheet that opens at full screen height and hosts subclass content under a title bar.
 * createDialogView inflates the shared frame, asks the subclass for its title and content view,
 * places that content in the container and makes the collapse button dismiss the sheet.
 * showEmptyState swaps the content for the empty view, so it may only run after createDialogView
 * has bound both views.
 */
package com.alibaba.android.dingtalkim.i18n.mutualtranslate.page

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.alibaba.android.dingtalkui.dialog.DtBottomDialogFragment
import com.alibaba.android.dingtalkui.widget.DtEmptyView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import unnamed.CardViewIds
import unnamed.ChatItemLayouts

abstract class DtFullScreenBottomDialogFragment : DtBottomDialogFragment() {

    lateinit var mCollapseButton: View
    lateinit var mPageTitleTextView: TextView
    lateinit var mContentContainerView: FrameLayout
    lateinit var mContentChildView: View
    lateinit var mEmptyView: DtEmptyView

    override fun createDialogView(context: Context, dialog: Dialog): View {
        val view: View = LayoutInflater.from(context).inflate(ChatItemLayouts._ui_private_full_screen_bottom_dialog_fragment, null)

        mCollapseButton = view.findViewById(CardViewIds.if_collapse_button)
        mPageTitleTextView = view.findViewById(CardViewIds.tv_page_title)
        mContentContainerView = view.findViewById(CardViewIds.fl_content_container)
        // mEmptyView is bound only after this call, so a subclass's createContentView must not
        // call showEmptyState.
        mContentChildView = createContentView(context, dialog)
        mContentContainerView.addView(mContentChildView)
        mEmptyView = view.findViewById(CardViewIds.empty_view)

        mPageTitleTextView.text = title

        mCollapseButton.setOnClickListener {
            dismiss()
        }

        return view
    }

    abstract val title: String
    abstract fun createContentView(context: Context, dialog: Dialog): View


    fun showEmptyState() {
        mContentChildView.visibility = View.GONE
        mEmptyView.show()
    }

    // Updates height to full screen
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Expands the sheet and sets the peek height to the display height, so even the collapsed
        // height fills the screen. The cast and !! assume the base dialog is a BottomSheetDialog
        // that contains this sheet id.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val layout = dialog.findViewById<FrameLayout>(CardViewIds.design_bottom_sheet)!!
        BottomSheetBehavior.from(layout).setState(BottomSheetBehavior.STATE_EXPANDED)
        BottomSheetBehavior.from(layout).setPeekHeight(resources.displayMetrics.heightPixels)
        return dialog
    }

}
