/*
 * Hosts a single media player inside a fragment. The player is built lazily once a loader reports
 * success, then plays the URL supplied by the shared VideoPlayerExposure instance.
 * onActivityCreated reads the config from the arguments, registers the fragment as the controller
 * and resolves the URL. It then binds views, registers receivers and starts loading; the loader
 * callback runs initPlayerConfig, initVideoView and play in that order. A status listener turns
 * player events into play-state changes and play-button visibility. The exposureEnabled switch,
 * read once at construction, decides whether state and progress live in the local fields or are
 * routed through the exposure singleton.
 */
package com.alibaba.dingtalk.flashminutes.ddplayer

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.dingtalk.videokit.base.IVideoKit
import com.alibaba.android.dingtalk.videokit.base.sdk.BasePlayerController
import com.alibaba.android.dingtalk.videokit.base.sdk.IMediaPlayer
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView
import com.alibaba.android.dingtalkui.dialog.DtAlertDialogFragment
import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.IVideoPlayerController
import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.IVideoPlayerController.SpeedRate
import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.OnVideoPlayerListener
import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.OnVideoPlayerListener.VideoPlayState
import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.VideoPlayerExposure
import com.alibaba.dingtalk.flashminutes.ddplayer.listener.IPlayerListeners
import com.alibaba.dingtalk.flashminutes.ddplayer.listener.VideoPlayerStatus
import com.alibaba.dingtalk.flashminutes.ddplayer.log.VideoPlayLogAdapter
import kotlin.jvm.JvmStatic
import unnamed.AndroidUtils
import unnamed.AppContextHolder
import unnamed.BasePlayerController2
import unnamed.KeyValueStore
import unnamed.MainHandler2
import unnamed.PlayerArgumentsHelper
import unnamed.PlayerConfig
import unnamed.PlayerFeatureSwitch
import unnamed.PlayerListenersImpl
import unnamed.PlayerLogger
import unnamed.PlayerStatusListener
import unnamed.R
import unnamed.ResourceUtils
import unnamed.TimeFormatter
import unnamed.VideoKitConfig
import unnamed.VideoKitFactory
import unnamed.VideoPlayerLoader
import unnamed.VideoProgress
import unnamed.ViewUtils

