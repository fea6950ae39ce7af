/*
 * Controls the local participant's conference audio processing: noise suppression, gain control,
 * echo cancellation and a music mode, each applied through the session's processing controller on
 * a background TaskRunner. attach stores the session and takes the processing and device
 * controllers from its client. When RoleChecker allows automatic adjustment, it also subscribes to
 * audio device changes and to the self member's state, and both callbacks lead into refreshAec,
 * which turns echo cancellation on or off from the mic and headset state. openMusicMode and
 * closeMusicMode pair up through the shared musicModeActive flag, and onDestroy removes the
 * subscriptions.
 */
package com.alibaba.android.mozisdk.conf.service;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.mozisdk.audio.AbstractAudioDevice;
import com.alibaba.android.mozisdk.audio.AudioDeviceListener;
import com.alibaba.android.mozisdk.audio.AudioDeviceManager;
import com.alibaba.android.mozisdk.conf.AudioType;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.service.lazy.ServiceLoadRestrict;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import owt.base.AudioProcessingCtl;
import owt.base.api.IAudioDeviceCtl;
import owt.base.api.IAudioProcessCtl;

import unnamed.BaseConfService;
import unnamed.ConfLogger;
import unnamed.RoleChecker;
import unnamed.TaskRunner;

/**
 * Service for the MCS engine, loaded when first used. Each public method first offers the call to
 * the static $ipChange hook and runs its own body only when the hook does not support that
 * method's key.
 */
@ServiceEngineRestrict(ServiceEngineRestrict.Scope.MCS)
@ServiceLoadRestrict(ServiceLoadRestrict.LoadScope.WHEN_USE)
public class AudioEffectServiceImpl extends BaseConfService implements AudioEffectService, ConfMember.StateChangeListener, AudioDeviceListener {
    /**
     * Shared by every method and anonymous Runnable here: when support reports the given key as
     * handled, the arguments go to ipc$dispatch and the local body is skipped.
     */
    private static transient /* synthetic */ IpChange $ipChange;
    /**
     * Set to true by beginMusicMode and cleared by setNoiseLevel, so the device reinitialisation
     * in setNoiseLevel runs only after music mode was entered.
     */
    public boolean musicModeActive;
    public IConfSession session;
    /**
     * Both controllers are read from the MCS client in bindSession; until attach has run they are
     * null, and every queued enable call would dereference null.
     */
    public IAudioProcessCtl audioProcessCtl;
    public IAudioDeviceCtl audioDeviceCtl;
    /**
     * Result of RoleChecker.shouldAutoAdjustAec at bind time; it decides whether listeners are
     * registered and whether onDestroy removes the member state listener.
     */
    public boolean selfListening;
    /**
     * Bit set recording why echo cancellation was last turned off: 0x1 for a closed mic, 0x2 for a
     * headset, and zero means it is on. Starting at 0x1 makes the first refresh with an open mic
     * and no headset enable it.
     */
    public int aecSuppressFlags = 0x1;

