/*
 * Copies a content uri's bytes into a "mail_compose" folder in the cache directory and returns the
 * copy's file uri. MailComposeCache is given the copy before the return. The copy takes the
 * document's display name when the provider gives a usable one, otherwise "file_" plus the current
 * milliseconds.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies a document picked from another app into the app's cache, so that it can be read after the grant ends. */
public final class OuterFileMediaUtil {
    private OuterFileMediaUtil() {
    }

    /** The copy's file uri as a string, or null when the document cannot be read. */
    public static String createTempUri(Uri uri) {
        Context context = AppContextHolder.getInstance().getContext();
        String name = "file_" + System.currentTimeMillis();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                // getName drops any folders, so "docs/report.pdf" becomes "report.pdf"; the checks
                // below keep "", "." and ".." from naming the folder itself or its parent.
                String displayName = new File(cursor.getString(0)).getName();
                if (!displayName.isEmpty() && !".".equals(displayName) && !"..".equals(displayName)) {
                    name = displayName;
                }
            }
        } catch (RuntimeException e) {
            // A failing query only loses the name, and the copy goes ahead under the time-based
            // one.
            Logger4.logException("OuterFileMediaUtil", e);
        }
        File dir = new File(context.getCacheDir(), "mail_compose");
        dir.mkdirs();
        // A later document with the same name overwrites this copy.
        File copy = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            // read answers -1 at the end of the stream, which ends the loop.
            for (int read = in.read(buffer); read > 0; read = in.read(buffer)) {
                out.write(buffer, 0, read);
            }
        } catch (java.io.IOException | SecurityException e) {
            Logger4.logException("OuterFileMediaUtil", e);
            return null;
        }
        MailComposeCache.addTempFile(copy);
        return Uri.fromFile(copy).toString();
    }
}
