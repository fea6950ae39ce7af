package unnamed;

import android.content.Context;
import android.media.AudioManager;

/** The app's runtime: its context, and the delegate that knows the app's state. */
public final class AppRuntime {
    private static final AppRuntime INSTANCE = new AppRuntime();
    private final Delegate delegate = new Delegate();

    private AppRuntime() {
    }

    public static AppRuntime getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppContextHolder.getInstance().getContext();
    }

    public Delegate getDelegate() {
        return delegate;
    }

    /** The app's state. */
    public static final class Delegate {
        /** The app's flag that the server set ("general/app_flag"); off unless set. */
        public boolean getAppFlag() {
            return com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance()
                    .getBooleanValue("general", "app_flag", false);
        }

        /** Whether a phone call is going on. */
        public boolean isPhoneCallRunning() {
            AudioManager audio = (AudioManager) AppContextHolder.getInstance().getContext().getSystemService(Context.AUDIO_SERVICE);
            return audio != null && audio.getMode() == AudioManager.MODE_IN_CALL;
        }
    }
}
