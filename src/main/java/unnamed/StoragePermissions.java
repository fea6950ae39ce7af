package unnamed;

import android.Manifest;

/** The permissions to save a file to shared storage. */
public final class StoragePermissions {
    public static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private StoragePermissions() {
    }
}