class VideoPlayerFragment : DingtalkBaseFragment(), View.OnClickListener, IVideoPlayerController,
    OnVideoPlayerListener {
    /**
     * Created only in initVideoView and released and nulled in onDestroy; every other use goes
     * through a safe call, so those calls do nothing before the loader callback has run.
     */
    private var videoKit: IVideoKit? = null

    private var loadingView: View? = null
    private var childViews: MutableList<View>? = null
    private var url: String? = null
    /**
     * Captured in onPause and read in onResume, so only a video that was playing when the page was
     * left is restarted.
     */
    private var wasPlayingBeforePause = false
    /**
     * Set by onError when exposure is off; it forces play() to reload the path even if the cookie
     * is unchanged, and is cleared again at the end of play() and initVideoView.
     */
    private var needsReload = false
    private var controlsVisible = false
    private var networkUnavailable = false
    /**
     * Last connected network type seen by the connectivity receiver; -1 means none yet, so the
     * first mobile connection counts as a change and pauses the player.
     */
    private var networkType = -1
    private var playerListener: PlayerStatusListener? = null
    private var playerListeners: IPlayerListeners? = null
    private var playerController: BasePlayerController? = null
    private var connectivityReceiver: BroadcastReceiver? = null
    private var videoActionReceiver: BroadcastReceiver? = null
    /**
     * Created lazily by the progress listener; its progress is the position that play() and
     * initVideoView seek to after setting the path.
     */
    private var playerStatus: VideoPlayerStatus? = null
    private var playerConfig: VideoKitConfig? = null
    /**
     * Set by the orientation broadcasts; with exposure on, full screen keeps the controls visible
     * and bindControllerUi skips the auto-hide.
     */
    private var fullScreen = false
    /**
     * Replaced from the fragment arguments in onActivityCreated; it decides auto play and
     * audio-only playback.
     */
    private var config: PlayerConfig = PlayerConfig()
    private var controllerHolder: BasePlayerController2? = null
    private var playButton: IconFontTextView? = null

    private var controllerView: View? = null

    private var rootLayout: ViewGroup? = null

    private var progress = VideoProgress()
    /**
     * Read once per instance, so flipping the switch at runtime does not affect a fragment that
     * already exists.
     */
    private var exposureEnabled = PlayerFeatureSwitch.isExposureEnabled()

    /**
     * Returns early when the new value is == to the stored one, so exposure listeners hear only
     * real changes.
     */
    private fun setProgress(progress: VideoProgress) {
        if (this.progress == progress)
            return
        this.progress = progress
        VideoPlayerExposure.instance.onProgressChange(progress)
    }

    /**
     * Used only when exposure is off; the setter ignores repeats, so Paused followed by Paused
     * sends a single notification.
     */
    private var playState = VideoPlayState.Init
        set(playState) {
            if (field == playState) return
            field = playState
            VideoPlayerExposure.instance.onVideoPlayStateChange(playState)
        }

    interface IVideoContentProvider {
        fun getUrl(): String
    }

    /**
     * When the parent fragment implements this, initVideoView inserts the returned view at index 0
     * inside the player view, behind the video content.
     */
    interface ISceneViewProvider {
        fun createSceneView(): View?
    }

    /**
     * These listener callbacks are left empty; the fragment reacts only to progress and state
     * changes from the exposure.
     */
    override fun onVideoPlayClick() {}

    override fun onVideoPlaySpeedRateChanged(speedRate: SpeedRate) {}

    override fun onVideoPlayFullscreenChanged(fullScreen: Boolean) {}

    /**
     * Slides the controller view down by its own height over 300 ms. With exposure on the play
     * button is left alone, because state callbacks set its visibility.
     */
    private fun hideControls() {
        controlsVisible = false
        controllerView?.let {
            it.animate()?.translationY(it.height.toFloat())
                ?.setDuration(300)
                ?.start()
        }
        if (!exposureEnabled) {
            playButton?.visibility = View.INVISIBLE
        }
    }

    /**
     * Does nothing after the first call, so play() and the loader callback can both call it.
     */
    private fun initPlayerConfig() {
        if (playerConfig != null) {
            return
        }
        playerConfig = VideoKitConfig("dingtalk_video", "")
        playerConfig?.itemType = 2
        playerConfig?.videoType = 2
        playerConfig?.scaleType = 1
        playerConfig?.backSceneMode = 0
        playerConfig?.scene = VIDEO_SCENE
    }

    /**
     * Runs only when the exposure supplies a controller creator, and needs both videoKit and a
     * context, so it is called from initVideoView after the kit exists.
     */
    private fun createPlayerController() {
        VideoPlayerExposure.instance.getControllerCreator()?.apply {
            playerController = videoKit?.let { kit ->
                context?.let { context ->
                    this.createController(
                        context,
                        kit
                    )
                }
            }
            // Each progress tick creates playerStatus if needed, stores the position there for
            // later reloads, and publishes a fresh snapshot through syncProgress.
            playerController?.setPlayProgressListener { currentPosition ->
                if (playerStatus == null) {
                    playerStatus = VideoPlayerStatus()
                }
                playerStatus?.progress = currentPosition
                syncProgress()
            }
            controllerHolder = context?.let { context ->
                createControllerHolder(context)
            }
            playerController?.setControllerHolder(controllerHolder)
            playerController?.setControllerType(1)
            controllerView = playerController?.getControllerView()
        }
    }

    /**
     * Duration falls back in order: exposure duration, then the kit's duration, then 0; with no
     * exposure duration and a kit reporting 60000, the snapshot holds 60000.
     */
    private fun syncProgress() {
        setProgress(VideoProgress().apply {
            setCurrentPosition(videoKit?.currentPosition ?: 0)
            setTotalDuration(this@VideoPlayerFragment.getDuration() ?: videoKit?.duration ?: 0)
        })
    }

    /**
     * Called after an orientation broadcast to rebuild the controller holder for the new layout,
     * seek back to the stored position and refresh both time labels.
     */
    private fun bindControllerUi() {
        VideoPlayerExposure.instance.getControllerCreator()?.apply {
            controllerHolder = context?.let {
                createControllerHolder(it)
            }
            playerController?.setControllerHolder(controllerHolder)
            controllerView = playerController?.getControllerView()
            videoKit?.seekTo(progress.getCurrentPosition())
            controllerHolder?.currentTimeView?.text = TimeFormatter.format(progress.getCurrentPosition())
            controllerHolder?.totalTimeView?.text = TimeFormatter.format(progress.getTotalDuration())
            if (!fullScreen) {
                // Removing before posting keeps at most one pending hide, so the 3 s countdown
                // restarts instead of stacking.
                MainHandler2.get().removeCallbacks(hideControlsTask)
                MainHandler2.get().postDelayed(hideControlsTask, 3000L)
            }
        }
    }

    /**
     * Registers at most once through the local broadcast manager, so only senders in the same
     * process reach it; onDestroy unregisters it under the same exposureEnabled check.
     */
    private fun registerActionReceiver() {
        if (videoActionReceiver != null) {
            return
        }
        videoActionReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent == null) {
                    return
                }
                when (intent.action) {
                    VIDEO_TITLE_AND_TOOL_HIDE_ACTION -> hideControls()
                    VIDEO_TITLE_AND_TOOL_SHOW_ACTION -> showControls()
                    VIDEO_SCREEN_ORIENTATION_TO_NORMAL_SCREEN -> {
                        fullScreen = false
                        bindControllerUi()
                    }
                    VIDEO_SCREEN_ORIENTATION_TO_FULL_SCREEN -> {
                        fullScreen = true
                        bindControllerUi()
                    }
                }
            }
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction(VIDEO_TITLE_AND_TOOL_HIDE_ACTION)
        intentFilter.addAction(VIDEO_TITLE_AND_TOOL_SHOW_ACTION)
        intentFilter.addAction(VIDEO_SCREEN_ORIENTATION_TO_FULL_SCREEN)
        intentFilter.addAction(VIDEO_SCREEN_ORIENTATION_TO_NORMAL_SCREEN)
        videoActionReceiver?.let {
            LocalBroadcastManager.getInstance(ResourceUtils.getAppContext()).registerReceiver(
                it,
                intentFilter
            )
        }
    }

    private fun showNetworkErrorDialog() {
        // Skips the dialog when the fragment is detached or the activity is gone, because the cast
        // and the fragment manager below need a live FragmentActivity.
        if (isAdded && AndroidUtils.isActivityAlive(activity)) {
            val fragmentActivity = activity as FragmentActivity
            val builder = DtAlertDialogFragment.Builder(fragmentActivity, fragmentActivity.supportFragmentManager)
            builder.setTitle(ResourceUtils.getString(R.string.dt_flash_minutes_network_not_reachable))
                .setMessage(ResourceUtils.getString(R.string.dt_flash_minutes_check_network_status))
                .setPositiveButton(ResourceUtils.getString(R.string.dt_flash_minutes_i_know))
            if (!builder.isShowing()) {
                builder.show()
            }
        }
    }

    /**
     * Takes the URL from the content provider when one is set, otherwise keeps the current value;
     * returns false for null or empty, which stops onActivityCreated before any view or receiver
     * is set up.
     */
    private fun initData(): Boolean {
        VideoPlayerExposure.instance.getContentProvider()?.apply {
            this@VideoPlayerFragment.url = getUrl()
        }
        if (url.isNullOrEmpty()) {
            PlayerLogger.debug("VideoPlayerActivity", "initData: url is null")
            return false
        }
        return true
    }

    /**
     * Must follow the creation of videoKit, since the listener set is bound to the current kit
     * instance here.
     */
    private fun setupListeners() {
        playerListeners = PlayerListenersImpl()
        playerListeners?.setVideoKit(videoKit)
        //播放日志回调
        videoKit?.setLogAdapter(VideoPlayLogAdapter())
        playerListeners?.register()
        if (exposureEnabled)
            VideoPlayerExposure.instance.addListener(this)
    }

    /**
     * Returns early without playerListeners, so it has to run after setupListeners.
     */
    private fun setupPlayerListener() {
        if (playerListeners == null) {
            return
        }
        playerListener = object : PlayerStatusListener() {
            // False until the first onStart has paused playback; after that, onStart reports
            // Playing. onInfo resets it to rerun the first-start pause.
            var autoPaused = false

            override fun onStart(player: IMediaPlayer?) {
                playButton?.visibility = View.INVISIBLE
                if (!exposureEnabled) {
                    MainHandler2.get().removeCallbacks(hideControlsTask)
                    MainHandler2.get().postDelayed(hideControlsTask, 3000)
                }
                // Pause on the first start unless auto play is configured
                if (!autoPaused && !config.isAutoPlay()) {
                    // Example: with auto play off, the first onStart pauses, reports Paused and
                    // hides the spinner; the next start after a tap finds autoPaused true and
                    // reports Playing.
                    videoKit?.pause()
                    if (exposureEnabled) {
                        VideoPlayerExposure.instance.setVideoState(VideoPlayState.Paused)
                    } else {
                        playState = VideoPlayState.Paused
                    }
                    autoPaused = true
                    hideLoading()
                } else {
                    if (exposureEnabled) {
                        VideoPlayerExposure.instance.setVideoState(VideoPlayState.Playing)
                    } else {
                        playState = VideoPlayState.Playing
                    }
                }
                syncProgress()
            }

            override fun onCompletion(player: IMediaPlayer?) {
                // With exposure on and no network, completion is reported as Loading rather than
                // Completed, and the stored progress is kept.
                if (exposureEnabled) {
                    if (AndroidUtils.isNetworkConnected(ResourceUtils.getAppContext())) {
                        VideoPlayerExposure.instance.setVideoState(VideoPlayState.Completed)
                        videoKit?.setKeepScreenOn(false)
                        playButton?.visibility = View.VISIBLE
                        // Resetting to 0 makes the next reload in play() seek back to the start.
                        playerStatus?.setProgress(0)
                    } else {
                        VideoPlayerExposure.instance.setVideoState(VideoPlayState.Loading)
                        playButton?.visibility = View.VISIBLE
                    }
                } else {
                    videoKit?.setKeepScreenOn(false)
                    playButton?.visibility = View.VISIBLE
                    playerStatus?.setProgress(0)
                    playState = VideoPlayState.Completed
                }
            }

            override fun onPause(player: IMediaPlayer?) {
                if (exposureEnabled) {
                    val playState = VideoPlayerExposure.instance.getVideoState()
                    // While loading, a pause keeps the play button hidden instead of offering it.
                    if (playState == VideoPlayState.Loading) {
                        ViewUtils.setVisibility(playButton, View.GONE)
                    } else {
                        VideoPlayerExposure.instance.setVideoState(VideoPlayState.Paused)
                        ViewUtils.setVisibility(playButton, View.VISIBLE)
                    }
                } else {
                    ViewUtils.setVisibility(playButton, View.VISIBLE)
                    playState = VideoPlayState.Paused
                }
            }

            override fun onError(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
                PlayerLogger.logf("VideoPlayerActivity onError:what=%d,extra=%d", what, extra)
                if (exposureEnabled) {
                    VideoPlayerExposure.instance.setVideoState(VideoPlayState.Loading)
                } else {
                    needsReload = true
                    playButton?.setVisibility(View.VISIBLE)
                    hideLoading()
                }
                // Replay when the cookie has changed since the player was set up
                if (what == -50009 && PlayerArgumentsHelper.getCookie() != videoKit?.getConfig("Cookie")) {
                    // play() sees the changed cookie, stores it and reloads the path before
                    // starting.
                    play()
                }
                return false
            }

            override fun onInfo(mp: IMediaPlayer?, what: Int, extra: Int, extend: Long, obj: Any?): Boolean {
                PlayerLogger.debug("VideoPlayerActivity{what: $what}")
                if (what == 3) { //开始播放
                    hideLoading()
                }
                if (exposureEnabled && what == 701) {
                    if (!AndroidUtils.isNetworkConnected(ResourceUtils.getAppContext())) {
                        VideoPlayerExposure.instance.setVideoState(VideoPlayState.Loading)
                    }
                }
                if (PlayerFeatureSwitch.isPauseOnNoNetworkEnabled() && what == 701) {
                    // Buffering without network: run the first-start handling again
                    val isNetworkAvailable = AndroidUtils.isNetworkAvailable(this@VideoPlayerFragment.context)
                    if (!isNetworkAvailable) {
                        // Clearing the flag and calling onStart again pauses the kit and reports
                        // Paused, unless the config enables auto play.
                        autoPaused = false
                        hideLoading()
                        onStart(null)
                    }
                }
                return super.onInfo(mp, what, extra, extend, obj)
            }

            override fun onLoading() {
                super.onLoading()
                if (exposureEnabled) {
                    VideoPlayerExposure.instance.setVideoState(VideoPlayState.Loading)
                } else {
                    playState = VideoPlayState.Loading
                }
            }
        }
        playerListeners?.registerStatusListener(playerListener)
    }

    /**
     * Posted with a 3 s delay from several places; the isAdded check stops it from touching views
     * after the fragment is detached.
     */
    private val hideControlsTask = Runnable {
        if (!isAdded) {
            return@Runnable
        }
        if (exposureEnabled) {
            if (!fullScreen) {
                hideControls()
            }
        } else {
            hideControls()
        }
    }

    private fun hideLoading() {
        ViewUtils.setVisibility(loadingView, View.GONE)
    }

    /**
     * Clears FLAG_SECURE on the host window only when it is set, so the window's content can be
     * captured again; it is called from initView and again at the end of onActivityCreated.
     */
    private fun clearSecureFlag() {
        val activity: Activity? = activity
        // 避免fragment已经销毁activity为空
        if (activity == null || !isAdded()) {
            return
        }
        if (((activity.getWindow().getAttributes().flags) and WindowManager.LayoutParams.FLAG_SECURE) != 0) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * The loading view starts visible and is hidden by onInfo, by the first-start pause or by an
     * error.
     */
    fun initView(rootView: View) {
        playButton = rootView.findViewById(R.id.tv_play)
        playButton?.setOnClickListener(this@VideoPlayerFragment)
        rootLayout = rootView.findViewById(R.id.root)
        loadingView = rootView.findViewById(R.id.pb_loading)
        ViewUtils.setVisibility(loadingView, View.VISIBLE)
        childViews = ArrayList()
        clearSecureFlag()
        if (exposureEnabled) {
            // Hide the controls after three seconds
            MainHandler2.get().removeCallbacks(hideControlsTask)
            MainHandler2.get().postDelayed(hideControlsTask, 3000)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Without arguments the default PlayerConfig stays in place.
        arguments?.let {
            config = PlayerArgumentsHelper.get(it)
        }

        // Registers before initData, so the exposure holds this controller even when the URL is
        // missing and setup stops.
        VideoPlayerExposure.instance.setController(this)

        if (!initData()) {
            PlayerLogger.debug("VideoPlayerActivity", "onActivityCreated: initData failed")
            return
        }

        // Reads the rootView property of the base fragment, so this must run after the view
        // exists.
        initView(rootView)
        initBroadcast()
        if (exposureEnabled)
            registerActionReceiver()

        initPlayback()
        clearSecureFlag()
    }

    override fun onClick(view: View) {
        if (view.id == R.id.tv_play) {
            // With exposure on, a tap while offline shows the dialog and does not call play.
            if (exposureEnabled) {
                if (!AndroidUtils.isNetworkConnected(ResourceUtils.getAppContext())) {
                    showNetworkErrorDialog()
                } else {
                    play()
                    VideoPlayerExposure.instance.onVideoPlayClick()
                }
            } else {
                play()
                VideoPlayerExposure.instance.onVideoPlayClick()
            }
        }
    }

    override fun onDestroy() {
        // The connectivity receiver is registered on the application context, so it has to be
        // unregistered from that same context.
        connectivityReceiver?.apply {
            AppContextHolder.getInstance().getContext().unregisterReceiver(this)
            connectivityReceiver = null
        }
        if (exposureEnabled) {
            videoActionReceiver?.apply {
                LocalBroadcastManager.getInstance(ResourceUtils.getAppContext()).unregisterReceiver(this)
            }
            videoActionReceiver = null
            VideoPlayerExposure.instance.removeListener(this)
        }
        // The controller is released before the kit it was created from; the exposure is cleared
        // last, after all listeners are gone.
        playerController?.release()
        playerController = null
        videoKit?.release()
        videoKit?.destroy()
        videoKit = null
        playerListeners?.unregister()
        playerListeners?.unregisterStatusListener(playerListener)
        playerListeners = null
        VideoPlayerExposure.instance.clear()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        videoKit?.let {
            wasPlayingBeforePause = it.isPlaying()
            it.pause()
        }
    }

    override fun onProgressChange(progress: VideoProgress) {
        if (exposureEnabled)
            setProgress(progress)
    }

    override fun onResume() {
        super.onResume()
        // 播放中，应该是从其他页面回到当前页才执行
        if (wasPlayingBeforePause) {
            videoKit?.start()
        }
    }

    /**
     * Ignored when the fragment is detached or the activity is gone; a Playing state coming from
     * the exposure calls play(), which reloads if needed and starts.
     */
    override fun onVideoPlayStateChange(state: VideoPlayState) {
        if (isAdded && AndroidUtils.isActivityAlive(activity)) {
            when (state) {
                VideoPlayState.Playing -> play()
                VideoPlayState.Loading -> ViewUtils.setVisibility(playButton, View.GONE)
                VideoPlayState.NetworkError -> ViewUtils.setVisibility(playButton, View.VISIBLE)
                else -> {}
            }
        }
    }

    override fun seekTo(pos: Int) {
        videoKit?.seekTo(pos)
        controllerHolder?.progressBar?.let {
            // Scales the position to the bar: pos 30000 with total 60000 and max 100 gives 50.
            it.progress = (pos.toFloat() / progress.getTotalDuration() * it.max).toInt()
        }
        controllerHolder?.currentTimeView?.text = TimeFormatter.format(pos)
        // Writes the stored progress directly instead of calling setProgress, so no exposure
        // notification is sent.
        progress.setCurrentPosition(pos)
    }

    override fun setDuration(duration: Int) {

    }

    override fun getDuration(): Int? {
        return VideoPlayerExposure.instance.getDuration()
    }

    override fun setPlaySpeedRate(rate: SpeedRate) {
        // Sets two numeric player properties, the second to the rate as a float, then tells the
        // exposure about the new rate.
        videoKit?.setPropertyLong(20139, 1L)
        videoKit?.setPropertyFloat(10003, rate.getRateFloat())
        VideoPlayerExposure.instance.onVideoPlaySpeedRateChanged(rate)
    }

    override fun start() {
        if (exposureEnabled)
            play()
        else
            videoKit?.start()
    }

    private fun showControls() {
        controlsVisible = true
        controllerView?.animate()
            ?.translationY(0f)
            ?.setDuration(300)
            ?.start()
        // The play button appears only when a kit exists and is not playing.
        if (videoKit != null && videoKit?.isPlaying() == false) {
            playButton?.visibility = View.VISIBLE
        }
    }
    
    /**
     * Builds the config and the kit on demand, so it also works when called before the loader
     * callback.
     */
    private fun play() {
        if (playerConfig == null) {
            initPlayerConfig()
        }
        if (videoKit == null) {
            initVideoView()
        }
        val newCookie = PlayerArgumentsHelper.getCookie()
        val oldCookie = videoKit?.getConfig("Cookie")

        // Reloads when an error flagged it or when the cookie differs from the one in the kit.
        // Right after initVideoView the cookies match and needsReload is false, so only start()
        // runs.
        if (needsReload || newCookie != oldCookie) {
            videoKit?.putConfig("Cookie", newCookie)
            videoKit?.release()

            PlayerLogger.debug("live_DEBUG", "playUrl = $url")
            videoKit?.setVideoPath(url)
            // Resumes from the last position recorded by the progress listener, or 0 if none.
            videoKit?.seekTo(playerStatus?.progress ?: 0)
        }

        videoKit?.start()
        needsReload = false
    }

    override fun getVideoState(): VideoPlayState {
        return if (exposureEnabled) {
            VideoPlayerExposure.instance.getVideoState()
        } else {
            playState
        }
    }

    /**
     * Registers at most once on the application context for connectivity broadcasts.
     */
    fun initBroadcast() {
        if (connectivityReceiver != null) {
            return
        }
        connectivityReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                if (intent == null) {
                    return
                }

                if ("android.net.conn.CONNECTIVITY_CHANGE" == intent.action) {
                    if (!AndroidUtils.isNetworkConnected(context)) {
                        networkUnavailable = true
                    }
                    // When this preference is true, the switch-to-mobile pause below is skipped;
                    // networkUnavailable has already been set above.
                    if (KeyValueStore.getBoolean("pref_key_mobile_network_not_hint")) {
                        return
                    }
                    val networkInfo = intent.getParcelableExtra<NetworkInfo>("networkInfo")
                    if (networkInfo != null && networkInfo.state == NetworkInfo.State.CONNECTED && networkInfo.isAvailable) {
                        if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                            networkType = ConnectivityManager.TYPE_WIFI
                        } else if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                            // Pause when switching to mobile data from another network type
                            if (networkType != ConnectivityManager.TYPE_MOBILE) {
                                PlayerLogger.debug("VideoPlayerActivity", "NetWork type change to mobile")
                                videoKit?.pause()
                            }
                            networkType = ConnectivityManager.TYPE_MOBILE
                        }
                    }

                }
            }
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        AppContextHolder.getInstance().getContext().registerReceiver(connectivityReceiver, intentFilter)
    }

    /**
     * Returns when a kit already exists or the fragment is detached, so repeated calls from play()
     * and the loader callback build only one kit.
     */
    fun initVideoView() {
        if (videoKit != null || !isAdded)
            return

        videoKit = VideoKitFactory.create(context, BUSINESS_TAG)
        videoKit?.initConfig(playerConfig)
        videoKit?.putConfig("Cookie", PlayerArgumentsHelper.getCookie())
        // Audio-only mode is enabled only when the config's content type is exactly "audio".
        videoKit?.setEnableAudioPlayOnly(config.getContentType() == "audio")
        if (exposureEnabled) {
            videoKit?.let { VideoPlayerExposure.instance.setVideoKit(it) }
        }
        val videoKitView = videoKit?.view
        if (!exposureEnabled) {
            // With exposure off, tapping the video toggles the controls using controlsVisible.
            videoKit?.view?.setOnClickListener {
                if (controlsVisible)
                    hideControls()
                else
                    showControls()
            }
        }

        this.parentFragment?.run {
            if (this is ISceneViewProvider)
                this.createSceneView()?.run {
                    val layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    //添加场景视图到播放器布局
                    videoKitView?.addView(this, 0, layoutParams)
                }
        }

        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Index 0 places the player behind the views already in the root layout, such as the play
        // button and loading indicator.
        rootLayout?.addView(videoKitView, 0, layoutParams)
        // The controller needs the kit and the status listener needs playerListeners, so these
        // three calls must stay in this order.
        createPlayerController()
        setupListeners()
        setupPlayerListener()

        videoKit?.setVideoPath(url)
        videoKit?.seekTo(playerStatus?.progress ?: 0)
        videoKit?.setup()
        // needsReload is cleared because the path was just set, so the first play() does not
        // release and reload again.
        controlsVisible = true
        needsReload = false
    }

    /**
     * Resets the state to Init, then waits for the loader; the callback checks isAdded again
     * because loading finishes asynchronously.
     */
    private fun initPlayback() {
        if (!isAdded)
            return
        if (exposureEnabled) {
            VideoPlayerExposure.instance.setVideoState(VideoPlayState.Init)
        } else {
            playState = VideoPlayState.Init
        }
        VideoPlayerLoader.load(object : VideoPlayerLoader.LoadCallback() {
            override fun onSuccess(v: Void?) {
                if (!isAdded) {
                    return
                }

                initPlayerConfig()
                initVideoView()
                play()
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_flash_minutes_video_player
    }

    override fun getProgress(): VideoProgress {
        return progress
    }

    override fun pause() {
        videoKit?.pause()
    }

    companion object Factory {
        /**
         * The action strings below must match exactly what senders broadcast, or
         * registerActionReceiver never sees them.
         */
        private const val BUSINESS_TAG = "dingtalk_flash_minutes_video_play"
        private const val VIDEO_TITLE_AND_TOOL_HIDE_ACTION = "flash_minutes_hide_video_title_and_tools"
        private const val VIDEO_TITLE_AND_TOOL_SHOW_ACTION = "flash_minutes_show_video_title_and_tools"
        private const val VIDEO_SCREEN_ORIENTATION_TO_FULL_SCREEN = "flash_minutes_to_full_screen"
        private const val VIDEO_SCREEN_ORIENTATION_TO_NORMAL_SCREEN = "flash_minutes_to_normal_screen"
        private const val VIDEO_SCENE = "dingtalk_video_play"

        @JvmStatic
        fun newInstance(config: PlayerConfig): DingtalkBaseFragment {
            return VideoPlayerFragment().apply {
                arguments = PlayerArgumentsHelper.set(config)
            }
        }
    }
}
