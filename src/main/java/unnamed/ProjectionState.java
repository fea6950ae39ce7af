package unnamed;

public class ProjectionState {
    public static void setDialogShowing(boolean a0) { }
    public static boolean enableSmallViewOnBackground() { return false; }
    public static boolean isDialogShowing() { return false; }
    public static boolean enableSmallViewOnExit() { return false; }
}
