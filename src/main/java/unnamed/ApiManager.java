/*
 * Holds an RTMP push session's context and its services, keyed by class in a concurrent map. init
 * makes one screencast, one beauty filter and one virtual background service. getApi looks a
 * service up by its class. release stops screen casting and audio sharing before it forgets every
 * service.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.mcslive.services.ScreencastService;
import com.alibaba.android.mozisdk.conf.beauty.BeautyFilterConfigService;
import com.alibaba.android.mozisdk.conf.virtualbg.VirtualBackgroundService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The services of an RTMP push session (screen cast and audio share, beauty, virtual background), made at init and ended at release. */
public class ApiManager {
    public final Context context;
    public final RtmpSession session;
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public ApiManager(Context context, RtmpSession session) {
        this.context = context;
        this.session = session;
    }

    public void init() {
        services.put(ScreencastService.class, new ScreencastService());
        services.put(BeautyFilterConfigService.class, new BeautyFilterConfigService());
        services.put(VirtualBackgroundService.class, new VirtualBackgroundService());
    }

    public void release() {
        Object screencast = services.get(ScreencastService.class);
        if (screencast instanceof ScreencastService) {
            ((ScreencastService) screencast).stopScreencast();
            ((ScreencastService) screencast).setAudioSharing(false);
        }
        services.clear();
    }

    public <T> T getApi(Class<T> api) {
        // Gives null for a class that init did not register, or for any class after release.
        return api.cast(services.get(api));
    }
}
