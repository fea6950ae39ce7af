/*
 * Shows a search box over a conference's members and lists matches as the user types. Text changes
 * are debounced into the presenter's search, and its answers come back through showResult. Member
 * removals and state changes from the session are folded into the last result. updateMembers is
 * the one path into the list: it rebuilds the item list, diffs it against the previous one and
 * picks which child of the content area is visible. The member listener is added when the view is
 * created and removed when it is destroyed.
 */
package com.alibaba.android.teleconf.mozi.v3.conf.running.member.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SearchView
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.dingtalkbase.mvp.core.BaseMvpFragment
import com.alibaba.android.mozisdk.ConfEngine
import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.mozi.fragment.IFragmentProxy
import com.alibaba.android.teleconf.mozi.v3.conf.running.member.TeleConfMemberItem
import com.alibaba.android.teleconf.mozi.v3.conf.running.member.TeleConfMemberItemDiff
import com.alibaba.android.teleconf.mozi.v3.conf.running.member.TeleConfMemberListAdapterV4

import java.util.ArrayList

import unnamed.ActivityUtils
import unnamed.ClickGuard
import unnamed.CommonColorAttrResIds
import unnamed.CommonColorResIds
import unnamed.CommonDrawableResIds
import unnamed.CommonStringResources
import unnamed.LayoutResIds
import unnamed.MainThreadHandler
import unnamed.MemberListItem
import unnamed.ResourceColors
import unnamed.SUInfoHelper
import unnamed.ViewIdResIds

