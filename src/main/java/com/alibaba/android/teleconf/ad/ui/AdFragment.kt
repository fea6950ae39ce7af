/*
 * Shows one ad image in a corner of the meeting screen, hides it while a member shares their
 * screen, and reports close, click and exposure events along with how long the ad was visible.
 * newInstance runs initSession, which stores the session, service and ad and registers the member
 * and display-mode listeners. onActivityCreated hides the wrapper, places it by the ad's position
 * and starts the image load. A successful load sets imageReady and calls exposeAd, which slides
 * the ad in. Visible time is summed across pause and resume and is reported in whole seconds when
 * the view is destroyed.
 */
package com.alibaba.android.teleconf.ad.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import com.alibaba.android.moziapp.extra.DisplayModeManager
import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.utils.DDLog
import com.alibaba.android.teleconf.ad.AdService
import com.alibaba.doraemon.Doraemon
import com.alibaba.doraemon.image.ImageMagician
import com.selrovel.protocol.media.MediaIdEncodingException
import com.selrovel.protocol.media.MediaIdManager
import unnamed.AdInfo
import unnamed.Analytics
import unnamed.LayoutResIds
import unnamed.LayoutSizeProvider
import unnamed.ActivityUtils as ScreenUtils
import unnamed.TaskScheduler
import unnamed.UrlFormatter
import unnamed.ViewIdResIds
import unnamed.WindowFlags

class AdFragment : DingtalkBaseFragment(), View.OnClickListener, IConfSession.MemberListener, DisplayModeManager.DisplayModeListener {
    
    /**
     * Counts failed image loads; ImageLoadCallback retries while the count is at most 3, so there
     * are at most three retries after the first attempt.
     */
    private var retryCount = 0
    /**
     * Holds the elapsedRealtime at which the current visible stretch began, or 0 while no stretch
     * is being timed.
     */
    private var visibleSince = 0L
    /**
     * Sum in milliseconds of finished visible stretches; only pauseTiming adds to it.
     */
    private var totalVisibleTime = 0L
    /**
     * Set only when a drawable arrives; until then setVisible changes nothing, and the value is
     * reported as "success".
     */
    private var imageReady = false
    /**
     * Records the last state setVisible applied; onResume and onPause time visibility only while
     * it is true.
     */
    private var adVisible = false

    private var closeView: View? = null
    private var wrapperView: View? = null
    private var adImage: ImageView? = null
    /**
     * The member whose screen share is known; while it is non-null the ad stays hidden.
     */
    private var screenPublisher: ConfMember? = null

    /**
     * These three are set only by initSession, and lifecycle methods check adInfo before using any
     * of them.
     */
    private lateinit var adInfo: AdInfo
    private lateinit var adService: AdService
    private lateinit var confSession: IConfSession

    override fun getLayoutId() = LayoutResIds.fragment_tele_ad

    override fun getPageSpmCnt() = "a213l2.b64086431"

    override fun getPageName() = "Page_Meeting_Ads"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The wrapper stays gone until the image loads and setVisible animates it in.
        wrapperView?.visibility = View.GONE
        // A fragment brought back through the default constructor has no ad; its host shows the
        // ad anew.
        if (!::adInfo.isInitialized) return
        // Both calls edit the same layout params object; the layout is requested at the end of
        // updateLayoutMargin.
        loadData()
        updateLayoutMargin()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        wrapperView = view.findViewById(ViewIdResIds.conf_ad_wrapper)
        closeView = view.findViewById(ViewIdResIds.conf_ad_close)
        adImage = view.findViewById(ViewIdResIds.conf_ad_img)

        closeView?.setOnClickListener(this)
        adImage?.setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (!::adInfo.isInitialized) return
        // Rounds milliseconds up to whole seconds: 1 ms gives 1, 1000 gives 1, 1001 gives 2.
        // onPause runs before this, so a running stretch has already been added.
        val time = ((totalVisibleTime + 999) / 1000)
        DDLog.e(TAG, "AdUTLog RunningAdExpose:${imageReady} ${time} ")
        // Undoes the registrations made in initSession.
        confSession.removeMemberListener(this)
        DisplayModeManager.getInstance(confSession)?.removeDisplayModeListener(this)

