/*
 * Shows the speakers of the current flash-minutes task in a three-column grid and shares that list
 * with the engine's speaker filter service. onViewCreated wires the reset, confirm and arrow
 * buttons, then calls loadSpeakerList. A successful response goes through applySpeakerList, which
 * refills speakerList, gives it to the service and calls updateAdapter to build or refresh the
 * grid. Reset clears the service's selected positions and rebuilds the adapter. Confirm notifies
 * the service and closes the parent dialog. Network callbacks return early once the fragment is
 * detached or its activity is invalid.
 */
package com.alibaba.dingtalk.flashminutes.detail.speaker

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.engine.speaker.IFlashMinutesSpeakerFilterService
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSpeakerListRequestModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSpeakerListResponseModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSpeakerModel
import unnamed.ActivityUtils
import unnamed.AppLogger5
import unnamed.DimenConst
import unnamed.FlashMinutesApi
import unnamed.IdRes3
import unnamed.LayoutRes3
import unnamed.LoadCallback
import unnamed.StringRes2
import unnamed.StringUtils4

class FlashMinutesFilterSpeakerFragment : DingtalkBaseFragment() {

    private var resetView: TextView? = null
    private var sureView: TextView? = null
    private var speakerRecyclerView: RecyclerView? = null
    private var filterAdapter: FilterSpeakerAdapter? = null
    private var arrowIcon: IconFontTextView? = null

    private val speakerList : MutableList<MinutesSpeakerModel> = mutableListOf()
    /**
     * Kept in one field so updateAdapter can remove it before adding it, which stops a second copy
     * when the adapter is rebuilt.
     */
    private val speakerSpaceDecoration = SpeakerSpaceItemDecoration(DimenConst.ITEM_SPACE)

    /**
     * Read once when the fragment is created; if the engine has no flashMinutes it stays null and
     * every service call here is skipped.
     */
    private var speakerFilterService: IFlashMinutesSpeakerFilterService? =
        FlashMinutesEngine.getInstance().flashMinutes?.speakerFilterService

    override fun getLayoutId(): Int {
        return LayoutRes3.flsh_minutes_fliter_speaker_fragment_layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resetView = rootView?.findViewById(IdRes3.tv_reset)
        sureView = rootView?.findViewById(IdRes3.tv_sure)
        speakerRecyclerView = rootView?.findViewById(IdRes3.speaker_listview)

        // Reset: clear the selection and rebuild the speaker list
        resetView?.setOnClickListener { v ->
            speakerFilterService?.selectedSpeakerPosition?.clear()
            // Nulling filterAdapter makes updateAdapter build a new adapter over the same local
            // speakerList, so the loaded speakers are shown again with nothing selected.
            speakerFilterService?.speakerList = mutableListOf()
            filterAdapter = null
            updateAdapter()
            speakerFilterService?.notifySpeakerListChanged()
        }
        // Confirm only notifies the service; it does not change the selection.
        sureView?.setOnClickListener { v ->
            speakerFilterService?.notifySpeakerListChanged()
            dismiss()
        }

        arrowIcon = rootView.findViewById(IdRes3.iv_arrow)
        arrowIcon?.setOnClickListener { v ->
            dismiss()
        }

        loadSpeakerList()
    }

    private fun loadSpeakerList(){
        val requestModel = MinutesSpeakerListRequestModel().apply {
            // Both values may be null when the engine holds no uniqueInfo; they are sent as they
            // are.
            taskId = FlashMinutesEngine.getInstance().flashMinutes?.uniqueInfo?.taskId
            creator = FlashMinutesEngine.getInstance().flashMinutes?.uniqueInfo?.creatorUid
        }
        FlashMinutesApi().minutesSpeakerList(requestModel, object : LoadCallback<MinutesSpeakerListResponseModel>() {
            override fun onLoadSuccess(responseModel: MinutesSpeakerListResponseModel?) {
                // The response can arrive after the fragment is detached, so UI and toast work is
                // skipped then.
                if (!isAdded || !ActivityUtils.isActivityValid(activity)) {
                    return
                }
                // A null statusCode counts as failure, as does any code other than 200; for
                // example, 500 shows the server message, or the generic failure text if that
                // message is empty.
                val isSuccess = ((responseModel?.statusCode != null) && responseModel.statusCode == 200)
                if (!isSuccess) {
                    when {
                        StringUtils4.isEmpty(responseModel?.message) -> ActivityUtils.showToast(getString(StringRes2.dt_flash_minutes_request_fail))
                        else -> ActivityUtils.showToast(responseModel?.message)
                    }
                } else {
                    applySpeakerList(responseModel)
                }
            }

            override fun onException(code: String?, reason: String?, e: Throwable?) {
                AppLogger5.logError("FlashMinutesDetailPresenter", "onException: code = [" + code + "], reason = [" + reason + "], cause = [" + e + "]")
                if (!isAdded || !ActivityUtils.isActivityValid(activity)) {
                    return
                }
                ActivityUtils.showToast(getString(StringRes2.dt_flash_minutes_request_fail))
            }
        })
    }

    private fun updateAdapter(){
        if (filterAdapter == null) {
            // Runs on first load and after every reset.
            filterAdapter = FilterSpeakerAdapter(activity, speakerList)
            speakerRecyclerView?.adapter = filterAdapter

            // Removing first keeps exactly one spacing decoration, even though this branch can run
            // more than once.
            speakerRecyclerView?.removeItemDecoration(speakerSpaceDecoration)
            speakerRecyclerView?.addItemDecoration(speakerSpaceDecoration)
            speakerRecyclerView?.layoutManager = GridLayoutManager(activity, 3)
        }
        filterAdapter?.notifyDataSetChanged()
    }

    private fun applySpeakerList(responseModel: MinutesSpeakerListResponseModel?) {
        responseModel ?: return
        // The list is refilled in place, so it stays the same object that was given to the adapter
        // and the service.
        speakerList.clear()
        speakerList.addAll(responseModel.speakerList)
        speakerFilterService?.speakerList = speakerList
        updateAdapter()
    }

    // Closes the hosting bottom sheet dialog
    private fun dismiss() {
        val dialogFragment = parentFragment
        // If the parent is any other type, nothing is dismissed.
        if (dialogFragment is FlashMinutesFliterSpeakerDialogFragment) {
            dialogFragment.dismissAllowingStateLoss()
        }
    }
}
