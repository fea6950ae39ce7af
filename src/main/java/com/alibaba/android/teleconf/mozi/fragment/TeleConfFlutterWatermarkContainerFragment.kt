/*
 * Wraps a supplied watermark fragment in a bottom-sheet dialog container. While the view exists, a
 * dismiss callback is registered with the session's WatermarkEventManager, so the manager can
 * close the sheet. The callback is cleared when the view is destroyed.
 */
package com.alibaba.android.teleconf.mozi.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.mozi.manager.WatermarkEventManager

/**
 * Flutter水印容器Fragment
 */
@SuppressLint("ValidFragment")
class TeleConfFlutterWatermarkContainerFragment constructor(
    private val watermarkFragment : Fragment,
    private  val confSession: IConfSession?
) : AbstractBottomSheetDialogContainerFragment() {

    /**
     * Registered before the container view is built, so the manager can dismiss the sheet once it
     * is shown.
     */
    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View? {
        WatermarkEventManager.getInstance(confSession)?.setDismissCallback {
            dismissAllowingStateLoss()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getContentFragment() : Fragment {
        return watermarkFragment
    }

    override fun getContainerStyle() : Int {
        return 2
    }

    override fun isSkipCollapsed() : Boolean {
        return false
    }

    override fun isCanceledOnTouchOutside() : Boolean {
        return true
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the callback means later manager events no longer dismiss this fragment after
        // its view is gone.
        WatermarkEventManager.getInstance(confSession)?.setDismissCallback(null)
    }

    companion object
}
