/*
 * Process-wide singleton that performs one-time setup of the media engine and hands out OWTContext
 * instances. initialise loads the native library, keeps the application context, and applies
 * client configuration to audio settings and WebrtcGrayConfig flags. It then picks a root EGL and
 * runs queued init tasks, all under the singleton's lock. createOwtContext chooses, under the same
 * lock, between a shared context, a reusable multi-instance context and a fresh one. OWTContext
 * calls back into onOwtContextCreate and onOwtContextDestroy, and these notify registered
 * observers.
 */
package owt.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.wireless.security.aopsdk.replace.android.os.Build;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.webrtc.mozi.EglBase;
import org.webrtc.mozi.GlUtil;
import org.webrtc.mozi.NativeLibraryLoader;
import org.webrtc.mozi.WebrtcGrayConfig;
import org.webrtc.mozi.voiceengine.WebRtcAudioManager;
import org.webrtc.mozi.voiceengine.WebRtcAudioUtils;

import owt.base.log.OwtLog;

public class OWT {
    private static final String TAG = "OWT";
    /**
     * Holds the application context. It stays null until initialise runs, and every context
     * factory method passes it to OWTContext, so initialise should come first.
     */
    private Context mContext = null;
    /**
     * Stored by setLibraryLoader and passed to the native library loader by the initialise
     * overloads that do not take a loader argument.
     */
    private NativeLibraryLoader mLibraryLoader;
    private EglBase mRootEgl;
    private boolean mIsDebug;
    /**
     * Only stored and returned here; no code in this class computes it.
     */
    private long mProcessStartupTime;
    /**
     * Guards initialiseInner so that its work runs at most once per process.
     */
    private boolean mInitialised;
    /**
     * Tasks are run once, at the end of the first successful initialise. A task added after that
     * point is stored but never run.
     */
    private final List<Runnable> mInitTaskList = new LinkedList<>();
    private final List<OwtContextObserver> mOwtContextObservers = new LinkedList<>();


    /**
     * Static, lazily created context used when multi-instance mode is off. It is built with
     * isMultiInst false.
     */
    private static OWTContext sOWTContextInstance;

    /**
     * Static context reused across multi-instance requests. Reuse is enabled on it, so its release
     * does not dispose its factory.
     */
    private static OWTContext sOWTContextInstanceReused;

    /**
     * The lock is the OWT singleton itself. createOwtContext calls this while already holding the
     * lock, which is legal because Java monitors are reentrant.
     */
    private OWTContext getReusedOwtContext(){
        synchronized (this) {
            if (sOWTContextInstanceReused == null) {
                sOWTContextInstanceReused = new OWTContext(mContext, true);
                sOWTContextInstanceReused.setReuseEnabled(true);
            }
            return sOWTContextInstanceReused;
        }
    }

