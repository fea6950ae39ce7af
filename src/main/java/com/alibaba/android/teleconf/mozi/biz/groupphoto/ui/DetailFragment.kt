/*
 * Shows the detail screen of a conference group photo: a grid of collected results plus retake and
 * share actions. Between onStart and onStop the fragment listens to the GroupPhotoManager of the
 * host activity's conference session. Each state change goes through handleState, which shows or
 * hides the loading dialog, reloads DetailPhotoListManager when a new photo id arrives, and calls
 * updateContent to switch between the empty view, the grid and the buttons. Sharing takes two
 * steps: onShareClick asks the manager to merge and sets shareRequested, then the Merged state
 * triggers a download whose file is handed to ShareLauncher.
 */
package com.alibaba.android.teleconf.mozi.biz.groupphoto.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import com.alibaba.android.dingtalkui.activity.BaseUIActivity
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.utils.DDCallback
import com.alibaba.android.teleconf.moban.interfaces.IConfSessionProvider
import com.alibaba.android.teleconf.mozi.biz.groupphoto.DetailPhotoListManager
import com.alibaba.android.teleconf.mozi.biz.groupphoto.GroupPhotoManager
import com.alibaba.android.teleconf.mozi.biz.groupphoto.GroupPhotoManager.State
import com.alibaba.android.teleconf.sdk.idl.MoziGroupPhotoInfoModel
import com.alibaba.dingtalk.sharebase.model.ShareTitleInfoModel
import unnamed.ConfLifecycleHelper
import unnamed.ConfLimitStringResources
import unnamed.CommonColorResources
import unnamed.DDError
import unnamed.GroupPhotoRouter
import unnamed.LayoutResources
import unnamed.Logger3
import unnamed.MediaDownloader
import unnamed.R_attr
import unnamed.R_drawable
import unnamed.R_id
import unnamed.ResourceColors
import unnamed.ShareLauncher
import unnamed.ShareParams

/**
 * Both listener roles feed the same screen: state changes go to handleState, and result inserts or
 * clears from DetailPhotoListManager are forwarded to the grid adapter.
 */
class DetailFragment : DingtalkBaseFragment(), GroupPhotoManager.OnGroupPhotoChangeListener, DetailPhotoListManager.OnResultUpdateListener {

    // region Field

    private lateinit var recyclerView: RecyclerView
    /**
     * These views are assigned in onViewCreated; reading any of them earlier throws because they
     * are lateinit.
     */
    private lateinit var retakeButton: TextView
    private lateinit var shareButton: TextView
    /**
     * Visible only in the Failed state, and holds the refresh action.
     */
    private lateinit var emptyView: FrameLayout

    // endregion

    // region Property

    private var cachedGroupPhotoManager: GroupPhotoManager? = null

    /**
     * Stays null while there is no session or no manager for it, so callers use ?. except where
     * the state already implies a photo exists.
     */
    val groupPhotoManager: GroupPhotoManager?
        get() {
            // The manager is looked up again until one is found, and then kept for later
            // accesses.
            if (cachedGroupPhotoManager == null) {
                cachedGroupPhotoManager = GroupPhotoManager.getInstance(confSession)
            }
            return cachedGroupPhotoManager
        }

    /**
     * A null activity gives null, but an activity that does not implement IConfSessionProvider
     * makes the cast throw.
     */
    val confSession: IConfSession?
        get() {
            return (activity as IConfSessionProvider?)?.confSession
        }

    /**
     * Built on first access with this fragment as its listener, so its onResultInserted and
     * onResultCleared calls land here.
     */
    val resultManager: DetailPhotoListManager by lazy {
        DetailPhotoListManager(this)
    }

    // endregion

    // region Variable

    private var gridAdapter: DetailContentGridAdapter? = null

    /**
     * Created in onStart once a session is available, then driven through start, resume, pause and
     * stop.
     */
    private var lifecycleHelper: ConfLifecycleHelper? = null

    override fun getLayoutId(): Int {
        return LayoutResources.teleconf_fragment_group_photo_detail
    }

    // endregion

    // region Lifecycle
    private var downloadTask: MediaDownloader? = null

    /**
     * 用户点击【分享】按钮时将标志位置为 `true`，表示待合影合成后将合影分享出去。
     *
     * 在 [onGroupPhotoStateChange] 方法中：若合影尚未合成好，当收到合影合成消息后就读取此 flag，
     * 如果被置为 `true` 就进行分享，并将此 flag 置为 `false`。
     */
    private var shareRequested = false

