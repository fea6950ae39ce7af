// Stand-in for a piece of the streaming engine (the media engine is not rebuilt): see RtmpClient.
package owt.conference.egl;

import org.webrtc.mozi.EglBase;

/** The EGL pool of the engine's own thread model. */
public class a_2 extends EglPool {
    public final EglBase.Context sharedContext;
    public final boolean fixThreadModel;
    public final boolean shared;

    public a_2(EglBase.Context sharedContext, boolean fixThreadModel, boolean shared) {
        this.sharedContext = sharedContext;
        this.fixThreadModel = fixThreadModel;
        this.shared = shared;
    }

    /** Whether clients take this pool: the remote switch "owt_thread_model_egl_pool" (module "conf"), off unless set. */
    public static boolean b() {
        return com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance()
                .getBooleanValue("conf", "owt_thread_model_egl_pool", false);
    }
}
