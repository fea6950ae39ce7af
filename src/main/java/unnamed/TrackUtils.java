/*
 * Records control clicks by passing the control name, and the parameters when given, to
 * ImLogger2.log. Each classroom helper sends one fixed control name through track.
 */
package unnamed;

import java.util.Map;

/** Tracks clicks of the work circle. */
public final class TrackUtils {
    private TrackUtils() {
    }

    public static void trackClick(String control, Map<String, String> params) {
        ImLogger2.log("click ", control, " ", params);
    }

    public static void track(String control) {
        ImLogger2.log("click ", control);
    }

    public static void trackScreencastClick() {
        track("classroom_screencast");
    }

    public static void trackMinifyClick() {
        track("classroom_minify");
    }

    public static void trackControlClick() {
        track("classroom_control");
    }

    public static void trackExitClick() {
        track("classroom_exit");
    }

    public static void trackBarrageClick() {
        track("classroom_barrage");
    }
}