    @Override
    public void closeMusicMode(final int noiseLevel) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1765182653")) {
            ipChange.ipc$dispatch("1765182653", new Object[]{this, noiseLevel});
            return;
        }

        // Without a publish service nothing happens, not even the noise level change, so the
        // screencast flag and the stream role stay as they were.
        if (session == null || session.getPublishService() == null) return;
        if (null != session.getScreencastService()) {
            session.getScreencastService().saveAudioMusicMode(false);
        }
        // The stream role switch happens on the caller's thread, before the noise level is applied
        // on the TaskRunner; openMusicMode mirrors this with the MULTIMEDIA role.
        session.getPublishService().setAudioStreamRole("camera",
                PublishService.AudioStreamRole.COMMUNICATION.name());
		TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1243138600")) {
                    ipChange.ipc$dispatch("-1243138600", new Object[]{this});
                    return;
                }
                setNoiseLevel(noiseLevel);
            }
        });
    }

    @Override
    public void enableAutoGainControl(final boolean enabled) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2030260596")) {
            ipChange.ipc$dispatch("-2030260596", new Object[]{this, enabled});
            return;
        }

        ConfLogger.info("AudioEffectServiceImpl", "enableAutoGainControl enabled=" + enabled);
		// Only the log line is synchronous; the controller call runs later on TaskRunner, so the
		// setting need not be active when this method returns.
		TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "797036510")) {
                    ipChange.ipc$dispatch("797036510", new Object[]{this});
                    return;
                }
                audioProcessCtl.enableAutoGainControl(enabled, true);
            }
        });
    }

    @Override
    public void enableEchoCancellation(final boolean enabled) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-432154327")) {
            ipChange.ipc$dispatch("-432154327", new Object[]{this, enabled});
            return;
        }

        ConfLogger.info("AudioEffectServiceImpl", "enableEchoCancellation enabled=" + enabled);
		TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1924432603")) {
                    ipChange.ipc$dispatch("1924432603", new Object[]{this});
                    return;
                }
                // refreshAec also calls enableEchoCancellation, so automatic adjustment and manual
                // calls go through this same queued path.
                audioProcessCtl.enableEchoCancellation(enabled, true);
            }
        });
    }

    @Override
    public void enableEnhanceNoiseSuppression(final boolean enabled) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-6338204")) {
            ipChange.ipc$dispatch("-6338204", new Object[]{this, enabled});
            return;
        }

        ConfLogger.info("AudioEffectServiceImpl", "enableEnhanceNoiseSuppression enabled=" + enabled);
		// Toggles only the enhanced stage; basic suppression is left to enableNoiseSuppression or
		// setNoiseLevel.
		TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1690476323")) {
                    ipChange.ipc$dispatch("-1690476323", new Object[]{this});
                    return;
                }
                audioProcessCtl.enableEhanceNoiseSuppression(enabled, true);
            }
        });
    }

    @Override
    public void enableMusicMode(final boolean enabled) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1360200123")) {
            ipChange.ipc$dispatch("-1360200123", new Object[]{this, enabled});
            return;
        }

        ConfLogger.info("AudioEffectServiceImpl", "enableMusicMode enabled=" + enabled);
		TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-563080230")) {
                    ipChange.ipc$dispatch("-563080230", new Object[]{this});
                    return;
                }
                // Changes only the processing flag: unlike beginMusicMode, it neither sets
                // musicModeActive nor reinitialises device options.
                audioProcessCtl.enableMusicMode(enabled, true);
            }
        });
    }

    @Override
    public void enableNoiseSuppression(final boolean enabled) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "874948250")) {
            ipChange.ipc$dispatch("874948250", new Object[]{this, enabled});
            return;
        }

        ConfLogger.info("AudioEffectServiceImpl", "enableNoiseSuppression enabled=" + enabled);
		TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "116978140")) {
                    ipChange.ipc$dispatch("116978140", new Object[]{this});
                    return;
                }
                audioProcessCtl.enableNoiseSuppression(enabled, true);
            }
        });
    }

    @Override
    public void attach(@NonNull Context context, @NonNull IConfSession session) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1356461401")) {
            ipChange.ipc$dispatch("-1356461401", new Object[]{this, context, session});
            return;
        }

        // bindSession dereferences session.getMcsClient() without a check, so the session passed
        // in must already have its client.
        super.attach(context, session);
        bindSession(session);
    }

    @Override
    public void onDestroy() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2001473543")) {
            ipChange.ipc$dispatch("-2001473543", new Object[]{this});
            return;
        }

        super.onDestroy();

        // The member listener is removed only when bindSession could have added it; session is
        // non-null in that case because bindSession set it.
        if (selfListening && session.getSelf() != null) {
            session.getSelf().removeStateChangeListener(this);
        }

       // The device listener is removed every time, even when selfListening was false and it was
       // never added.
       AudioDeviceManager.getInstance().removeListener(this);
    }

    @Override
    public void onStateChange(ConfMember.StateChangeEvent state) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "791728422")) {
            ipChange.ipc$dispatch("791728422", new Object[]{this, state});
            return;
        }

        // Only mic state changes trigger a refresh, because refreshAec depends on mic state and
        // the current device; null events and other state types are ignored.
        if (state != null && state.getStateType() == ConfMember.StateType.Mic) {
            refreshAec();
        }
    }

    @Override
    public void openMusicMode() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2085295222")) {
            ipChange.ipc$dispatch("2085295222", new Object[]{this});
            return;
        }

        if (session == null || session.getPublishService() == null) return;
        if (null != session.getScreencastService()) {
            session.getScreencastService().saveAudioMusicMode(true);
        }
        session.getPublishService().setAudioStreamRole("camera",
                PublishService.AudioStreamRole.MULTIMEDIA.name());
		TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1923196970")) {
                    ipChange.ipc$dispatch("-1923196970", new Object[]{this});
                    return;
                }
                // beginMusicMode both enables music processing and sets musicModeActive, so a
                // later closeMusicMode knows to restore the device options.
                beginMusicMode();
            }
        });
    }

    public final boolean isBluetoothDevice(AbstractAudioDevice device) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "441960491")) {
            return (boolean) ipChange.ipc$dispatch("441960491", new Object[]{this, device});
        } else {
            // Counts Bluetooth and A2dp as a headset for the device options; a null current device
            // gives false.
            return device != null && (device.getType() == AudioType.Bluetooth
                    || device.getType() == AudioType.A2dp);
        }
    }

    public final void setNoiseLevel(final int noiseLevel) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "598344218")) {
            ipChange.ipc$dispatch("598344218", new Object[]{this, noiseLevel});
            return;
        }

        // Music processing is switched off first in every case, and suppression is then set by
        // level.
        audioProcessCtl.enableMusicMode(false, true);
        // 2: enhanced suppression, 1: basic suppression, otherwise suppression off
        if (2 == noiseLevel) {
            audioProcessCtl.enableNoiseSuppression(true, true);
            audioProcessCtl.enableEhanceNoiseSuppression(true, true);
        } else if (1 == noiseLevel) {
            audioProcessCtl.enableNoiseSuppression(true, true);
            audioProcessCtl.enableEhanceNoiseSuppression(false, true);
        } else {
            audioProcessCtl.enableNoiseSuppression(false, true);
        }

        if (musicModeActive) {
            // The device reinitialisation is posted to AudioProcessingCtl under the name
            // closeMusicMode rather than run here; its false third initAudioOptions argument is
            // the one difference from the openMusicMode runnable.
            AudioProcessingCtl.postRunnable("closeMusicMode",
                    new Runnable() {
                        @Override
                        public void run() {
                            IpChange ipChange = $ipChange;
                            if (AndroidInstantRuntime.support(ipChange, "1244374233")) {
                                ipChange.ipc$dispatch("1244374233", new Object[]{this});
                                return;
                            }
                            // headSet falls back to false when the session has no MCS client.
                            boolean headSet = session.getMcsClient() != null ? isBluetoothDevice(
                                    AudioDeviceManager.getInstance().getCurrentDevice()) : false;
                            audioDeviceCtl.initAudioOptions(true, headSet, false, "");
                            audioDeviceCtl.switchAudioDeviceOption(0);
                        }
                    }, true);
            // The flag is cleared right after posting, whether or not the posted runnable has run
            // yet.
            musicModeActive = false;
        }
    }

    @Override
    public void onAudioDeviceAvailable(AbstractAudioDevice audioDevice) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1881809661")) {
            ipChange.ipc$dispatch("1881809661", new Object[]{this, audioDevice});
        }
    }

    @Override
    public void onAudioDeviceChange(AbstractAudioDevice audioDevice) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "426234304")) {
            ipChange.ipc$dispatch("426234304", new Object[]{this, audioDevice});
            return;
        }

        // Only a change of the current device triggers recomputation; the available and
        // unavailable callbacks do no work beyond the hook check.
        refreshAec();
    }

    @Override
    public void onAudioDeviceUnavailable(AbstractAudioDevice audioDevice) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "52092228")) {
            ipChange.ipc$dispatch("52092228", new Object[]{this, audioDevice});
        }
    }

    public final void bindSession(@NonNull IConfSession session) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1435040174")) {
            ipChange.ipc$dispatch("1435040174", new Object[]{this, session});
            return;
        }

        this.session = session;
        audioProcessCtl = this.session.getMcsClient().getClient().getAudioProcessingCtl();
        audioDeviceCtl = this.session.getMcsClient().getClient().getAudioDeviceCtl();

        // When the role does not allow automatic AEC, no listeners are registered and echo
        // cancellation is left to explicit calls.
        selfListening = RoleChecker.shouldAutoAdjustAec(session);
        if (selfListening) {
            // Runs once at bind, so the AEC state matches the current mic and device before any
            // event arrives.
            refreshAec();
            AudioDeviceManager.getInstance().addListener(this);
            // The member state listener is skipped if the session has no self member yet;
            // onDestroy checks the same condition before removing it.
            if (this.session.getSelf() != null) {
                this.session.getSelf().addStateChangeListener(this);
            }
        }
    }
	
	public final void beginMusicMode(){
		IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1718128505")) {
            ipChange.ipc$dispatch("1718128505", new Object[]{this});
            return;
        }

        // Music processing is enabled synchronously on the current thread (the TaskRunner when
        // reached through openMusicMode), while the device options are reinitialised later by the
        // posted runnable.
        audioProcessCtl.enableMusicMode(true, true);
        musicModeActive = true;
        AudioProcessingCtl.postRunnable("openMusicMode", new Runnable() {
            @Override
            public void run() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "564315863")) {
                    ipChange.ipc$dispatch("564315863", new Object[]{this});
                    return;
                }

                boolean headSet = session.getMcsClient() != null ? isBluetoothDevice(
                        AudioDeviceManager.getInstance().getCurrentDevice()) : false;
                // The true third argument is what differs from the reinitialisation that
                // setNoiseLevel posts with false.
                audioDeviceCtl.initAudioOptions(true, headSet, true, "");
                audioDeviceCtl.switchAudioDeviceOption(0);
            }
        }, true);
	}

    public final void refreshAec() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1578321266")) {
            ipChange.ipc$dispatch("1578321266", new Object[]{this});
            return;
        }

        boolean micOpen = session.isMicOpen();
        AbstractAudioDevice current = AudioDeviceManager.getInstance().getCurrentDevice();
        // hasHeadset counts WiredHeadset and Bluetooth but not A2dp, which isBluetoothDevice does
        // count.
        boolean hasHeadset = (current != null) &&
                (current.getType() == AudioType.WiredHeadset || current.getType() == AudioType.Bluetooth);
        ConfLogger.info("AudioEffectServiceImpl", "refreshAec: isMicOpen=" + micOpen + "; hasHeadset=" + hasHeadset);
        // Example trace: with the mic closed, flags become 0x1 and AEC goes off. A headset plugged
        // in with the mic on makes them 0x3, and AEC stays off. Removing it leaves the flags
        // non-zero, so AEC is enabled and the flags reset to 0. A further device change with the
        // mic on and no headset then does nothing.
        if (!session.isMicOpen()) {
            // The two disabling branches call enableEchoCancellation(false) on every refresh, even
            // when it is already off; only enabling is guarded by the flags.
            enableEchoCancellation(false);
            aecSuppressFlags |= 0x1;
        } else if (hasHeadset) {
            enableEchoCancellation(false);
            aecSuppressFlags |= 0x2;
        } else if (aecSuppressFlags != 0) {
            enableEchoCancellation(true);
            aecSuppressFlags = 0x0;
        }
    }
}
