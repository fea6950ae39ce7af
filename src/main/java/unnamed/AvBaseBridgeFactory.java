package unnamed;

/** Reports the outcome of an audio-video scene ("0" success, "1" failure) to the log. */
public final class AvBaseBridgeFactory {
    private AvBaseBridgeFactory() {
    }

    public static void reportScene(String scene, String result) {
        Logger.log("[AvBase] scene=", scene, "; result=", result);
    }

    public static void commitSceneResult(String scene, String result) {
        reportScene(scene, result);
    }
}
