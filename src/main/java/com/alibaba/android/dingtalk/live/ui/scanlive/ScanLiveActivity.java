/*
 * Runs a screen that pushes a live stream. It reads a push URL and title from the launching
 * intent, shows a camera preview, and starts pushing once a five-step countdown ends. A feature
 * switch read in onCreate picks one of two back ends for the whole life of the activity: a
 * link-mic client fed with AnchorManager's live info, or a PushInstance created by AnchorManager
 * that reports stream events to StreamStatusListener. Either back end is started through
 * ScanLiveActivityPermissionsDispatcher, which guards startLinkMic or initPushInstance with camera
 * and microphone permissions. The flags liveCreated and startRequested are shared by click
 * handling, the countdown and onStart/onStop, which pause and resume the preview or push and fall
 * back to the ready layout if the user leaves before the countdown ends.
 */
package com.alibaba.android.dingtalk.live.ui.scanlive;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.alibaba.android.dingtalk.live.anchor.AnchorManager;
import com.alibaba.android.dingtalk.live.ui.anchor2.TimeCountHelper;
import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalk.permission.annotation.NeedsPermission;
import com.alibaba.android.dingtalk.permission.annotation.RuntimePermissions;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.utils.IActionListener;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.taobao.anchor.PushInstance;
import com.taobao.living.api.TBConstants;

import java.net.URLDecoder;

import unnamed.CurrentUserProvider;
import unnamed.DDError;
import unnamed.LiveResIds;
import unnamed.IntentExtras;
import unnamed.ActivityUtils;
import unnamed.LiveFeatures;
import unnamed.InitParams;
import unnamed.StringResIds;
import unnamed.NumberParser;
import unnamed.OneLiveLogger;
import unnamed.LiveColorRes;
import unnamed.ScanLiveActivityPermissionsDispatcher;
import unnamed.LivePlayerSoLoader;
import unnamed.LinkMicClientImpl;
import unnamed.LayoutResIds;

@RuntimePermissions
public class ScanLiveActivity extends DingtalkBaseActivity implements View.OnClickListener, TimeCountHelper.ITimeCallback {
    private static final String TAG = "[ScanLiveActivity]: ";
    /**
     * Number shown first by the countdown, and also the animator's repeat count. The animation
     * therefore runs COUNT_DOWN + 1 cycles.
     */
    private static final int COUNT_DOWN = 5;
    public String pushUrl;
    public String liveTitle;
    public boolean landscape;
    public Button startButton;
    public PushInstance pushInstance;
    public TextView durationText;
    public TextView cameraText;
    public TextView countdownText;
    public TextView statusText;
    public TextView backText;
    public TextView stopText;
    public TextView closeText;
    public TextView clarityText;
    public View statusView;
    public View liveInfoLayout;
    /**
     * Set to true only when the countdown finishes, and cleared by resetLiveState. onStop reads it
     * to decide whether to reset the UI, and onStart reads it to decide whether to resume the
     * uniform push.
     */
    public boolean startRequested;
    /**
     * Digit currently shown by countdownText. It is decremented on each animator repeat.
     */
    public int countdown;
    public ObjectAnimator countdownAnimator;
    public TimeCountHelper timeCounter;

    /**
     * code level, 3 stands for high clarity, 1 for standard clarity; default is high
     */
    public int codeLevel = 3;

    public StreamStatusListener streamStatusListener;

    /**
     * Chosen once in onCreate from a feature switch. It selects the link-mic client path (true) or
     * the PushInstance path (false) for every later lifecycle and click handler.
     */
    public boolean useUniformLive;

    public ILinkMicClientInterface linkMicClient;

    /**
     * Becomes true only in the link-mic init callback. Until then the start button does nothing on
     * the uniform path, and neither camera switching nor push start reaches the client.
     */
    public boolean liveCreated;

    /**
     * One-shot request consumed and cleared by initPushInstance after the new instance starts its
     * preview. This lets a rebuilt instance get the camera switch state restored.
     */
    private boolean switchCameraOnCreate;

    /**
     * Lazily creates the timer and registers this activity for its onTime/onHalfTime callbacks, so
     * repeated startTimer calls reuse one helper.
     */
    public final void initTimeCounter() {
        if (null == timeCounter) {
            timeCounter = new TimeCountHelper();
            timeCounter.setCallback(this);
        }
    }

