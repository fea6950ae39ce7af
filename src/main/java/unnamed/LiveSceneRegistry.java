package unnamed;

import com.alibaba.android.avbase.scene.ILiveSceneFactory;
import com.alibaba.android.avbase.scene.LiveType;

import java.util.EnumMap;
import java.util.Map;

/** The scene factory of each live type. */
public final class LiveSceneRegistry {
    private static final Map<LiveType, ILiveSceneFactory> FACTORIES = new EnumMap<>(LiveType.class);

    private LiveSceneRegistry() {
    }

    public static synchronized void register(LiveType liveType, ILiveSceneFactory factory) {
        FACTORIES.put(liveType, factory);
    }

    /** Removes the factory only while it is still the one registered for the type. */
    public static synchronized void unregister(LiveType liveType, ILiveSceneFactory factory) {
        if (FACTORIES.get(liveType) == factory) {
            FACTORIES.remove(liveType);
        }
    }

    static synchronized ILiveSceneFactory get(LiveType liveType) {
        return FACTORIES.get(liveType);
    }
}
