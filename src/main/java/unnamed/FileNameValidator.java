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
}