    /**
     * Item index 0 maps to standard (codeLevel 1) and index 1 maps to high (codeLevel 3). Picking
     * the level already in use returns early, so nothing is rebuilt.
     */
    public final void showClarityDialog() {
        String[] items = new String[2];
        items[0] = getString(StringResIds.dt_lv_live_code_level_standard);
        items[1] = getString(StringResIds.dt_lv_live_code_level_high);
        new DDAppCompatAlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    if (codeLevel == 1) {
                        return;
                    }
                    codeLevel = 1;

                } else {
                    if (codeLevel == 3) {
                        return;
                    }
                    codeLevel = 3;
                }
                updateClarityText();

                // On the PushInstance path, codeLevel is only read when the instance is created in
                // initPushInstance, so the instance is rebuilt to apply it. On the uniform path the
                // live info that the start hands to the link-mic client takes the new level.
                if (!useUniformLive) {
                    resumePush();
                } else if (AnchorManager.getInstance().getLiveInfo() != null) {
                    AnchorManager.getInstance().getLiveInfo().codeLevel = codeLevel;
                }
            }
        }).show();
    }

    /**
     * Rebuilds the push instance so a changed codeLevel takes effect. It stores the negation of
     * isCameraSwitched before releasing, and initPushInstance then calls switchCamera once when
     * that stored flag is true. It does nothing when no instance exists yet.
     */
    public final void resumePush() {
        if (null == pushInstance) {
            return;
        }
        boolean isSwitchCamera = pushInstance.isCameraSwitched();
        releasePush();
        switchCameraOnCreate = !isSwitchCamera;
        initPushInstance();
    }

    /**
     * Both the back and stop actions go through this dialog. Confirming clears startRequested,
     * stops the timer and finishes; cancelling leaves everything running.
     */
    public final void showExitDialog(int title) {
        DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setPositiveButton(StringResIds.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                resetLiveState();
                finish();
            }
        });
        builder.setNegativeButton(StringResIds.cancel, null);
        builder.create().show();
    }

    /**
     * Pre-live layout: start, clarity and close are visible, while the stop button and live info
     * panel are hidden. showLiveUi is its exact inverse.
     */
    public final void showReadyState() {
        startButton.setVisibility(View.VISIBLE);
        clarityText.setVisibility(View.VISIBLE);
        closeText.setVisibility(View.VISIBLE);
        stopText.setVisibility(View.GONE);
        liveInfoLayout.setVisibility(View.GONE);
    }

    /**
     * Scales the digit from 1 to 0 once per second. With repeat count 5 there are 6 cycles of 1000
     * ms. The five repeats show 4, 3, 2, 1, 0 after the initial 5, and the end callback fires
     * about 6 s after start.
     */
    public final void startCountdown() {
        countdown = COUNT_DOWN;
        countdownText.setVisibility(View.VISIBLE);
        countdownText.setText(String.valueOf(countdown));
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0);
        countdownAnimator = ObjectAnimator.ofPropertyValuesHolder(countdownText, pvhX, pvhY);
        countdownAnimator.setRepeatCount(COUNT_DOWN);
        countdownAnimator.setDuration(1000);
        countdownAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                countdownText.setVisibility(View.GONE);
                onCountdownFinished();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // Pre-decrement, so the first repeat shows 4 rather than 5.
                countdownText.setText(String.valueOf(--countdown));
            }
        });
        countdownAnimator.start();
    }

    /**
     * startRequested is set before branching, so onStop no longer treats the screen as not
     * started, even if the uniform start is still pending or later fails.
     */
    public final void onCountdownFinished() {
        startRequested = true;
        if (useUniformLive) {
            if (liveCreated) {
                // Hands the live info held by AnchorManager (including any clarity chosen since
                // init) to the client. Both callbacks post back with runOnUiThread because they
                // touch views.
                linkMicClient.onUniformLiveCreate(AnchorManager.getInstance().getLiveInfo(), new DDCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        OneLiveLogger.log(TAG, "startLive success");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateStatusView(StringResIds.dt_lv_live_status_living, LiveColorRes.taolive_living_color, true);
                                startTimer();
                            }
                        });
                    }

                    @Override
                    public void onFail(DDError error) {
                        OneLiveLogger.log(TAG, "startLive failed");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On failure the live state and layout go back to ready, so the
                                // user can press start again.
                                resetLiveState();
                                showReadyState();
                            }
                        });
                    }
                });
            }
        } else {
            if (null != pushInstance) {
                // On this path the living status is shown later, when StreamStatusListener
                // receives onPushStreamStarted.
                pushInstance.startPush("9527", pushUrl);
            }
        }

    }

    public final void startTimer() {
        initTimeCounter();
        timeCounter.start();
    }

    /**
     * Listeners are removed before cancel because ObjectAnimator.cancel also delivers
     * onAnimationEnd; without the removal a cancelled countdown would still call
     * onCountdownFinished.
     */
    public final void cancelCountdown() {
        if (null != countdownAnimator) {
            countdownAnimator.removeAllListeners();
            countdownAnimator.cancel();
            countdownAnimator = null;
        }
        if (null != countdownText) {
            countdownText.setVisibility(View.GONE);
        }
    }

    /**
     * Clears startRequested and stops the timer but leaves the layout as is; callers that need the
     * ready layout call showReadyState separately.
     */
    public final void resetLiveState() {
        startRequested = false;
        stopTimer();
    }

    public final void stopTimer() {
        if (null != timeCounter) {
            timeCounter.stop();
        }
    }

    public final void updateClarityText() {
        if (null == clarityText) {
            return;
        }
        // Any value other than 3 is shown as standard.
        clarityText.setText(codeLevel == 3 ? StringResIds.dt_lv_live_code_level_high : StringResIds.dt_lv_live_code_level_standard);
    }

    /**
     * Reads and validates the intent; each failure logs and calls finish. Data is required as a
     * non-empty data string plus non-empty pushUrl and title parameters.
     */
    public final void initData() {
        Intent intent = getIntent();
        if (null == intent || TextUtils.isEmpty(intent.getDataString())) {
            OneLiveLogger.log("Finish when get intent data is empty");
            finish();
            return;
        }
        pushUrl = IntentExtras.getParam(intent, "pushUrl");
        liveTitle = IntentExtras.getParam(intent, "title");

        if (useUniformLive) {
            String landscapeText = IntentExtras.getParam(intent, "isLandscape");
            // The value is parsed with 1 passed as the fallback, and only 1 selects landscape. For
            // example, "0" gives portrait. On the PushInstance path landscape stays false and is
            // not read from the intent.
            int isLandscape = NumberParser.parseInt(landscapeText, 1);
            landscape = isLandscape == 1;

            OneLiveLogger.log(TAG, "initData mPushUrl = ", pushUrl,
                    "; mTitle = ", liveTitle, "; mIsLandscape = ", landscape);
        }

        if (TextUtils.isEmpty(pushUrl) || TextUtils.isEmpty(liveTitle)) {
            OneLiveLogger.log("Finish when get url param is empty");
            finish();
            return;
        }

        // Uses the single-argument URLDecoder.decode, which throws IllegalArgumentException on a
        // malformed escape such as "%zz". Clearing pushUrl makes that case fall into the empty
        // check below.
        try {
            pushUrl = URLDecoder.decode(pushUrl);
        } catch (IllegalArgumentException e) {
            pushUrl = null;
        }
        if (TextUtils.isEmpty(pushUrl)) {
            OneLiveLogger.log("Finish when push url decode error");
            finish();
            return;
        }
        TextView title = (TextView) findViewById(LiveResIds.tv_title);
        title.setText(liveTitle);
    }

    /**
     * Must run after setContentView, since every field here comes from findViewById on the
     * inflated layout.
     */
    public final void initView() {
        startButton = (Button) findViewById(LiveResIds.btn_push_start);
        countdownText = (TextView) findViewById(LiveResIds.tv_anim_start);
        durationText = (TextView) findViewById(LiveResIds.tv_duration);
        statusText = (TextView) findViewById(LiveResIds.tv_status);
        cameraText = (TextView) findViewById(LiveResIds.tv_camera);
        backText = (TextView) findViewById(LiveResIds.tv_back);
        stopText = (TextView) findViewById(LiveResIds.tv_stop);
        statusView = findViewById(LiveResIds.view_status);
        closeText = (TextView) findViewById(LiveResIds.tv_close);
        clarityText = (TextView) findViewById(LiveResIds.tv_clarity);
        liveInfoLayout = findViewById(LiveResIds.layout_liveinfo);
        // Keeps the screen on for as long as the camera text view is attached.
        cameraText.setKeepScreenOn(true);

        if (useUniformLive) {
            // Only the uniform path resets the duration text here. On the other path it is first
            // written by onPushStreamTimeDa.
            durationText.setText("00:00");
        }

        bindClickListeners();
    }

    public final void bindClickListeners() {
        startButton.setOnClickListener(this);
        cameraText.setOnClickListener(this);
        backText.setOnClickListener(this);
        stopText.setOnClickListener(this);
        closeText.setOnClickListener(this);
        clarityText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == LiveResIds.btn_push_start) {
            // Starts the countdown on the PushInstance path always. On the uniform path it only
            // starts after the link-mic client has finished init (liveCreated).
            if (!(useUniformLive && !liveCreated)) {
                startCountdown();
                showLiveUi();
            }
        } else if (id == LiveResIds.tv_back) {
            showExitDialog(StringResIds.dt_lv_stream_exit_alert_title);
        } else if (id == LiveResIds.tv_stop) {
            showExitDialog(StringResIds.dt_lv_confirm_stop_push_stream);
        } else if (id == LiveResIds.tv_camera) {
            switchCamera();
        } else if (id == LiveResIds.tv_close) {
            finish();
        } else if (id == LiveResIds.tv_clarity) {
            showClarityDialog();
        }
    }

    /**
     * Fixed page identifier handed to the base activity.
     */
    @Override
    public String getPageName() {
        return "Page_Live_Scan_Push_Stream";
    }

    @Override
    public String getPageSpmCnt() {
        return "a21hs.b9443034";
    }

    /**
     * Order matters: the content view must exist before initData sets the title and initView looks
     * up views. useUniformLive must be set before both, since each branches on it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getWindow()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(LayoutResIds.activity_scanlive);

        useUniformLive = LiveFeatures.isLiveGrayOpen("enable_scan_live_portrait_0504_android");

        initData();
        initView();

        if (useUniformLive) {
            // Orientation is only requested on the uniform path. isFixedOrientation returns true
            // in both cases.
            applyOrientation();

            // Each dispatcher call runs the annotated method once CAMERA and RECORD_AUDIO are
            // granted. Results arrive through onRequestPermissionsResult below.
            ScanLiveActivityPermissionsDispatcher.startLinkMicWithCheck(this);
        } else {
            ScanLiveActivityPermissionsDispatcher.initPushInstanceWithCheck(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases AnchorManager's live state on both paths. The timer is stopped and dropped only
        // on the uniform path, the only one that starts it.
        AnchorManager.getInstance().releaseLive();

        if (useUniformLive) {
            if (null != timeCounter) {
                timeCounter.stop();
                timeCounter = null;
            }
        }
    }

    /**
     * TimeCountHelper callback that hides the status indicator. onTime shows it again, so the
     * indicator alternates between the two callbacks.
     */
    @Override
    public void onHalfTime() {
        if (null != statusView) {
            statusView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results so the dispatcher can invoke the pending startLinkMic or
        // initPushInstance.
        ScanLiveActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The uniform push is resumed only if it was created and the countdown had already
        // finished; before that, onCountdownFinished starts it.
        if (useUniformLive) {
            if (liveCreated && startRequested) {
                linkMicClient.startPush();
                startTimer();
            }
        } else {
            // The native player libraries are loaded before touching the push instance. The
            // liveness check guards against the callback arriving after the activity has finished.
            LivePlayerSoLoader.load(this, new LivePlayerSoLoader.LoadCallback() {
                @Override
                public void onSuccess(Void result) {
                    if (!ActivityUtils.isActivityAlive(ScanLiveActivity.this)) {
                        return;
                    }

                    if (null != pushInstance) {
                        pushInstance.startPreview();
                    } else {
                        initPushInstance();
                    }
                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pausing mirrors onStart: the uniform path stops the push and timer, while the
        // PushInstance path only stops the preview.
        if (useUniformLive) {
            if (null != linkMicClient) {
                linkMicClient.stopPush();
            }
            stopTimer();
        } else {
            if (null != pushInstance) {
                pushInstance.stopPreview();
            }
        }

        // Leaving before the countdown finishes cancels it and restores the ready layout, so
        // returning shows the start button again.
        if (!startRequested) {
            cancelCountdown();
            showReadyState();
        }
    }

    /**
     * Called by TimeCountHelper with the formatted elapsed time. It also makes the status
     * indicator visible after onHalfTime hid it.
     */
    @Override
    public void onTime(String timeDis) {
        if (null != statusView) {
            statusView.setVisibility(View.VISIBLE);
        }
        if (null != durationText) {
            durationText.setText(timeDis);
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog(StringResIds.dt_lv_stream_exit_alert_title);
    }

    public final void applyOrientation() {
        int orientation = landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        setRequestedOrientation(orientation);
    }

    /**
     * Routes to whichever back end is active. The uniform call is skipped until init has finished,
     * and the PushInstance call is skipped while no instance exists.
     */
    public final void switchCamera() {
        if (useUniformLive) {
            if (liveCreated) {
                linkMicClient.switchCamera();
            }
        } else {
            if (null != pushInstance) {
                pushInstance.switchCamera();
            }
        }
    }

    @Override
    public boolean isFixedOrientation() {
        return true;
    }

    /**
     * Sets the status label text and background, and shows or hides the whole status view; false
     * leaves it INVISIBLE, which still takes up layout space.
     */
    public final void updateStatusView(@StringRes int stringId, @DrawableRes int resId, boolean isShow) {
        statusText.setText(stringId);
        statusText.setBackgroundResource(resId);
        statusView.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * stop and detach the push instance, then release the anchor manager's live state
     */
    public final void releasePush() {
        // The listener is detached before the reference is dropped, so an old instance cannot
        // update this screen. AnchorManager's live state is released even when no instance
        // existed.
        if (null != pushInstance) {
            pushInstance.stopPreview();
            pushInstance.removeStreamStatusListener(streamStatusListener);
            pushInstance = null;
        }
        AnchorManager.getInstance().releaseLive();
    }

    public final void showLiveUi() {
        startButton.setVisibility(View.GONE);
        clarityText.setVisibility(View.GONE);
        closeText.setVisibility(View.GONE);
        stopText.setVisibility(View.VISIBLE);
        liveInfoLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Runs only with both permissions granted. The library load is gated by a feature check;
     * otherwise the client is initialised right away.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    public void startLinkMic() {
        if (LiveFeatures.isRtmpCheckSoEnabled()) {
            LivePlayerSoLoader.load(this, new LivePlayerSoLoader.LoadCallback() {
                @Override
                public void onSuccess(Void result) {
                    initLinkMic();
                }
            });
        } else {
            initLinkMic();
        }
    }

    /**
     * Registers live info built from the intent data and current clarity with AnchorManager before
     * the client exists; onCountdownFinished later reads it back from there.
     */
    public final void initLinkMic() {
        LiveInfoObject liveInfoObj = new LiveInfoObject();
        liveInfoObj.title = liveTitle;
        liveInfoObj.anchorId = CurrentUserProvider.getCurrentUid();
        liveInfoObj.isLandscape = landscape ? 1 : 0;
        liveInfoObj.codeLevel = codeLevel;
        liveInfoObj.inputStreamUrl = pushUrl;

        AnchorManager.getInstance().setLiveInfo("", liveInfoObj);

        linkMicClient = new LinkMicClientImpl();

        InitParams params = new InitParams();
        params.type = 2;
        params.source = 1;
        params.landscape = landscape;
        params.previewEnabled = true;

        // Client setup is asynchronous. liveCreated is set only in onDone, then the camera is
        // enabled, the preview is attached to the live container and the preview starts.
        linkMicClient.init(params, new IActionListener() {
            @Override
            public void onDone() {
                liveCreated = true;
                linkMicClient.toggleCamera(true);
                linkMicClient.setPreviewParent((RelativeLayout) findViewById(LiveResIds.live_container));
                linkMicClient.previewRtmp();
            }
        });
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    public void initPushInstance() {
        // Runs after the native libraries load and drops out if the activity is no longer alive.
        // It can be called again by resumePush and onStart.
        LivePlayerSoLoader.load(this, new LivePlayerSoLoader.LoadCallback() {
            @Override
            public void onSuccess(Void result) {
                if (!ActivityUtils.isActivityAlive(ScanLiveActivity.this)) {
                    return;
                }

                LiveInfoObject liveInfoObj = new LiveInfoObject();
                liveInfoObj.title = liveTitle;
                liveInfoObj.anchorId = CurrentUserProvider.getCurrentUid();
                // This path always records the live as landscape, whatever the landscape field
                // holds.
                liveInfoObj.isLandscape = 1;
                liveInfoObj.codeLevel = codeLevel;

                // An existing instance is released first, which also releases AnchorManager's live
                // state, before new live info is set. This keeps the previous preview and listener
                // from outliving the rebuild.
                if (null != pushInstance) {
                    releasePush();
                }
                AnchorManager.getInstance().setLiveInfo("", liveInfoObj);

                pushInstance = AnchorManager.getInstance().createPushInstance(false, false);
                pushInstance.setPreviewParent((RelativeLayout) findViewById(LiveResIds.live_container));
                // One listener object is kept across rebuilds and attached to each new instance;
                // releasePush detaches it from the old one.
                if (streamStatusListener == null) {
                    streamStatusListener = new StreamStatusListener();
                }
                pushInstance.addStreamStatusListener(streamStatusListener);
                pushInstance.startPreview();
                // Applies the camera switch requested by resumePush once and then clears the flag,
                // so a later preview restart does not switch again.
                if (switchCameraOnCreate) {
                    switchCameraOnCreate = false;
                    pushInstance.switchCamera();
                }
            }
        });
    }

    /**
     * Receives stream events from the PushInstance path. The start and error handlers post to the
     * UI thread and check liveness before touching views or showing dialogs.
     */
    public class StreamStatusListener implements PushInstance.IStreamStatusListener {
        @Override
        public void onPushStreamStarted() {
            OneLiveLogger.log("onPushStreamStarted");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!ActivityUtils.isActivityAlive(ScanLiveActivity.this)) {
                        return;
                    }
                    updateStatusView(StringResIds.dt_lv_live_status_living, LiveColorRes.taolive_living_color, true);
                    // Marks AnchorManager as living only after the stream has actually started,
                    // not when the countdown ends.
                    AnchorManager.getInstance().setLiving(true);
                }
            });
        }

        @Override
        public void onPushStreamError() {
            OneLiveLogger.log("onPushStreamError");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!ActivityUtils.isActivityAlive(ScanLiveActivity.this)) {
                        return;
                    }
                    // On a stream error the status shows paused and the indicator is hidden. The
                    // dialog can only be dismissed through its button or the back key, and both
                    // its button and the error end the screen via finish.
                    updateStatusView(StringResIds.dt_lv_live_pause, LiveColorRes.taolive_live_over_color, false);
                    new DDAppCompatAlertDialog.Builder(ScanLiveActivity.this)
                            .setMessage(StringResIds.dt_lv_live_interrupted_error_network)
                            .setPositiveButton(StringResIds.sure, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    finish();
                                }
                            }).show().setCanceledOnTouchOutside(false);
                }
            });
        }

        @Override
        public void onPushStreamFpsTooSlow() {

        }

        @Override
        public void onPushStreamRetry() {
            OneLiveLogger.log("onPushStreamRetry");
        }

        @Override
        public void onPushFrameRate(int frameRate) {

        }

        @Override
        public void onPushNetWorkState(TBConstants.TBLiveStreamNetworkStauts state) {

        }

        /**
         * Elapsed push time for this path; it mirrors onTime by showing the indicator and writing
         * the duration.
         */
        @Override
        public void onPushStreamTimeDa(String disTime) {
            if (null != statusView) {
                statusView.setVisibility(View.VISIBLE);
            }
            if (null != durationText) {
                durationText.setText(disTime);
            }
        }

        /**
         * Counterpart of onHalfTime for this path; it hides the status indicator until the next
         * time update.
         */
        @Override
        public void onPushStreamTimeDi() {
            if (null != statusView) {
                statusView.setVisibility(View.INVISIBLE);
            }
        }
    }

}
