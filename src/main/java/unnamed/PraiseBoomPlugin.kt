/*
 * Plays a full-screen Lottie praise animation over a given root view when the UI_SHOW_PRAISE_BOOM
 * event arrives. showBoomAnimation first tears down any earlier overlay through
 * dismissBoomAnimation. It then adds a new LottieAnimationView, loads the asset and starts
 * playback. When playback ends, the listener reaches dismissBoomAnimation through the companion's
 * dismissBoomFromEnd to stop and remove the view. boomView is the shared state: it is non-null
 * only while an overlay is attached.
 */
package unnamed

import android.animation.Animator
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.avbase.event.Event
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange

class PraiseBoomPlugin(
    rootView: ViewGroup
) : BasePlugin2() {
    /**
     * The parent that receives the overlay and later loses it; it is set once from the constructor
     * argument.
     */
    val rootView: ViewGroup
    var boomView: LottieAnimationView? = null
    public override fun onEvent(
        event: Event?,
        o: Any?
    ) {
        val ipChange = `$ipChange`
        if (ipChange is IpChange && AndroidInstantRuntime.support(
                ipChange,
                "877582016"
            )
        ) {
            ipChange.`ipc$dispatch`("877582016", arrayOf(this, event, o))
            return
        }
        // The event is compared by identity, and every other event is ignored.
        if (event === Event.UI_SHOW_PRAISE_BOOM) {
            showBoomAnimation()
        }
    }

    fun dismissBoomAnimation() {
        val ipChange = `$ipChange`
        if (ipChange is IpChange && AndroidInstantRuntime.support(
                ipChange,
                "-1795108946"
            )
        ) {
            ipChange.`ipc$dispatch`("-1795108946", arrayOf(this))
            return
        }
        if (boomView != null) {
            OneLiveLogger.info("[PraisePlugin]: ", "dismissBoomAnimation")
            // The animation is stopped only while it is running, before the view leaves the
            // hierarchy.
            if (boomView!!.isAnimating) {
                OneLiveLogger.info("[PraisePlugin]: ", "cancelAnimation")
                boomView!!.cancelAnimation()
            }
            // Removal happens even when it was not running, so a finished overlay does not stay
            // attached.
            rootView.removeView(boomView)
        }
        // boomView is cleared even when it was already null, so a second dismiss does nothing.
        boomView = null
    }

    fun showBoomAnimation() {
        val ipChange = `$ipChange`
        if (ipChange is IpChange && AndroidInstantRuntime.support(
                ipChange,
                "2075854097"
            )
        ) {
            ipChange.`ipc$dispatch`("2075854097", arrayOf(this))
            return
        }
        OneLiveLogger.info("[PraisePlugin]: ", "showBoomAnimation")
        PraiseTracker.track("Zan_Boom")
        // Dismissing first means a new event during playback restarts the animation with a single
        // overlay instead of stacking views.
        dismissBoomAnimation()
        boomView = LottieAnimationView(rootView.context).also { boomView = it }
        // MATCH_PARENT in both directions makes the overlay cover the whole root view.
        rootView.addView(
            boomView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        boomView?.setAnimation("lottie_like_atmosphere.json")
        // Only the end callback does work locally; start, cancel and repeat just forward to a
        // supporting IpChange.
        boomView?.addAnimatorListener(object : Animator.AnimatorListener {
            @Transient
            private var `$ipChange`: IpChange? = null

            override fun onAnimationStart(animation: Animator?) {
                val ipChange = `$ipChange`
                if (ipChange is IpChange && AndroidInstantRuntime.support(
                        ipChange,
                        "-62753576"
                    )
                ) {
                    ipChange.`ipc$dispatch`("-62753576", arrayOf(this, animation))
                }
            }

            override fun onAnimationEnd(animation: Animator?) {
                val ipChange = `$ipChange`
                if (ipChange is IpChange && AndroidInstantRuntime.support(
                        ipChange,
                        "1056185151"
                    )
                ) {
                    ipChange.`ipc$dispatch`("1056185151", arrayOf(this, animation))
                } else {
                    OneLiveLogger.info("[PraisePlugin]: ", "onAnimationEnd")
                    // Routes to the same dismissal used before a new animation, so the overlay is
                    // removed once playback finishes.
                    dismissBoomFromEnd(this@PraiseBoomPlugin)
                }
            }

            override fun onAnimationCancel(animation: Animator?) {
                val ipChange = `$ipChange`
                if (ipChange is IpChange && AndroidInstantRuntime.support(
                        ipChange,
                        "950035952"
                    )
                ) {
                    ipChange.`ipc$dispatch`("950035952", arrayOf(this, animation))
                }
            }

            override fun onAnimationRepeat(animation: Animator?) {
                val ipChange = `$ipChange`
                if (ipChange is IpChange && AndroidInstantRuntime.support(
                        ipChange,
                        "-1031355729"
                    )
                ) {
                    ipChange.`ipc$dispatch`("-1031355729", arrayOf(this, animation))
                }
            }
        })
        // Playback starts only after the listener is registered, so the end callback is in place
        // before any frame runs.
        boomView?.playAnimation()
    }

    companion object {
        @Transient
        private var `$ipChange`: IpChange? = null

        /**
         * A static bridge the anonymous listener uses to dismiss the given plugin's overlay.
         */
        @JvmStatic
        fun dismissBoomFromEnd(plugin: PraiseBoomPlugin) {
            plugin.dismissBoomAnimation()
        }
    }

    init {
        this.rootView = rootView
    }
}
