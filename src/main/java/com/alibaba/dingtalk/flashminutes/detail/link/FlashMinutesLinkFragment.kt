/*
 * Shows the links attached to the current flash minutes record as a list, with an empty-state
 * layout when none remain. The list is filled from FlashMinutesEngine's current record in
 * onActivityCreated, and again by refresh whenever a local broadcast with the update action
 * arrives; initViews registers that receiver and onDestroy unregisters it. Taps and the
 * more-options menu go through the presenter to create a minutes document or delete links. The
 * view callbacks then edit the shared links list in place and notify the adapter. Links of type
 * shareDoc are dropped unless DebugFlags enables them.
 */
package com.alibaba.dingtalk.flashminutes.detail.link

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.dingtalkbase.mvp.core.BaseFragment
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesDocResponseModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLinkModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLinkResponseModel
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface
import unnamed.ActivityUtils
import unnamed.FlashMinutesAnalytics
import unnamed.DebugFlags
import unnamed.FlashMinutesFeatureFlags
import unnamed.FlashMinutesLinkPresenter
import unnamed.IdRes3
import unnamed.LayoutRes3
import unnamed.MoreOptionsDialog
import unnamed.ResourceUtils
import unnamed.StringRes2
import unnamed.StringUtils4

class FlashMinutesLinkFragment :
    BaseFragment(),
    IFlashMinutesLinkContract.IFlashMinutesLinkView {

    private val presenter = FlashMinutesLinkPresenter(this)

    private var recyclerView: RecyclerView? = null
    private var adapter: FlashMinutesLinkAdapter? = null
    private var optionDialog: MoreOptionsDialog? = null
    private var emptyLayout: ConstraintLayout? = null
    private var linkReceiver: BroadcastReceiver? = null
    private var optionListener: FlashMinutesLinkAdapter.OptionListener? = null

    /**
     * The same list object is handed to the adapter, so every update clears or edits it in place
     * and never assigns a new list.
     */
    private val links: MutableList<MinutesLinkModel> = mutableListOf()

    @Suppress("DEPRECATION")
    override fun initViews() {
        recyclerView = rootView?.findViewById(IdRes3.link_recycler_view)
        emptyLayout = rootView?.findViewById(IdRes3.empty_layout)

        val intentFilter = IntentFilter().apply {
            addAction("com.flash.minutes.update.relative.links")
        }

        // Registered on the application-context LocalBroadcastManager, so onDestroy must
        // unregister through that same manager.
        linkReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if ("com.flash.minutes.update.relative.links" == intent?.action) {
                    refresh()
                    // refresh only reloads the data, so the empty view has to be updated
                    // separately here.
                    updateEmptyView()
                }
            }
        }

        LocalBroadcastManager.getInstance(ResourceUtils.getApplicationContext())
            .registerReceiver(linkReceiver!!, intentFilter)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Clearing first keeps entries from doubling if this callback runs again on the same
        // fragment instance.
        links.clear()

        val flashMinutes = FlashMinutesEngine.get().flashMinutes

        // 开关未开启时不展示 shareDoc 类型的链接
        flashMinutes?.links?.let {
            if (!DebugFlags.isShareDocEnabled()) {
                it.forEach { link ->
                    if ("shareDoc" != link.type) {
                        links.add(link)
                    }
                }
            } else {
                links.addAll(it)
            }
        }

        optionListener = object : FlashMinutesLinkAdapter.OptionListener {
            override fun onClickListener(model: MinutesLinkModel?) {
                FlashMinutesAnalytics.log("clickLink")
                // A minutes link with an empty url has no document yet, so a tap creates one and
                // createMinutesDocSuccess opens it. For example, type "minutes" with url ""
                // creates a document, while type "minutes" with a url set just opens it.
                if ("minutes" == model?.type && StringUtils4.isEmpty(model.url)) {
                    createMinutesDoc()
                } else {
                    openLink(model)
                }
            }

            override fun onMoreOptionSelect(model: MinutesLinkModel?) {
                showMoreOptions(model)
            }

        }

        // Uses the already filtered list, so a record that has only shareDoc links shows the empty
        // layout while the flag is off.
        updateEmptyView()

        // The adapter is built once; if the activity is null at that point, it stays null and
        // later notifyDataSetChanged calls do nothing.
        if (null == adapter) {
            adapter = activity?.let {
                FlashMinutesLinkAdapter(it, links, optionListener)
            }
        }

        recyclerView?.layoutManager = LinearLayoutManager(activity)

        // The 16dp gap is converted to pixels against the current activity.
        recyclerView?.addItemDecoration(LinkSpaceItemDecoration(ActivityUtils.dp2px(activity, 16f)))

        recyclerView?.adapter = adapter

        adapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        linkReceiver?.apply {
            LocalBroadcastManager.getInstance(ResourceUtils.getApplicationContext())
                .unregisterReceiver(this)
        }
    }

    fun refresh() {
        links.clear()

        val flashMinutes = FlashMinutesEngine.get().flashMinutes

        flashMinutes?.links?.apply {
            if (!DebugFlags.isShareDocEnabled()) {
                links.addAll(this.filter { "shareDoc" != it.type })
            } else {
                links.addAll(this)
            }
        }

        // The empty view is not touched here; callers such as the broadcast receiver update it
        // afterwards.
        adapter?.notifyDataSetChanged()
    }

    fun openLink(model: MinutesLinkModel?) {
        val options = Bundle().apply {
            // Only the url is passed to the web view; a null model gives a null url.
            putString("url", model?.url)
        }
        LightAppRuntimeReverseInterface.getInterfaceImpl()
            .navToCommonWebView(activity, options)
    }

    fun updateEmptyView() {
        if (links.isEmpty()) {
            emptyLayout?.visibility = View.VISIBLE
        } else {
            emptyLayout?.visibility = View.GONE
        }
    }

    fun showMoreOptions(model: MinutesLinkModel?) {
        // The dialog is created lazily and reused, but its listener is replaced on every call so a
        // delete acts on the model most recently chosen.
        if (ActivityUtils.isActivityAlive(activity)) {
            if (null == optionDialog) {
                optionDialog = MoreOptionsDialog(activity, childFragmentManager)
            }
            optionDialog?.setOnItemClickListener(object : AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // 1 为删除选项
                    if (id == 1L) {
                        FlashMinutesAnalytics.log("clickLinkDelete")
                        // With link V2 on, every type, including minutes, goes to deleteLinkV2,
                        // and the result lands in the V2 branch of deleteLinkSuccess.
                        if (FlashMinutesFeatureFlags.isLinkV2Enabled()) {
                            presenter.deleteLinkV2(model)
                        } else {
                            if ("minutes" == model?.type) {
                                deleteConfSummary()
                            } else {
                                deleteLink(model)
                            }
                        }
                    }
                }
            })
        }
    }

    override fun getLayoutId(): Int {
        return LayoutRes3.fragment_flash_minutes_link_layout
    }

    override fun isActive(): Boolean {
        return ActivityUtils.isActivityResumed(activity)
    }

    override fun onServiceError() {
        ActivityUtils.showToast(getString(StringRes2.dt_flash_minutes_request_fail))
    }

    override fun createMinutesDocSuccess(model: MinutesDocResponseModel?) {
        val code = model?.statusCode
        // A missing or non-200 status shows the server message, even if that message is null.
        if (null == code || code != 200) {
            ActivityUtils.showToast(model?.message)
        } else {
            val minutesLink = model?.data
            if (null !== minutesLink) {
                // The minutes entry is kept at index 0. Given [minutes (no url), A, B], the old
                // entry is replaced, giving [new, A, B]; given [A, B], the result is [new, A, B].
                if (links.isNotEmpty() && "minutes" == links[0].type) {
                    links.removeAt(0)
                }

                // Defaulting the type lets the index-0 checks and the delete routing recognise
                // this entry as the minutes document.
                if (null == minutesLink.type) {
                    minutesLink.type = "minutes"
                }

                links.add(0, minutesLink)

                adapter?.notifyDataSetChanged()

                // The new document opens right away, so no second tap is needed.
                openLink(minutesLink)

            } else {
                ActivityUtils.showToast(getString(StringRes2.dt_flash_minutes_request_fail))
            }
        }
    }

    override fun deleteConfSummarySuccess(model: MinutesDocResponseModel?) {
        val code = model?.statusCode
        if (code != null && code == 200) {
            // Only a minutes entry at the head is removed; the other links stay as they are.
            if (links.isNotEmpty() && "minutes" == links[0].type) {
                links.removeAt(0)
            }
            adapter?.notifyDataSetChanged()
            updateEmptyView()
        } else {
            // Falls back to the generic failure text when the server gives no message.
            if (StringUtils4.isEmpty(model?.message)) {
                ActivityUtils.showToast(getString(StringRes2.dt_flash_minutes_request_fail))
            } else {
                ActivityUtils.showToast(model?.message)
            }
        }
    }

    fun createMinutesDoc() {
        presenter.createMinutesDoc()
    }

    fun deleteConfSummary() {
        presenter.deleteConfSummary()
    }

    fun deleteLink(model: MinutesLinkModel?) {
        presenter.deleteLink(model)
    }

    override fun deleteLinkSuccess(link: MinutesLinkModel?, model: MinutesLinkResponseModel?) {
        if (FlashMinutesFeatureFlags.isLinkV2Enabled()) {
            // The V2 path removes the link by equality and ignores the response status.
            links.remove(link)
            adapter?.notifyDataSetChanged()
            updateEmptyView()
        } else {
            val code = model?.statusCode
            if (code != null && code == 200) {
                // The legacy path rebuilds the list from the links the server returns, keeping the
                // local minutes entry in front. For example, local [M, A, B], deleting A with a
                // server reply of [B], gives [M, B].
                val newLinks = mutableListOf<MinutesLinkModel>()
                if (links.isNotEmpty() && "minutes" == links[0].type) {
                    newLinks.add(links[0])
                }
                model?.links?.apply {
                    newLinks.addAll(this)
                }
                links.clear()
                links.addAll(newLinks)

                adapter?.notifyDataSetChanged()
                updateEmptyView()
            } else {
                // Same message fallback as in deleteConfSummarySuccess.
                if (StringUtils4.isEmpty(model?.message)) {
                    ActivityUtils.showToast(getString(StringRes2.dt_flash_minutes_request_fail))
                } else {
                    ActivityUtils.showToast(model?.message)
                }
            }
        }
    }

    companion object
}
