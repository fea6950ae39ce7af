package unnamed;

/** Whether the projection's float-window dialog shows, and when the live goes on in a float window. */
public final class ProjectionState {
    private static volatile boolean dialogShowing;

    private ProjectionState() {
    }

    public static void setDialogShowing(boolean showing) {
        dialogShowing = showing;
    }

    public static boolean isDialogShowing() {
        return dialogShowing;
    }

    public static boolean enableSmallViewOnBackground() {
        return LiveFeatures.isBackgroundSmallViewEnabled();
    }

    public static boolean enableSmallViewOnExit() {
        return LiveFeatures.isLiveGrayOpen("enable_small_view_on_exit_android");
    }
}
