package unnamed;

import android.text.TextUtils;

import java.io.File;

/** File checks of the cloud space. */
public final class FileTypeUtils {
    private FileTypeUtils() {
    }

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** A size in bytes as text (B, KB, MB, GB). */
    public static String formatSize(long size) {
        return FileUtils2.formatFileSize(size);
    }

    public static String formatFileSize(long size) {
        return formatSize(size);
    }

    /** The name a space file is shown under: its name, else the last part of its path. */
    public static String getDisplayName(com.alibaba.alimei.cspace.model.DentryModel model) {
        if (!TextUtils.isEmpty(model.getName())) {
            return model.getName();
        }
        String path = model.getPath();
        return path == null ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Shows a space file's type icon: a folder, a picture, a video (with the video mark) or another
     * file; a link file gets the link mark. No thumbnail is fetched, so the headers are not used.
     */
    public static void bindFileIcon(android.content.Context context, com.alibaba.alimei.cspace.model.DentryModel model,
            android.widget.ImageView iconView, android.widget.ImageView videoFlag, android.widget.ImageView linkFlag,
            Object options, java.util.Map<String, String> headers) {
        String type = model.getContentType();
        boolean video = "video".equals(type);
        if ("folder".equals(model.type)) {
            iconView.setImageResource(ResourceDrawables.cspace_icon_folder);
        } else if ("image".equals(type)) {
            iconView.setImageResource(ResourceDrawables.cspace_icon_image);
        } else if (video) {
            iconView.setImageResource(ResourceDrawables.cspace_icon_video);
        } else {
            iconView.setImageResource(ResourceDrawables.cspace_icon_file);
        }
        if (videoFlag != null) {
            videoFlag.setVisibility(video ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (linkFlag != null) {
            linkFlag.setVisibility("link".equals(model.type) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
