package owt.base;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import owt.base.api.IAudioProcessCtl;
import owt.base.log.OwtLog;

/**
 * The audio processing switches of one conference client. The media engine here is a stand-in
 * without native audio, so the switches are kept as set; audio work runs on the audio thread.
 */
public class AudioProcessingCtl implements IAudioProcessCtl {
    private static final String TAG = "AudioProcessingCtl";
    private static final ExecutorService AUDIO_THREAD = Executors.newSingleThreadExecutor(r -> new Thread(r, "owt-audio"));

    private final PCFactoryProxy pcFactoryProxy;
    private final Map<String, Boolean> switches = new ConcurrentHashMap<>();

    public AudioProcessingCtl(PCFactoryProxy pcFactoryProxy) {
        this.pcFactoryProxy = pcFactoryProxy;
    }

    /** Runs the named task on the audio thread; when wait is set, the caller waits for it. */
    public static void postRunnable(String name, Runnable runnable, boolean wait) {
        OwtLog.i(TAG, "post " + name);
        java.util.concurrent.Future<?> future = AUDIO_THREAD.submit(runnable);
        if (wait && !Thread.currentThread().getName().equals("owt-audio")) {
            try {
                future.get();
            } catch (Exception e) {
                OwtLog.e(TAG, name + " failed: " + e);
            }
        }
    }

    /** Whether the named switch ("aec", "agc", "ns", "ens", "music") is on. */
    public boolean isEnabled(String name) {
        return Boolean.TRUE.equals(switches.get(name));
    }

    private void set(String name, boolean enabled) {
        switches.put(name, enabled);
        OwtLog.i(TAG, name + " = " + enabled);
    }

    @Override
    public void enableAutoGainControl(boolean enabled, boolean immediately) {
        set("agc", enabled);
    }

    @Override
    public void enableEchoCancellation(boolean enabled, boolean immediately) {
        set("aec", enabled);
    }

    @Override
    public void enableEhanceNoiseSuppression(boolean enabled, boolean immediately) {
        set("ens", enabled);
    }

    @Override
    public void enableMusicMode(boolean enabled, boolean immediately) {
        set("music", enabled);
    }

    @Override
    public void enableNoiseSuppression(boolean enabled, boolean immediately) {
        set("ns", enabled);
    }

    @Override
    public void enableVadReport(boolean enabled, boolean immediately) {
        set("vad", enabled);
    }

    @Override
    public void setAudio3AConfig(Audio3AConfig config, boolean immediately) {
        set("soft_agc", config.softwareAgcEnabled);
        set("soft_ans", config.softwareAncEnabled);
        set("soft_aec", config.softwareAecEnabled);
    }
}
