/*
 * Extracts each entry of the zip under targetDir, creating folders as needed, and returns true
 * once all are written; it stops with false at the first entry whose path would land outside the
 * target.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Unzips a package's zip into a directory; entries may not leave it. */
public class UnzipStep extends BaseStep {
    private final File zipFile;
    private final String targetDir;

    public UnzipStep(File zipFile, String targetDir) {
        this.zipFile = zipFile;
        this.targetDir = targetDir;
    }

    @Override
    protected boolean run() throws Exception {
        // The canonical form resolves "..", symlinks and relative parts, so the prefix test below
        // compares real paths.
        File root = new File(targetDir).getCanonicalFile();
        root.mkdirs();
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(root, entry.getName()).getCanonicalFile();
                // The added separator keeps a sibling such as "pkg2" from passing for root "pkg"
                // and rejects the root itself; e.g. root /d/pkg with entry "../x" gives /d/x, so
                // the step returns false, and entries written before it stay on disk.
                if (!out.getPath().startsWith(root.getPath() + File.separator)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // A file entry may arrive with no directory entry before it, so its parent is
                // created here.
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = zip.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
        return true;
    }
}