        val params = buildTrackParams()
        params["time"] = "${time}"
        params["success"] = "${imageReady}"
        Analytics.track(pageSpmCnt, "ShowBanner", params)
    }

    override fun onResume() {
        super.onResume()
        if (adVisible) {
            startTiming()
        }
    }

    override fun onPause() {
        super.onPause()
        if (adVisible) {
            pauseTiming()
        }
    }

    @SuppressLint("RtlHardcoded")
    fun loadData() {
        wrapperView?.let {
            DDLog.e(TAG, "refreshUI AdInfo:${adInfo.alias}")

            // The cast requires the wrapper's parent to be a FrameLayout; the gravity is written
            // into the existing params object.
            val params = it.layoutParams as FrameLayout.LayoutParams
            // A position not in the four known values takes the same gravity as "leftTop".
            when (adInfo.position) {
                "leftTop" -> {
                    params.gravity = Gravity.LEFT or Gravity.TOP
                }
                "leftBottom" -> {
                    params.gravity = Gravity.LEFT or Gravity.BOTTOM
                }
                "rightTop" -> {
                    params.gravity = Gravity.RIGHT or Gravity.TOP
                }
                "rightBottom" -> {
                    params.gravity = Gravity.RIGHT or Gravity.BOTTOM
                }
                else -> {
                    params.gravity = Gravity.LEFT or Gravity.TOP
                }
            }

            // Showing the ad continues in ImageLoadCallback once the drawable arrives.
            if (adImage != null) {
                val url = adInfo.iconUrl
                loadImage(adImage!!, url)
            }
        }
    }

    private fun updateLayoutMargin() {
        wrapperView?.let {
            activity?.let {ac ->
                val displayMode = DisplayModeManager.getInstance(confSession).displayMode
                val fullscreen = WindowFlags.isFullScreen(ac)
                val params = it.layoutParams as FrameLayout.LayoutParams
                // In full screen the margin depends only on the pad layout check, giving 140dp on
                // pads and 58dp otherwise, whatever the display mode.
                if (fullscreen) {
                    if (LayoutSizeProvider.instance.layoutOf(ac).layoutSize.isPadLayoutType) {
                        params.topMargin = ScreenUtils.dpToPx(ac, 140f)
                    } else {
                        params.topMargin = ScreenUtils.dpToPx(ac, 58f)
                    }
                } else {
                    // Pager and OneToOne use 58dp and Gallery uses 140dp; any other mode keeps the
                    // current topMargin.
                    when (displayMode) {
                        DisplayModeManager.DisplayMode.Pager, DisplayModeManager.DisplayMode.OneToOne -> {
                            params.topMargin = ScreenUtils.dpToPx(ac, 58f)
                        }
                        DisplayModeManager.DisplayMode.Gallery -> {
                            params.topMargin = ScreenUtils.dpToPx(ac, 140f)
                        }
                        else -> {
                        }
                    }
                }

                // Needed because the params were changed in place rather than set again.
                it.requestLayout()
            }
        }
    }

    override fun onClick(v: View?) {
        // 关闭按钮
        if (v == closeView) {
            Analytics.track(pageSpmCnt, "CloseBanner", buildTrackParams())
            adService.handleCloseAd(adInfo)
        } else if (v == adImage) {
            // 打开点击页
            Analytics.track(pageSpmCnt, "ClickBanner", buildTrackParams())
            adService.handleOpenAd(activity, adInfo);

            // The click monitor runs on TaskScheduler and only when the string is not empty.
            val urls = adInfo.clickMonUrls
            if (!TextUtils.isEmpty(urls)) {
                TaskScheduler.execute {
                    sendClickMonitor(urls)
                }
            } else {
                DDLog.warn(TAG, "AdUTLog clickMonUrls null")
            }
        }
    }

    override fun onMemberStateChange(memberState: ConfMember.StateChangeEvent?) {
        if (memberState == null) {
            return
        }

        // Events of other state types do not change visibility.
        if (memberState.stateType == ConfMember.StateType.Publish) {
            var result = false
            // Any member who starts sharing becomes the recorded publisher and replaces the
            // previous one.
            if (memberState.member.publishState == ConfMember.PublishState.ScreenPublished) {
                // 有人共享
                screenPublisher = memberState.member
                result = true
            } else if (screenPublisher != null && memberState.member == screenPublisher) {
                // 共享的人取消了共享
                screenPublisher = null
                result = true
            }

            if (result) {
                // 有人共享，广告不可见，无人共享，广告可见
                setVisible(screenPublisher == null)
            }
        }
    }

    override fun onMemberAdd(member: ConfMember?) {
        // no-op
    }

    override fun onMemberRemove(member: ConfMember?) {
        // no-op
    }

    override fun onDisplayModeChange(displayMode: DisplayModeManager.DisplayMode?) {
        updateLayoutMargin()
    }
    
    /**
     * Returns a new map on each call, so callers can add their own keys.
     */
    private fun buildTrackParams(): HashMap<String, String> {
        val params = HashMap<String, String>()
        params["planKey"] = adInfo.planKey
        params["alias"] = adInfo.alias
        return params
    }

    private fun startTiming() {
        // A value below 1 means no stretch is running; repeated calls do not restart the current
        // stretch.
        if (visibleSince < 1L) {
            visibleSince = SystemClock.elapsedRealtime()
        }
    }

    private fun pauseTiming() {
        if (visibleSince > 0L) {
            // For example, a stretch that starts at 10000 and pauses at 12500 adds 2500 ms.
            totalVisibleTime += (SystemClock.elapsedRealtime() - visibleSince)
            visibleSince = 0L
        }
    }

    private fun setVisible(visible: Boolean) {
        DDLog.e(TAG, "setVisible:${visible} AdInfo:${adInfo.alias} imageReady:${imageReady}")
        // adVisible is not set here either, so onResume will not start timing.
        if (!imageReady) {
            // 图片展示不出来就不展示广告了
            return
        }

        wrapperView?.let {
            if (visible) {
                adVisible = true
                // 可见开始计时
                startTiming()
                // The slide starts 150dp outside the view's side: negative for the left positions
                // and positive for every other value.
                val fromX = when (adInfo.position) {
                    "leftTop", "leftBottom" -> {
                        - ScreenUtils.dpToPx(context, 150f)
                    }
                    else -> {
                        ScreenUtils.dpToPx(context, 150f)
                    }
                }
                ObjectAnimator.ofFloat(it, "translationX", fromX.toFloat(), 0f).apply {
                    duration = 500
                    // The listener sets VISIBLE when the animation starts, because the wrapper was
                    // GONE until now.
                    addListener(AdFragment.VisibilityAnimatorListener(it))
                }.start()
            } else {
                adVisible = false
                // 可见结束计时
                pauseTiming()
                // Hiding happens at once, with no animation.
                it.visibility = View.GONE
            }
        }
    }

    private fun exposeAd() {
        DDLog.e(TAG, "exposeAd")
        // The ad stays hidden if someone is already sharing, but the exposure monitor below still
        // runs.
        setVisible(screenPublisher == null)
        // 触发上报
        val urls = adInfo.exposeMonUrls
        if (!TextUtils.isEmpty(urls)) {
            TaskScheduler.execute {
                sendExposeMonitor(urls)
            }
        } else {
            DDLog.warn(TAG, "AdUTLog exposeMonUrls null")
        }
    }
    
    private fun loadImage(imageView: ImageView, url: String) {
        // If transferToHttpUrl throws MediaIdEncodingException, the error is logged and no retry
        // follows.
        var realUrl: String? = url
        try {
            realUrl = MediaIdManager.transferToHttpUrl(url)
            if (!TextUtils.isEmpty(realUrl)) {
                val imageMagician = Doraemon.getArtifact("IMAGE") as ImageMagician
                // The callback keeps the converted URL, so a retry passes it through
                // transferToHttpUrl again.
                imageMagician.loadImageDrawable(realUrl, 0, false, null, null, ImageLoadCallback(imageView, this, realUrl!!))

                (Doraemon.getArtifact("IMAGE") as ImageMagician).setImageDrawable(imageView, realUrl, null)
            }
        } catch (e: MediaIdEncodingException) {
            DDLog.error(TAG, "loadImage error", e);
        }
    }

    /**
     * Only newInstance calls this. Until it runs, the lateinit fields are unset and the lifecycle
     * methods skip the ad.
     */
    private fun initSession(session: IConfSession, adInfo: AdInfo) {
        val service = session.getAPI(AdService::class.java) as AdService
        adService = service
        this.confSession = session
        this.adInfo = adInfo

        DDLog.e(TAG, "init AdInfo:${adInfo.alias}")
        // 监听人员变化
        session.addMemberListener(this)
        // 监听显示模式变化
        DisplayModeManager.getInstance(confSession)?.addDisplayModeListener(this)
    }

    /**
     * Writes the fragment's private imageReady and retryCount fields directly and drives exposeAd
     * or a retry.
     */
    class ImageLoadCallback(private val imageView:ImageView, private val adFragment: AdFragment, private val url: String) : ImageMagician.DrawableLoadCallback {
        override fun onSuccess(drawable: Drawable?) {
            imageView.setImageDrawable(drawable)
            adFragment.imageReady = true
            adFragment.exposeAd()
        }

        override fun onException(key: String?, reason: String?) {
            // 尝试重试加载
            DDLog.warn(TAG, "loadImage onException:${key}, reason:${reason}, retryTimes:${adFragment.retryCount}")
            // The counter is shared by all attempts and is never reset.
            adFragment.retryCount++
            if (adFragment.retryCount <= 3) {
                adFragment.loadImage(imageView, url)
            }
        }
    }

    /**
     * Only the start event is handled; it makes the sliding view visible.
     */
    class VisibilityAnimatorListener(private val view: View): Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {
            // no-op
        }

        override fun onAnimationEnd(animation: Animator?) {
            // no-op
        }

        override fun onAnimationCancel(animation: Animator?) {
            // no-op
        }

        override fun onAnimationStart(animation: Animator?) {
            view.visibility = View.VISIBLE
        }

    }

    companion object {
        private const val TAG = "AdFragment"

        @JvmStatic
        fun newInstance(session: IConfSession, adInfo: AdInfo): AdFragment {
            val adFragment = AdFragment()
            adFragment.initSession(session, adInfo)
            return adFragment
        }

        /**
         * This only logs the formatted URL; no request is made here.
         */
        private fun sendExposeMonitor(url: String) {
            DDLog.e(TAG, "AdUTLog ExposeMon:${UrlFormatter.format(url)}")
        }

        private fun sendClickMonitor(url: String) {
            DDLog.e(TAG, "AdUTLog AdClickMon:${UrlFormatter.format(url)}")
        }
    }
}