    /**
     * Callers hold the singleton's lock. After the first call that completes, every further call
     * returns at once.
     */
    private void initialiseInner(@NonNull Context context, @Nullable NativeLibraryLoader libraryLoader, @Nullable EglBase rootEgl) {
        if (mInitialised) {
            return;
        }
        // Loads the native library before anything else touches WebRTC classes.
        PCFactoryProxy.loadLibrary(libraryLoader, context);
        OwtLog.i(TAG, "OWT initialise");
        OwtClientConfig config = OwtClientConfig.get();
        // Keeps the application context rather than the one passed in, so no shorter-lived context
        // object is held.
        mContext = context.getApplicationContext();
        McsConfigUtils.setContext(mContext);
        GlUtil.sAbortOnGlError = false;

        // If the device model string matches an entry of the configured blacklist exactly, OpenSL
        // ES audio is disabled.
        String[] openslesBl = config.openslesBlacklist;
        if(openslesBl != null) {
            List<String> blacklist = Arrays.asList(openslesBl);
            if (blacklist.contains(Build.getMODEL())) {
                WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(true);
            }
        }
        // Matching is exact and case-sensitive. "Java" forces the Java audio path, "16K" sets a
        // 16000 Hz default sample rate, and "Java16K" does both. Any other value changes nothing.
        String audioDeviceDefaultConfig = config.audioDeviceDefaultConfig;
        if(audioDeviceDefaultConfig != null) {
            if(audioDeviceDefaultConfig.equals("Java")) {
                WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(true);
            } else if(config.audioDeviceDefaultConfig.equals("16K")) {
                WebRtcAudioUtils.setDefaultSampleRateHz(16000);
            } else if(config.audioDeviceDefaultConfig.equals("Java16K")) {
                WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(true);
                WebRtcAudioUtils.setDefaultSampleRateHz(16000);
            }
        }
        // These copies are made once at initialise, so later changes to the client config do not
        // reach WebrtcGrayConfig.
        WebrtcGrayConfig.sVideoEncoderBitrateChipAdjust = config.getProperty(OwtClientConfig.GrayKey.COMPAT_BITRATE_ADJUSTER);
        WebrtcGrayConfig.sFallbackFramerateBitrateAdjuster = config.getProperty(OwtClientConfig.GrayKey.FALLBACK_FRAME_RATE_BITRATE_ADJUSTER);
        // Unlike its neighbours, this flag is set to true regardless of config.
        WebrtcGrayConfig.sUseNewMethodForGetBufferFromCodec = true;
        WebrtcGrayConfig.sFixHWEncoderDecoderLogic = config.getProperty(OwtClientConfig.GrayKey.FIX_HW_CODEC_LOGIC_0818);
        WebrtcGrayConfig.sEnlargeEncoderMaxQueueSize = config.getProperty(OwtClientConfig.GrayKey.ENLARGE_MC_ENCODER_MAX_QUEUE_SIZE);
        WebrtcGrayConfig.sHWDecoderSetTextureSizeSynchronously = config.getProperty(OwtClientConfig.GrayKey.HW_DECODER_SET_TEXTURE_SIZE_SYNC);
        WebrtcGrayConfig.sEnlargeEncoderMaxQueueSize = config.getProperty(OwtClientConfig.GrayKey.ENLARGE_MC_ENCODER_MAX_QUEUE_SIZE);
        WebrtcGrayConfig.sHWDecoderAdaptivePlayback = config.getProperty(OwtClientConfig.GrayKey.ENABLE_MC_DECODER_ADAPTIVE_PLAYBACK);
        // An explicit rootEgl wins. Otherwise a new EglBase is created, which replaces any value
        // set earlier through setRootEgl.
        if (rootEgl != null) {
            mRootEgl = rootEgl;
        } else {
            mRootEgl = EglBase.create();
        }
        for (Runnable task : mInitTaskList) {
            task.run();
        }
        // The flag is set only after every step above finishes. If one throws, the next initialise
        // call repeats the whole sequence, library loading included.
        mInitialised = true;
    }

    /**
     * Null is ignored. The task runs only if it is added before initialise completes.
     */
    public void addInitTask(Runnable runnable) {
        if (runnable != null) {
            synchronized (this) {
                mInitTaskList.add(runnable);
            }
        }
    }

    /**
     * Null and duplicate observers are ignored. Equality is decided by the observer's equals.
     */
    public void addOwtContextObserver(OwtContextObserver observer) {
        if (observer != null && !mOwtContextObservers.contains(observer)) {
            mOwtContextObservers.add(observer);
        }
    }

    /**
     * Worked cases. With multi-instance and reuse both on, the first call gets the reusable
     * context and marks it taken. A second call, made before that context is released, gets a new
     * context. After release clears the flag, the reusable one is handed out again. With
     * multi-instance off, every call returns the same shared context.
     */
    public OWTContext createOwtContext() {
        OwtLog.i(TAG, "create owt context");
        OWTContext context;
        synchronized (this) {
        if(isSupportMultiInst()){
            if(OwtClientConfig.get().getProperty(OwtClientConfig.GrayKey.SUPPORT_MULTI_INST_REUSE)) {
                 context = getReusedOwtContext();
                 if(context.isTook()){
                     OwtLog.i(TAG, "create owt context, create new context");
                     context = new OWTContext(mContext, true);
                 }else{
                     OwtLog.i(TAG,"create owt context, reuse in multi inst");
                 }
            } else {
                OwtLog.i(TAG, "create owt context, create new context");
                context = new OWTContext(mContext, true);
            }
        }else{
            OwtLog.i(TAG,"create owt context, use shared in non-multi inst");
            context = getSharedOwtContext();
        }
        // Marking the context taken inside the lock keeps two concurrent callers from both
        // receiving the reusable context.
        context.take();
        }
        return context;
    }

