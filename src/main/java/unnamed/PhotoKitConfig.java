package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** The photo kit's settings, from the remote configuration (module "photokit"). */
public final class PhotoKitConfig {
    private static final PhotoKitConfig INSTANCE = new PhotoKitConfig();

    /** The settings read at the time of the call. */
    public static final class Config {
        /** Whether originals (and the editor beside them) are offered; on unless switched off. */
        public boolean isOriginEnabled() {
            return GaeaConfigInterface.getInstance().getBooleanValue("photokit", "origin_enabled", true);
        }

        /** Four narrower columns in the picker instead of three. */
        public boolean useDenseGrid() {
            return GaeaConfigInterface.getInstance().getBooleanValue("photokit", "dense_grid", false);
        }

        /** Photos are taken with the configured camera app instead of the system camera. */
        public boolean useExternalCamera() {
            return GaeaConfigInterface.getInstance().getBooleanValue("photokit", "external_camera", false);
        }

        /** Opens the configured camera app; its answer comes back to the fragment under the request code. */
        public void openExternalCamera(androidx.fragment.app.Fragment fragment, int requestCode) {
            String action = GaeaConfigInterface.getInstance().getString("photokit", "external_camera_action",
                    android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            fragment.startActivityForResult(new android.content.Intent(action), requestCode);
        }

        /** The picked items are kept in a map of their own instead of being looked up each time. */
        public boolean isTrackSelectedItems() {
            return GaeaConfigInterface.getInstance().getBooleanValue("photokit", "track_selected_items", false);
        }

        /** Images and videos of "ALL" load side by side and are merged once both are done. */
        public boolean isLoadVideoV2() {
            return GaeaConfigInterface.getInstance().getBooleanValue("photokit", "load_video_v2", false);
        }

        /** Each batch handed to the grid is twice the one before. */
        public boolean isIncrementalBatch() {
            return GaeaConfigInterface.getInstance().getBooleanValue("photokit", "incremental_batch", false);
        }

        public boolean isCheckFolderCount() {
            return GaeaConfigInterface.getInstance().getBooleanValue("photokit", "check_folder_count", false);
        }

        /** Rows of the media store whose file is gone are left out. */
        public boolean isCheckFileExist() {
            return GaeaConfigInterface.getInstance().getBooleanValue("photokit", "check_file_exist", true);
        }

        /** Thumbnails are looked up later, off the loading thread. */
        public boolean isAsyncLoadThumb() {
            return GaeaConfigInterface.getInstance().getBooleanValue("photokit", "async_load_thumb", false);
        }
    }

    private final Config config = new Config();

    private PhotoKitConfig() {
    }

    public static PhotoKitConfig getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    private volatile PhotoKitFeatureProvider featureProvider;

    /** The app's answers to the photo kit's feature questions; the start installs them. */
    public void setFeatureProvider(PhotoKitFeatureProvider provider) {
        featureProvider = provider;
    }

    public PhotoKitFeatureProvider getFeatureProvider() {
        return featureProvider;
    }
}
