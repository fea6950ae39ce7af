package unnamed;

import android.util.Log;

/** The cloud-space file preview: hears the outcome of each preview page. */
public final class PreviewManager {
    private static final PreviewManager INSTANCE = new PreviewManager();

    private PreviewManager() {
    }

    public static PreviewManager getInstance() {
        return INSTANCE;
    }

    public void onPreviewSuccess() {
        Log.i("PreviewManager", "preview loaded");
    }

    public void onPreviewFailed(String code, String message) {
        Log.w("PreviewManager", "preview failed: " + code + " " + message);
    }
}