class TeleConfMemberSearchFragment : BaseMvpFragment<TeleConfMemberSearchPresenter>(),
    IFragmentProxy, TeleConfMemberSearchContract.View, IConfSession.MemberListener {

    companion object {

        fun newInstance(session: IConfSession?): TeleConfMemberSearchFragment {
            return TeleConfMemberSearchFragment().apply {
                this.session = session
                // The presenter searches the session given here; a fragment not built through
                // newInstance (brought back after its screen is made again) has the current one.
                presenter = mPresenter.apply {
                    init(session)
                }
            }
        }

    }

    /**
     * Defaults to the engine's current session; newInstance overwrites it with the one passed in.
     */
    private var session: IConfSession? = ConfEngine.getInstance().currentSession
    /**
     * Initialised here with the default session; newInstance calls init a second time with its own
     * session.
     */
    private var presenter: TeleConfMemberSearchContract.Presenter = mPresenter.apply { init(session) }
    /**
     * Items last handed to the adapter; null until the first update, which makes that update a
     * full refresh instead of a diff.
     */
    private var items: ArrayList<TeleConfMemberItem>? = null
    /**
     * Source list behind items; onMemberRemove edits it in place, and it is replaced only when an
     * adapter exists.
     */
    private var members: List<ConfMember>? = null
    private var adapter: TeleConfMemberListAdapterV4? = null
    /**
     * Each view is looked up in the current view, so a view made again is used in place of the old
     * one; the search view is made anew with each view, in initViewAndData.
     */
    private val contentView: ViewGroup?
        get() = view?.findViewById(ViewIdResIds.conf_member_search_content)
    private var searchView: SearchView? = null
    /**
     * Each read sets the empty image, text and text colour again, so they are applied to whichever
     * view is current.
     */
    private val emptyView: View?
        get() = view?.findViewById<View>(ViewIdResIds.conf_member_search_empty)?.apply {
            findViewById<ImageView>(ViewIdResIds.record_empty_img)?.setImageResource(
                CommonDrawableResIds.mozi_conf_search_empty
            )
            findViewById<TextView>(ViewIdResIds.record_empty_txt)?.apply {
                setText(CommonStringResources.dt_conf_search_empty)
                setTextColor(
                    ResourceColors.resolveColor(
                        context,
                        CommonColorAttrResIds.tele_ui_attr_common_level2_base, CommonColorResIds.final_dark_common_level1_base_color
                    )
                )
            }
        }
    private val loadingView: ProgressBar?
        get() = view?.findViewById(ViewIdResIds.conf_member_search_loading)
    private val recyclerView: RecyclerView?
        get() = view?.findViewById(ViewIdResIds.conf_member_search_list)

    /**
     * The query is trimmed before searching, so text made only of spaces is searched as an empty
     * string.
     */
    private val searchRunnable: Runnable = Runnable {
        presenter.search(searchView?.query.toString().trim())
    }

    private val queryListener: SearchView.OnQueryTextListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            // Returning false leaves submission to the SearchView's default handling; searches
            // start from text changes through the delayed runnable.
            return false
        }

        override fun onQueryTextChange(newText: String): Boolean {
            // Debounce: search only after typing has paused for 500 ms
            MainThreadHandler.getHandler().removeCallbacks(searchRunnable)
            MainThreadHandler.getHandler().postDelayed(searchRunnable, 500)

            return false
        }
    }

    override fun getSourcePageSpm(): String {
        return ""
    }

    override fun getHostFragmentManager(): FragmentManager? {
        return fragmentManager
    }

    override fun initViewAndData() {
        searchView = createSearchView()
        // A tap anywhere on the root view takes focus away from the search box.
        view?.setOnClickListener {
            searchView?.clearFocus()
        }
        view?.findViewById<ViewGroup>(ViewIdResIds.conf_member_search_view)?.let { parent ->
            parent.addView(searchView)
        }
        recyclerView?.let { recyclerView ->
            if (session == null) return
            adapter = TeleConfMemberListAdapterV4(
                recyclerView.context,
                session!!,
                this,
                null
            ).also {
                recyclerView.adapter = it
            }
            recyclerView.layoutManager =
                object : LinearLayoutManager(recyclerView.context) {}
        }
    }

    override fun getLayoutId(): Int {
        return LayoutResIds.fragment_conf_member_search_v2
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Added before the view is built and removed in onDestroyView, so the listener's lifetime
        // follows the view's.
        session?.addMemberListener(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        session?.removeMemberListener(this)
        super.onDestroyView()
    }

    override fun onMemberAdd(member: ConfMember?) {
        // ignored
    }

    override fun onMemberRemove(member: ConfMember?) {
        if (member != null) {
            // The stored list is cast and edited in place: every entry with the removed member's
            // uid is dropped, and no changed members are passed on.
            val item = members as? ArrayList<ConfMember>
            item?.removeAll { it.uid == member.uid }
            updateMembers(item, null)
        }
    }

    override fun onMemberStateChange(event: ConfMember.StateChangeEvent?) {
        val member = event?.member
        if (event != null && member != null) {
            // The member list stays the same; the changed member is passed to
            // TeleConfMemberItemDiff as the change list.
            updateMembers(members, listOf(member))
        }
    }

    override fun onPause() {
        super.onPause()
        // Focus and the soft keyboard follow the fragment: they are dropped on pause and requested
        // again on resume.
        searchView?.let {
            it.clearFocus()
            ActivityUtils.hideSoftInput(it.context, it)
        }
    }

    override fun onResume() {
        super.onResume()
        searchView?.let {
            it.requestFocus()
            ActivityUtils.showSoftInput(it.context, it)
        }
    }

    private fun createSearchView(): SearchView? {
        val activity = activity
        // Needs both a view and a host activity; otherwise no search view is made.
        return if (view != null && activity != null) {
            ActivityUtils.createSearchView(activity, CommonStringResources.search).apply {
                // Styling follows dark or light mode as it is when the search view is created.
                if (ResourceColors.isDarkMode(context)) {
                    ClickGuard.styleForDarkMode(this)
                } else {
                    ClickGuard.styleForLightMode(this)
                }
                setOnQueryTextListener(queryListener)
            }
        } else {
            null
        }
    }

    override fun showLoading() {
        showOnlyView(loadingView)
    }

    override fun showResult(members: List<ConfMember>?) {
        updateMembers(members, null)
    }

    private fun updateMembers(sources: List<ConfMember>?, changes: List<ConfMember>?) {
        val adapter = adapter

        if (adapter != null) {
            val oldItems = items
            val newItems = ArrayList<TeleConfMemberItem>()

            // members and items are replaced before the new items are built, so member callbacks
            // that arrive later work on this update's lists.
            this.members = sources
            this.items = newItems

            if (sources != null && sources.isNotEmpty()) {
                SUInfoHelper.prepareMembers(session, sources, null, true)
                // The second argument is true for every member but the last; for three members it
                // is true, true, false.
                newItems.addAll(sources.mapIndexed { index, member ->
                    MemberListItem(member, index < sources.size - 1)
                })
            }

            if (oldItems != null) {
                // The adapter gets the new list before the diff is dispatched, so the
                // notifications it receives match the data it holds; moves are detected too.
                adapter.setList(newItems)
                val diff = DiffUtil.calculateDiff(
                    TeleConfMemberItemDiff(
                        oldItems,
                        newItems,
                        changes
                    ),
                    true
                )
                diff.dispatchUpdatesTo(adapter)
            } else {
                // On the first update there are no earlier items to diff against, so the whole
                // list is refreshed.
                adapter.refreshList(newItems)
            }
        }

        // Without an adapter the count is zero. With no rows, null sources show the blank list
        // rather than the empty message, while an empty non-null result shows the empty view.
        if ((adapter?.itemCount ?: 0) == 0) {
            if (sources == null) {
                showOnlyView(recyclerView)
            } else {
                showOnlyView(emptyView)
            }
        } else {
            showOnlyView(recyclerView)
        }
    }

    private fun showOnlyView(showView: View?) {
        contentView?.let { parent ->
            for (i in 0 until parent.childCount) {
                parent.getChildAt(i)?.let { childAt ->
                    childAt.visibility = if (childAt == showView) View.VISIBLE else View.INVISIBLE
                }
            }
        }
    }

}
