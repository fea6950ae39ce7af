package unnamed;

import com.alibaba.doraemon.Doraemon;

/** What the build allows. */
public final class BuildUtils {
    private BuildUtils() {
    }

    /** A gray (pre-release) build runs restricted. */
    public static boolean isRestrictedBuild() {
        return Doraemon.getRunningMode() == Doraemon.MODE_GRAY;
    }
}
