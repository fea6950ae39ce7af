/*
 * Hosts the end-of-feedback message in a bottom sheet that cannot be dragged and dismisses itself.
 * newInstance stores the tip under "title", and createContentFragment hands the same arguments to
 * FeedbackEndDialogContentFragment, which reads it. Each onStart posts a dismissal 2000 ms later,
 * which is skipped if the fragment is no longer added by then.
 */
package com.alibaba.dingtalk.feedback.v2

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.dingtalk.feedback.widget.dialog.AbstractBottomSheetDialogContainerFragment
import kotlin.jvm.JvmStatic
import unnamed.MainHandler2

class FeedbackEndDialogContainerFragment : AbstractBottomSheetDialogContainerFragment() {
    override fun createContentFragment(): Fragment {
        return FeedbackEndDialogContentFragment().apply {
            arguments = this@FeedbackEndDialogContainerFragment.arguments
        }
    }

    override fun onStart() {
        super.onStart()
        MainHandler2.getHandler().postDelayed({
            if (isAdded()) {
                dismissAllowingStateLoss()
            }
        }, 2000)
    }

    override fun isDraggable(): Boolean {
        return false
    }

    companion object FeedbackEndContainerCompanion {
        @JvmStatic
        fun newInstance(submitTips: String): FeedbackEndDialogContainerFragment {
            return FeedbackEndDialogContainerFragment().apply {
                arguments = Bundle().apply {
                    putString("title", submitTips)
                }
            }
        }
    }
}
