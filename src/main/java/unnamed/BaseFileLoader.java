package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Loads a mini-app's local bundle (its app code, info and config) from a root folder.
 */
public abstract class BaseFileLoader<T extends File> {
    public final Context context;
    public final T rootDir;
    /** The key under which the bundle's files are loaded; null for plain files. */
    public String key;

    public BaseFileLoader(Context context, T rootDir) {
        this.context = context;
        this.rootDir = rootDir;
    }

    public abstract String loadAppJs();

    public abstract String loadAppInfo();

    public abstract String loadAppConfig();

    public abstract String resolveBundlePath(String bundleFileName);
}
