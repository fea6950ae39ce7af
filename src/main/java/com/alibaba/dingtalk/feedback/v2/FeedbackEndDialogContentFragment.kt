/*
 * Shows the end-of-feedback tip from the "title" argument, or empty text when it is absent,
 * together with a close button. The close button dismisses the parent fragment, which must be a
 * DialogFragment for the cast to succeed. The dismissal tolerates state loss and runs only while
 * that parent is still added.
 */
package com.alibaba.dingtalk.feedback.v2

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import unnamed.FeedbackIds
import unnamed.FeedbackLayouts

class FeedbackEndDialogContentFragment : DingtalkBaseFragment() {

    override fun getLayoutId(): Int {
        return FeedbackLayouts.feedback_fragment_layout_feedback_end
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val submitTipView = view.findViewById<TextView>(FeedbackIds.feedback_end_title)
        val title = arguments?.getString("title") ?: ""
        submitTipView.text = title
        view.findViewById<View>(FeedbackIds.close).setOnClickListener {
            (parentFragment as DialogFragment).apply {
                if (isAdded()) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    companion object FeedbackEndContentCompanion
}
