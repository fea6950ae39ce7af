package unnamed;

import com.alibaba.android.avbase.scene.ILiveScene;

/** A live's scene as its scene views take it ({@link LiveSceneImpl}). */
public interface LiveScene extends ILiveScene {
}
