/*
 * Keeps one tagged fragment in a container in line with what a subclass wants to show. Callers set
 * the wanted visibility through show or hide, passing in their own transaction. Fold changes and
 * local focus changes, heard between onStart and onStop, rerun the same check, and so does
 * refresh. Each check asks the subclass for its target fragment, compares it with the fragment now
 * under the tag, and adds a replace, show, hide or remove. The wanted visibility is held in
 * targetShow, which all these paths share.
 */
package com.alibaba.android.teleconf.mozi.v3.conf.running

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.mozisdk.conf.ConfNode
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.moban.interfaces.IUpdatable
import com.alibaba.android.teleconf.mozi.manager.FoldStatusManager
import com.alibaba.android.teleconf.mozi.manager.LocalFocusManager
import unnamed.ConfFeatureFlags
import unnamed.Logger3

abstract class AbsDecorPresenter(
    protected val confSession: IConfSession,
    protected val containerLayout: ViewGroup,
    protected val fragmentManager: FragmentManager,
    private val fragmentTag: String
) : LocalFocusManager.OnLocalFocusedNodeChangeListener,
    FoldStatusManager.OnFoldStatusChangedListener {
    /**
     * Built from the session on first use and open to subclasses and callers.
     */
    val decorContentStrategy by lazy {
        NowStrategy(confSession)
    }
    private val foldStatusManager by lazy {
        // The `!!` throws NullPointerException on first use if no manager exists for this session.
        FoldStatusManager.getInstance(confSession)!!
    }
    private val localFocusManager by lazy {
        LocalFocusManager.getInstance(confSession)!!
    }
    private val syncCommit: Boolean by lazy {
        // Read once on first use; it decides whether transactions this class starts are committed
        // at once or queued.
        ConfFeatureFlags.isSyncCommitEnabled()
    }
    /**
     * Stays false until show is called, so a listener event before then can only leave the slot
     * empty or remove what is there.
     */
    private var targetShow: Boolean = false

    protected abstract fun getTargetFragment(): Fragment?

    protected abstract fun getLogTag(): String

    protected val isShowingFragment: Boolean
        get() = fragmentManager.findFragmentByTag(fragmentTag) != null && targetShow

    protected open fun isForceHidden(): Boolean {
        return false
    }

    fun hide(transaction: FragmentTransaction) {
        targetShow = false
        switchFragmentIfNeed(transaction)
    }

    fun show(transaction: FragmentTransaction) {
        // A subclass that forces hiding turns show into the same result as hide.
        targetShow = !isForceHidden()
        switchFragmentIfNeed(transaction)
    }

    fun dispatchBackPress() {
        // Forwards the back press only to a tagged fragment that implements IBackPressConsumer;
        // otherwise it does nothing.
        val fragment = fragmentManager.findFragmentByTag(fragmentTag)
        (fragment as? IBackPressConsumer)?.onBackPressed()
    }

    fun registerListeners() {
        foldStatusManager.registerListener(this)
        localFocusManager.registerListener(this)
    }

    fun unregisterListeners() {
        localFocusManager.unregisterListener(this)
        foldStatusManager.unregisterListener(this)
    }

    override fun onFoldStatusChanged(folded: Boolean) {
        switchFragmentIfNeed()
    }

    override fun onLocalFocusedNodeChange(fromNode: ConfNode?, toNode: ConfNode?) {
        switchFragmentIfNeed()
    }

    /**
     * A passed-in transaction only receives the operations and the caller commits it. Without one,
     * this method begins and commits its own transaction.
     */
    private fun switchFragmentIfNeed(externalTransaction: FragmentTransaction? = null) {
        val target = getTargetFragment()
        // An updatable target refreshes its content before the comparison, even if it then stays
        // hidden.
        if (target is IUpdatable) {
            target.update()
        }
        val now = fragmentManager.findFragmentByTag(fragmentTag)
        Logger3.log(
            getLogTag(),
            "switch: now = [" + now?.javaClass?.name + "], target = [" + target?.javaClass?.name + "], targetShow = [" + targetShow + "], syncCommit = [" + syncCommit + ']'
        )
        var innerTransaction = false
        val transaction = externalTransaction ?: fragmentManager.beginTransaction().apply {
            innerTransaction = true
        }
        when {
            // With nothing under the tag, the target is added only when it should be shown;
            // otherwise the transaction stays empty.
            now == null -> {
                // 更换Fragment
                if (target != null && targetShow) {
                    transaction.replace(containerLayout.id, target, fragmentTag)
                }
            }
            // The same instance is toggled in place, so hide followed by show keeps its views
            // instead of recreating them.
            now == target -> {
                // 相同Fragment的显示/隐藏
                if (targetShow) {
                    transaction.show(now)
                } else {
                    transaction.hide(now)
                }
            }
            else -> {
                // 更换Fragment
                if (targetShow && target != null) {
                    // A different fragment is swapped in. If nothing should be shown, or the
                    // target is null while targetShow is true, the current one is removed.
                    transaction.replace(containerLayout.id, target, fragmentTag)
                } else {
                    transaction.remove(now)
                }
            }
        }
        if (innerTransaction) {
            // Allowing state loss lets commits from listener callbacks go through after state is
            // saved, though the change may not survive a restore. commitNow makes isShowing
            // reflect the change as soon as this returns.
            if (syncCommit) {
                transaction.commitNowAllowingStateLoss()
            } else {
                transaction.commitAllowingStateLoss()
            }
        }
    }

    /** The decor fragment is shown now. */
    fun isShowing(): Boolean = isShowingFragment

    /** Follows the fold and the local focus while the page is started. */
    fun onStart() {
        registerListeners()
    }

    fun onStop() {
        unregisterListeners()
    }

    /** Shows the fragment that the decor should show now. */
    fun refresh() {
        switchFragmentIfNeed()
    }
}
