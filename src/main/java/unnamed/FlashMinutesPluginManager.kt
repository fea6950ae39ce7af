/*
 * Keeps a set of behaviors attached to the flash-minutes engine's current session as the engine
 * changes state. After register adds this object as a state listener, each move into Loaded
 * detaches any previous plugins and builds a fresh list from createPlugins. Each new plugin is
 * then attached to the engine's flashMinutes. A move from Loaded back to Init detaches the plugins
 * and clears the list, so the plugins field is the state shared between transitions.
 */
package unnamed

import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange

object FlashMinutesPluginManager : BaseBehavior(),
    FlashMinutesEngine.OnEngineStateChangeListener {
    @Transient
    private var `$ipChange`: IpChange? = null
    fun register() {
        val ipChange = `$ipChange`
        if (ipChange is IpChange && AndroidInstantRuntime.support(
                ipChange,
                "-1252418694"
            )
        ) {
            ipChange.`ipc$dispatch`("-1252418694", arrayOf(this))
            return
        }
        FlashMinutesEngine.holder.getInstance().addOnStateListener(this)
    }

    /**
     * Null before the first Loaded state and after a Loaded-to-Init move; otherwise it holds the
     * list built on the last Loaded transition.
     */
    var plugins: MutableList<BaseBehavior>? = null
    override fun onEngineStateChanged(
        oldState: FlashMinutesEngine.FlashMinutesState,
        newState: FlashMinutesEngine.FlashMinutesState
    ) {
        val ipChange = `$ipChange`
        if (ipChange is IpChange && AndroidInstantRuntime.support(
                ipChange,
                "271943470"
            )
        ) {
            ipChange.`ipc$dispatch`("271943470", arrayOf(this, oldState, newState))
            return
        }
        val previousPlugins = plugins
        // Loaded is handled whatever the old state was, so a repeated Loaded replaces the attached
        // behaviors rather than adding to them.
        if (newState == FlashMinutesEngine.FlashMinutesState.Loaded) {
            if (previousPlugins != null) {
                val iterator: Iterator<*> = previousPlugins.iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as BaseBehavior).detach()
                }
            }
            val plugins = createPlugins()
            this.plugins = plugins
            for (plugin in plugins) {
                val flashMinutes = FlashMinutesEngine.holder.getInstance().flashMinutes
                // If the engine has no flashMinutes yet, the new plugins are still stored but stay
                // unattached.
                if (flashMinutes != null) {
                    plugin.attach(flashMinutes)
                }
            }
        } else if (oldState == FlashMinutesEngine.FlashMinutesState.Loaded && newState == FlashMinutesEngine.FlashMinutesState.Init) {
            if (previousPlugins != null) {
                val iterator1: Iterator<*> = previousPlugins.iterator()
                while (iterator1.hasNext()) {
                    (iterator1.next() as BaseBehavior).detach()
                }
            }
            plugins = null
        }
    }

    /**
     * Builds a new list on each call, so every Loaded transition gets fresh behavior instances.
     */
    fun createPlugins(): MutableList<BaseBehavior> {
        val ipChange = `$ipChange`
        return if (ipChange is IpChange && AndroidInstantRuntime.support(
                ipChange,
                "-1844946220"
            )
        ) {
            ipChange.`ipc$dispatch`(
                "-1844946220",
                arrayOf(this)
            ) as MutableList<BaseBehavior>
        } else mutableListOf(
            FlashMinutesBehavior(), VideoJumpBehavior()
        )
    }
}
