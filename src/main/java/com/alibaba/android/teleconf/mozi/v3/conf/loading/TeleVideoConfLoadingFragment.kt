/*
 * Shows a looping Lottie loading animation with an optional caption that comes in through the
 * fragment arguments. newInstance puts the caption in the argument bundle. onViewCreated starts
 * the animation and either shows the caption or hides its view. onDestroyView stops the animation
 * when the view goes away.
 */
package com.alibaba.android.teleconf.mozi.v3.conf.loading

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import unnamed.LayoutResources
import unnamed.R_id

class TeleVideoConfLoadingFragment : DingtalkBaseFragment() {

    private var loadingView: LottieAnimationView? = null
    private var loadingTextView: TextView? = null

    override fun getLayoutId(): Int {
        return LayoutResources.fragment_tele_video_conf_loading
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingView = view.findViewById(R_id.tele_video_conf_loading)
        // Loops from the first frame with no end of its own, so it runs until onDestroyView
        // cancels it.
        loadingView?.repeatCount = LottieDrawable.INFINITE
        loadingView?.progress = 0f
        loadingView?.playAnimation()
        loadingTextView = view.findViewById(R_id.tele_video_conf_loading_text)
        // A null or empty caption makes the text view GONE so it takes no space in the layout;
        // newInstance accepts null.
        val loadingText = arguments?.getString(ARG_LOADING_TEXT, "")
        if (TextUtils.isEmpty(loadingText)) {
            loadingTextView?.visibility = View.GONE
        } else {
            loadingTextView?.visibility = View.VISIBLE
            loadingTextView?.text = loadingText
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only a running animation is cancelled, since the infinite loop would not stop by itself.
        loadingView?.let {
            if (it.isAnimating) {
                it.cancelAnimation()
            }
        }
    }

    companion object {
        private const val ARG_LOADING_TEXT = "arg_loading_text"

        @JvmStatic
        fun newInstance(loadingText: String?): TeleVideoConfLoadingFragment {
            // The caption goes into the arguments rather than a field, so it is still there when
            // the system recreates the fragment.
            val loadingFragment = TeleVideoConfLoadingFragment()
            val bundle = Bundle()
            bundle.putString(ARG_LOADING_TEXT, loadingText)
            loadingFragment.arguments = bundle
            return loadingFragment
        }
    }
}
