package unnamed;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The temporary copies of files picked for a mail being written; they are deleted when the compose page closes. */
public final class MailComposeCache {
    private static final List<File> TEMP_FILES = new CopyOnWriteArrayList<>();

    private MailComposeCache() {
    }

    public static void addTempFile(File file) {
        TEMP_FILES.add(file);
    }

    public static void clear() {
        for (File file : TEMP_FILES) {
            file.delete();
        }
        TEMP_FILES.clear();
    }
}
