package unnamed;

/** File helpers of the photo kit. */
public final class FileUtils2 {
    private FileUtils2() {
    }

    /** The last segment of a path or URI. */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }
}
