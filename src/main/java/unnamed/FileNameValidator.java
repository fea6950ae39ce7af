package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

/**
 * File helpers.
 */
public class FileNameValidator {
    /** The text of the file in the charset, or null when it is missing or can't be read. */
    public static StringBuilder readFile(String path, String charset) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try {
            return new StringBuilder(new String(Files.readAllBytes(file.toPath()), Charset.forName(charset)));
        } catch (IOException e) {
            return null;
        }
    }
    /** A file name is valid when it is not empty and holds none of the characters that paths forbid. */
    public static boolean isValid(String name) {
        if (name == null || name.trim().isEmpty()) {
            return false;
        }
        String base = name.substring(name.lastIndexOf('/') + 1);
        return !base.isEmpty() && !base.matches(".*[\\\\:*?\"<>|].*");
    }

    /**
     * Makes an empty file in the app's cache folder of that kind ("image", ...): named by the prefix
     * and the name, or by the prefix and the time when the name is empty. Null when it can't be made.
     */
    public static java.io.File createFile(android.content.Context context, String kind, String prefix, String name) {
        if (context == null) {
            return null;
        }
        java.io.File dir = new java.io.File(context.getCacheDir(), kind);
        String fileName = prefix + "_" + (android.text.TextUtils.isEmpty(name) ? String.valueOf(System.nanoTime()) : name);
        java.io.File file = new java.io.File(dir, fileName);
        try {
            if ((dir.isDirectory() || dir.mkdirs()) && (file.exists() || file.createNewFile())) {
                return file;
            }
        } catch (java.io.IOException e) {
            android.util.Log.w("FileNameValidator", "createFile " + file + ": " + e.getMessage());
        }
        return null;
    }

    /** The MD5 of the stream's bytes, in lower-case hex. */
    public static String getFileMd5(java.io.InputStream in) throws java.io.IOException {
        java.security.MessageDigest digest;
        try {
            digest = java.security.MessageDigest.getInstance("MD5");
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new java.io.IOException(e);
        }
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            digest.update(buffer, 0, n);
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /**
     * Re-encodes the picture as a JPEG of at most maxKb kilobytes where lowering its quality gets
     * there (beside it, "_compressed.jpg"); the callback hears the new file's path, or an error
     * for a file that is no picture.
     */
    public static void compressImage(String path, int maxKb, com.alibaba.wukong.Callback<String> callback) {
        android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            callback.onException("3", "not a picture: " + path);
            return;
        }
        byte[] bytes;
        int quality = 90;
        do {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, quality, out);
            bytes = out.toByteArray();
            quality -= 10;
        } while (bytes.length > maxKb * 1024L && quality > 0);
        java.io.File target = new java.io.File(path + "_compressed.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(target)) {
            out.write(bytes);
        } catch (java.io.IOException e) {
            callback.onException("3", e.getMessage());
            return;
        }
        callback.onSuccess(target.getAbsolutePath());
    }
}
