package unnamed;

/** Reports a scene's result (the app monitor's scene statistics). */
public final class Router {
    private Router() {
    }

    public static void report(String scene, String result) {
        AvBaseBridgeFactory.reportScene(scene, result);
    }
}
