package unnamed;

import com.alibaba.android.avbase.scene.ILiveScene;
import com.alibaba.android.avbase.scene.ILiveSceneFactory;
import com.alibaba.android.avbase.scene.LiveType;

/** Makes the scene of a live: the factory registered for its type, else a plain scene. */
public final class LiveSceneFactory {
    private LiveSceneFactory() {
    }

    public static ILiveScene create(LiveType liveType) {
        ILiveSceneFactory factory = LiveSceneRegistry.get(liveType);
        return factory != null ? factory.createScene() : new LiveSceneImpl(liveType);
    }
}