    /**
     * Created on first use with isMultiInst false. Creating it runs the OWTContext constructor,
     * which notifies observers once.
     */
    public OWTContext getSharedOwtContext() {
        synchronized (this) {
            if (sOWTContextInstance == null) {
                sOWTContextInstance = new OWTContext(mContext, false);
            }
            return sOWTContextInstance;
        }
    }

    /**
     * Reuses the loader and EGL previously given to setLibraryLoader and setRootEgl; either may be
     * null.
     */
    public void initialise(Context context) {
        initialise(context, mLibraryLoader, mRootEgl);
    }

    /**
     * Invoked from the OWTContext constructor, so observers see each context as it is built.
     */
    public void onOwtContextCreate(OWTContext owtContext) {
        for (OwtContextObserver observer : mOwtContextObservers) {
            observer.onOwtContextCreate(owtContext);
        }
    }

    /**
     * Invoked from OWTContext.release, but only for multi-instance contexts that are not reused.
     */
    public void onOwtContextDestroy(OWTContext owtContext) {
        for (OwtContextObserver observer : mOwtContextObservers) {
            observer.onOwtContextDestroy(owtContext);
        }
    }

    private OWT() {

    }

    public void initialise(Context context, NativeLibraryLoader libraryLoader) {
        initialise(context, libraryLoader, mRootEgl);
    }

    /**
     * All initialise overloads end here and take the singleton's lock, so concurrent callers wait
     * and only the first does the work.
     */
    public void initialise(Context context, NativeLibraryLoader libraryLoader, EglBase rootEgl) {
        synchronized (this) {
            initialiseInner(context, libraryLoader, rootEgl);
        }
    }

    /**
     * The holder class is initialised on first access, which creates the singleton lazily and
     * once, under JVM class-initialisation locking.
     */
    public static OWT getInstance() {
        return SingleInstanceHolder.INSTANCE;
    }

    public Context getContext() {
        return mContext;
    }

    public long getProcessStartupTime() {
        return mProcessStartupTime;
    }

    public org.webrtc.mozi.EglBase getRootEgl() {
        return mRootEgl;
    }

    public boolean isDebug() {
        return mIsDebug;
    }

    /**
     * The flag is read from config on every call, so the answer follows the current config value.
     */
    public boolean isSupportMultiInst(){
       return OwtClientConfig.get().getProperty(OwtClientConfig.GrayKey.SUPPORT_MULTI_INST);
    }

    public void removeOwtContextObserver(OwtContextObserver observer) {
        if (observer != null) {
            mOwtContextObservers.remove(observer);
        }
    }

    public void setDebug(boolean debug) {
        this.mIsDebug = debug;
    }

    public void setLibraryLoader(NativeLibraryLoader libraryLoader) {
        this.mLibraryLoader = libraryLoader;
    }

    public void setProcessStartupTime(long processStartupTime) {
        this.mProcessStartupTime = processStartupTime;
    }

    /**
     * Calling this after initialise changes what getRootEgl returns from then on.
     */
    public void setRootEgl(org.webrtc.mozi.EglBase rootEgl) {
        this.mRootEgl = rootEgl;
    }

    public static final class SingleInstanceHolder {
        private static final OWT INSTANCE = new OWT();

        private SingleInstanceHolder() {
        }
    }

    /**
     * Callbacks run on whichever thread builds or releases the context.
     */
    public interface OwtContextObserver {
        void onOwtContextCreate(OWTContext owtContext);

        void onOwtContextDestroy(OWTContext owtContext);
    }
}
