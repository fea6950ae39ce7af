/*
 * Conference service that binds to a session and its MCS client, listens for state and biz-type
 * changes, and keeps the subscriber's audio forward mode and global audio subscription in step
 * with the session's biz delegate and the mcuAudioEnabled flag. init must run before any other
 * method, because it sets confSession and mcsClient. Each subscribe attempt is recorded in the
 * session record at start, then on success or failure.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.mozisdk.conf.ConfInfo;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.biz.ConfBizDelegate;
import com.alibaba.android.mozisdk.conf.service.ServiceEngineRestrict;
import com.alibaba.android.mozisdk.conf.service.SubscribeService;
import com.alibaba.android.mozisdk.conf.service.lazy.ServiceLoadRestrict;
import com.alibaba.android.mozisdk.mozi.client.McsClientInterface;
import com.alibaba.android.mozisdk.mozi.client.subscribe.ForwardMode;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.android.mozisdk.utils.DDLog;

/**
 * 会议订阅服务：订阅全局音频并设置音频转发模式
 */
@ServiceEngineRestrict(ServiceEngineRestrict.Scope.ALL)
@ServiceLoadRestrict(ServiceLoadRestrict.LoadScope.PRE)
public class MoziSubscribeService extends BaseConfService implements SubscribeService, IConfSession.ConfStateListener,
        IConfSession.ConfChangeListener {

    public IConfSession   confSession;
    public McsClientInterface mcsClient;
    /**
     * Starts true, so a fresh service subscribes global audio on its first refresh unless the flag
     * is turned off first.
     */
    public boolean        mcuAudioEnabled = true;

    @Override
    public void init(@NonNull Context context, @NonNull IConfSession session) {
        super.init(context, session);
        // Binding comes before listener registration, so both fields are already set when the
        // first callback arrives.
        bindSession(session, session.getMcsClient());
        registerSessionListeners();
    }

    public final void bindSession(@NonNull IConfSession session, @NonNull McsClientInterface mcsClient) {
        this.confSession = session;
        this.mcsClient = mcsClient;
    }

    public final void registerSessionListeners() {
        confSession.addConfStateListener(this);
        confSession.addConfChangeListener(this);
    }

    /**
     * First applies the delegate's forward mode, if the session has a delegate, then subscribes
     * global audio when MCU audio is on and no request is pending. With the flag off, it only
     * updates the forward mode.
     */
    public void refreshForwardMode() {

        ConfBizDelegate confBizDelegate = confSession.getConfBizDelegate();
        if (confBizDelegate != null) {
            setAudioForwardMode(confBizDelegate.getAudioForward());
        }
        // 开启 MCU 音频时订阅全局音频
        if (mcuAudioEnabled) {
            if (!mcsClient.getSubscriber().isAudioSubscribeRequested()) {
                subscribeGlobal();
            }
        }
    }

    @Override
    public void setAudioForwardMode(ForwardMode audioForwardMode) {
        mcsClient.getSubscriber().applyAudioForwardMode(audioForwardMode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners are removed so the session stops calling this service after destruction.
        confSession.removeConfStateListener(this);
        confSession.removeConfChangeListener(this);
    }

    @Override
    public void onStateChange(IConfSession.ConfState oldState, IConfSession.ConfState newState) {
        // Refreshes on entering Calling, or on entering Running from any state other than Calling.
        // The path Calling then Running therefore refreshes once, at Calling, while a direct jump
        // into Running still gets a refresh.
        if (newState == IConfSession.ConfState.Calling || (newState == IConfSession.ConfState.Running && oldState != IConfSession.ConfState.Calling)) {
            refreshForwardMode();
        }
    }

    @Override
    public void onLockStatusChange(ConfInfo.LockStatus oldStatus, ConfInfo.LockStatus newStatus) {
    }

    /**
     * A biz-type change only updates the forward mode; the audio subscription is left as it is.
     */
    @Override
    public void onBizTypeChange(String oldBizType, String newBizType) {
        ConfBizDelegate confBizDelegate = confSession.getConfBizDelegate();
        if (confBizDelegate != null) {
            setAudioForwardMode(confBizDelegate.getAudioForward());
        }
    }

    @Override
    public ForwardMode getForwardMode() {
        return mcsClient.getSubscriber().getAudioForwardMode();
    }

    @Override
    public void subscribeGlobal() {
        // The pending-request check stops duplicate subscribe calls, including when
        // refreshForwardMode calls this after its own check. The start is recorded before the
        // request goes out, and the callback records the outcome.
        if (!mcsClient.getSubscriber().isAudioSubscribeRequested()) {
            confSession.getSessionRecord().onAudioSubscribeStart();
            mcsClient.getSubscriber().subscribeAudio(new DDCallback() {
                @Override
                public void onSuccess(Object o) {
                    confSession.getSessionRecord().onAudioSubscribed();
                }

                @Override
                public void onFail(DDError error) {
                    confSession.getSessionRecord().onAudioSubscribeFailed(error);
                }
            });
        }
    }

    @Override
    public void unsubscribeGlobal() {
        // Unsubscribes without checking state or touching the session record. mcuAudioEnabled is
        // left as it is, so a later refresh with the flag on subscribes again.
        mcsClient.getSubscriber().unsubscribeAudio();

    }

    @Override
    public void setMcuAudioEnabled(boolean mcuAudioEnabled) {
        DDLog.e("MoziSubscribeService", "setMcuAudioEnabled " + mcuAudioEnabled);
        // Only stores the flag. It takes effect at the next refreshForwardMode and neither
        // subscribes nor unsubscribes now.
        this.mcuAudioEnabled = mcuAudioEnabled;

    }

    @Override
    public boolean isMcuAudioEnabled() {
        return mcuAudioEnabled;
    }
}
