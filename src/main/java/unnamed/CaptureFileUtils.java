package unnamed;

import java.io.File;

/** Files for the camera to write a capture to: type 1 a photo (.jpg), type 2 a video (.mp4). */
public final class CaptureFileUtils {
    private CaptureFileUtils() {
    }

    public static File createCaptureFile(int type) {
        File dir = FileUtils2.getCameraDir(AppContextHolder.getInstance().getContext());
        dir.mkdirs();
        return new File(dir, (type == 2 ? "VID_" : "IMG_") + System.currentTimeMillis() + (type == 2 ? ".mp4" : ".jpg"));
    }
}
