package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

/** Installs a scene view's root in the scene, so the scene's other plugins find the view they draw in. */
public class SceneViewPlugin {
    public final Activity activity;
    public final ViewGroup sceneView;

    public SceneViewPlugin(Activity activity, ViewGroup sceneView) {
        this.activity = activity;
        this.sceneView = sceneView;
    }
}