    /**
     * Must finish before handleState runs, because updateContent touches the lateinit views;
     * onStart follows it in the lifecycle, so this holds.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R_id.back).setOnClickListener(this::onBackClick)

        val view_empty = view.findViewById<FrameLayout>(R_id.empty_view);
        val view_failed = view_empty.findViewById<TextView>(R_id.invalid_title)
        view_failed.text = getString(ConfLimitStringResources.dt_conf_group_photo_detail_failed)
        val view_retake = view_empty.findViewById<TextView>(R_id.invalid_msg)
        view_retake.text = getString(ConfLimitStringResources.dt_conf_group_photo_detail_retake)
        val view_refresh = view_empty.findViewById<TextView>(R_id.invalid_action)
        view_refresh.text = getString(ConfLimitStringResources.dt_conf_mozi_refresh)
        // Refresh starts the same retake flow as the retake button.
        view_refresh.setOnClickListener(this::onRefreshClick)
        emptyView = view_empty

        recyclerView = view.findViewById(R_id.recycler)
        retakeButton = view.findViewById(R_id.retake)
        shareButton = view.findViewById(R_id.share)
        retakeButton.setOnClickListener(this::onRetakeClick)
        shareButton.setOnClickListener(this::onShareClick)

        // The grid has 6 spans so an item can take 6 / columnCount of them; with columnCount 3,
        // each item gets span 2 and three fit per row.
        val lm = GridLayoutManager(context, 6)
        lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // items of view type 2 share a row by the adapter's column count
                if (gridAdapter!!.getItemViewType(position) == 2) {
                    return 6 / gridAdapter!!.columnCount
                }
                // Every view type other than 2 fills the whole row.
                return 6
            }
        }
        recyclerView.layoutManager = lm
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Only type-2 cells get spacing, and other rows get no offset.
                val pos = parent.getChildAdapterPosition(view)
                if (gridAdapter!!.getItemViewType(pos) != 2) {
                    return
                }
                // A true flag from getEdgeFlags means the cell touches that side, so that side
                // gets 0 instead of itemSpacing.
                val (left, top, right, bottom) = gridAdapter!!.getEdgeFlags(pos)
                outRect.left = if (left) 0 else DetailContentGridAdapter.itemSpacing
                outRect.top = if (top) 0 else DetailContentGridAdapter.itemSpacing
                outRect.right = if (right) 0 else DetailContentGridAdapter.itemSpacing
                outRect.bottom = if (bottom) 0 else DetailContentGridAdapter.itemSpacing
            }
        })
        // Renders the current state right away, before any change callback arrives.
        updateContent()
    }

    override fun onStart() {
        super.onStart()
        (activity as BaseUIActivity<*>?)?.setImmersiveStatusBarBackgroundColor(
                ResourceColors.getAttrColor(
                        context, R_attr.tele_ui_attr_bg_tabbar_color,
                        CommonColorResources.conf_control_bg_color
                )
        )
        // Registering and then handling the current state replays any change missed while the
        // fragment was stopped.
        groupPhotoManager?.let {
            it.addOnGroupPhotoChangeListener(this)
            handleState(it.state)
        }
        // The helper is made once; if the session was null on an earlier start, this retries.
        if (lifecycleHelper == null) {
            confSession?.let {
                lifecycleHelper = ConfLifecycleHelper(requireContext(), childFragmentManager, it)
            }
        }
        lifecycleHelper?.onStart()
    }


    override fun onStop() {
        super.onStop()
        // Matches the registration in onStart, so no state callbacks arrive while the fragment is
        // stopped.
        groupPhotoManager?.removeOnGroupPhotoChangeListener(this)
        lifecycleHelper?.onStop()
    }

    override fun onPause() {
        super.onPause()
        lifecycleHelper?.onPause()
    }

    override fun onResume() {
        super.onResume()
        lifecycleHelper?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops loaded results and cancels any download still running for a share.
        resultManager.clear()
        downloadTask?.cancel()
    }

    override fun onGroupPhotoStateChange(oldState: State, nowState: State) {
        handleState(nowState)
    }

    override fun onResultCleared() {
        gridAdapter?.onResultCleared()
    }

    override fun onResultInserted(start: Int, count: Int) {
        gridAdapter?.onResultInserted(start, count)
    }
    //endregion

    private fun handleState(state: State) {
        // The loading dialog covers both Collecting and Merging.
        val isCollecting: Boolean = (state == GroupPhotoManager.State.Collecting) ||
                (state == GroupPhotoManager.State.Merging)
        if (isCollecting) {
            (activity as DingtalkBaseActivity?)?.showLoadingDialog(getString(ConfLimitStringResources.loading))
        } else {
            (activity as DingtalkBaseActivity?)?.dismissLoadingDialog()
        }

        // Compares by serial, so any state whose serial is at or above Collected counts as
        // collected.
        val isCollected = state.serial >= State.Collected.serial
        if (isCollected || state == State.Failed) {
            if (isCollected) {
                // Assumes both the manager and its photo info exist once the state is collected.
                val info = groupPhotoManager!!.groupPhotoInfo!!
                // Reloads only on a new groupPhotoId; repeated callbacks for the same photo, for
                // example Collected then Merged, keep the list as it is.
                if (info.groupPhotoId != resultManager.groupPhotoInfo?.groupPhotoId) {
                    resultManager.clear()
                    resultManager.load(info)
                }
            }
            // Failed also reaches updateContent, which swaps in the empty view.
            updateContent()
        }

        // 若合影尚未合成好，当收到合影合成消息后就进行分享
        if (state == State.Merged && shareRequested) {
            // shareRequested is cleared only in the download callbacks, so another Merged callback
            // before they fire cancels and restarts the download.
            downloadThenShare()
        }
    }

    /**
     * 界面根据状态刷新
     */
    private fun updateContent() {
        // The adapter is made once, and only when a session exists; until then the grid has no
        // adapter.
        if (gridAdapter == null && confSession != null) {
            gridAdapter = DetailContentGridAdapter(groupPhotoManager!!, resultManager)
            recyclerView.adapter = gridAdapter
        }
        groupPhotoManager?.state?.let {
            when {
                // Failed is checked first, so it wins whatever its serial is.
                it == State.Failed -> {
                    emptyView.visibility = View.VISIBLE
                    recyclerView.visibility = View.GONE
                    retakeButton.visibility = View.GONE
                    shareButton.visibility = View.GONE
                }
                it.serial < State.Collected.serial -> {
                    emptyView.visibility = View.GONE
                    recyclerView.visibility = View.GONE
                    retakeButton.visibility = View.GONE
                    shareButton.visibility = View.GONE
                }
                it >= State.Collected -> {
                    // Redraws the whole grid on every collected-state update.
                    gridAdapter?.notifyDataSetChanged()
                    emptyView.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                    retakeButton.visibility = View.VISIBLE
                    shareButton.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun downloadThenShare() {
        val mediaItem: MoziGroupPhotoInfoModel? = groupPhotoManager?.groupPhotoInfo
        val mediaId: String? = groupPhotoManager?.groupPhotoInfo?.mediaId
        // The check `mediaId?.isEmpty() != false` is true for both null and ""; returning here
        // leaves shareRequested set, so a later Merged state tries again.
        if (mediaItem == null || (mediaId?.isEmpty() != false)) {
            return
        }
        (activity as DingtalkBaseActivity?)?.showLoadingDialog(getString(ConfLimitStringResources.loading))
        // Cancelling the previous task keeps at most one download for sharing.
        downloadTask?.cancel()
        downloadTask = MediaDownloader(groupPhotoManager!!.groupPhotoInfo!!)
        downloadTask!!.start(object : DDCallback<String> {
            override fun onSuccess(path: String) {
                // If the fragment has lost its activity, it returns without sharing.
                val activity = activity ?: return
                with(mediaId) {
                    Logger3.log("GroupPhotoDetailFragment", "downloadThenShare.onSuccess: mediaId = [${this}]")
                }

                ShareLauncher.share(activity, ShareParams().also {
                    it.isImage = true
                    it.filePath = path
                    it.titleInfo = ShareTitleInfoModel().also {ti ->
                        ti.title = getString(ConfLimitStringResources.dt_conf_group_photo_title)
                        ti.subTitle = getString(ConfLimitStringResources.dt_conf_group_photo_detail_footer, getString(ConfLimitStringResources.app_name))
                        ti.icon = R_drawable.mozi_conf_share_icon
                    }
                    it.useTitleInfo = true
                    it.useIcon = true
                })

                (activity as DingtalkBaseActivity).dismissLoadingDialog()
                // Cleared so later Merged callbacks do not share the photo again.
                shareRequested = false
            }

            override fun onFail(ddError: DDError) {
                Logger3.log("GroupPhotoDetailFragment", "downloadThenShare.onFail: failure = [${ddError}]")
                (activity as DingtalkBaseActivity?)?.dismissLoadingDialog()
                // A failed download also clears the request, so the user must tap share again.
                shareRequested = false
            }
        })
    }

    // region Click Operation

    fun onBackClick(view: View) {
        activity?.finish()
    }

    fun onRefreshClick(view: View) {
        groupPhotoManager?.let { GroupPhotoRouter.startRetake(emptyView.context, it) }
    }

    fun onRetakeClick(view: View) {
        groupPhotoManager?.let {
            GroupPhotoRouter.startRetake(retakeButton.context, it)
        }
    }

    fun onShareClick(view: View) {
        // Taps in any state other than Collected or Merged are ignored.
        if (groupPhotoManager?.state != State.Collected && groupPhotoManager?.state != State.Merged) {
            return
        }
        // Passes the footer text and the grid's current column count to merge; gridAdapter!!
        // throws if no adapter was attached.
        groupPhotoManager?.merge(getString(ConfLimitStringResources.dt_conf_group_photo_detail_footer, getString(ConfLimitStringResources.app_name)), gridAdapter!!.columnCount)
        // handleState reads this flag when the Merged state arrives and then starts
        // downloadThenShare.
        shareRequested = true
    }

    // endregion

    companion object
}
