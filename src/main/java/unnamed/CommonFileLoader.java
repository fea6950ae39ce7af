/*
 * Reads a mini-app's files from its root directory. app.js, app.info.json, app.config.json and
 * share.js are each read as UTF-8 text from rootDir joined with the file name. A missing or empty
 * file yields null, and so does any exception, which is logged first. resolveBundlePath prepends
 * the share.js text to the result of PathUtils.load for the bundle.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CommonFileLoader extends BaseFileLoader<File> {

    private static final String TAG = "[CommonFileLoader]";

    public CommonFileLoader(Context context, File file) {
        super(context, file);
    }

    @Override
    public String loadAppJs() {
        String appCode = null;
        try {
            String path = resolveFilePath("app.js");
            byte[] bytes = readFileBytes(path);
            if (bytes != null && bytes.length > 0) {
                appCode = new String(bytes, "utf-8");
            }
        } catch (Exception e) {
            LogUtils.error(TAG, "loadAppJs error", e);
        }
        return appCode;
    }

    /**
     * Joins the root directory's string form and the name with the platform separator; for
     * example, /data/app and app.js give /data/app/app.js.
     */
    public final String resolveFilePath(String name) {
        return rootDir + File.separator + name;
    }

    @Override
    public String loadAppInfo() {
        String appInfo = null;
        try {
            String path = resolveFilePath("app.info.json");
            byte[] bytes = readFileBytes(path);
            if (bytes != null && bytes.length > 0) {
                appInfo = new String(bytes, "utf-8");
            }
        } catch (Exception e) {
            LogUtils.error(TAG, "loadAppInfo error", e);
        }
        return appInfo;
    }

    @Override
    public String loadAppConfig() {
        String appCfg = null;
        try {
            String path = resolveFilePath("app.config.json");
            byte[] bytes = readFileBytes(path);
            if (bytes != null && bytes.length > 0) {
                appCfg = new String(bytes, "utf-8");
            }
        } catch (Exception e) {
            LogUtils.error(TAG, "loadAppConfig error", e);
        }
        return appCfg;
    }

    @Override
    public String resolveBundlePath(String bundleFileName) {
        // share.js is re-read on every call. When it has content, it is placed directly in front
        // of the loaded bundle with no separator; otherwise only the bundle result is returned.
        // key comes from the base class.
        String bundlePath = rootDir.getPath() + File.separator + bundleFileName;
        String shareLibJs = loadShareLib();
        return !TextUtils.isEmpty(shareLibJs) ? shareLibJs + PathUtils.load(bundlePath, key) : PathUtils.load(bundlePath, key);
    }

    /**
     * Returns null when the file does not exist; callers treat null and a zero-length result the
     * same way.
     */
    public byte[] readFileBytes(String path) throws IOException {
        byte[] bytes = null;
        File file = new File(path);
        if (file.exists()) {
            InputStream is = new FileInputStream(file);
            bytes = StreamUtils.readBytes(is);
        }
        return bytes;
    }

    public String loadShareLib() {
        String shareLib = null;
        try {
            String path = resolveFilePath("share.js");
            byte[] bytes = readFileBytes(path);
            if (bytes != null && bytes.length > 0) {
                shareLib = new String(bytes, "utf-8");
            }
        } catch (Exception e) {
            LogUtils.error(TAG, "loadLibJs error", e);
        }
        return shareLib;
    }

}
